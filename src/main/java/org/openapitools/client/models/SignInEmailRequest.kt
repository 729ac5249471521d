/*
 * Wraps a single email address under the JSON key email for Gson, with equality and hash based
 * only on that address.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class SignInEmailRequest (

    @SerializedName("email")
    private val email: String

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SignInEmailRequest) return false

        if (this.email != other.email) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With one field the hash is just email.hashCode(), so two requests with the same address
        // get the same hash and compare equal.
        var result = this.email.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SignInEmailRequest(")
        sb.append("email=").append(this.email)
        sb.append(")")
        return sb.toString()
    }
}
