/*
 * Carries one email address under the JSON key email and treats two instances as equal exactly
 * when their addresses are equal.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class SigninEmailPost (

    @SerializedName("email")
    private val email: String

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
    
    

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SigninEmailPost) return false
        
        if (this.email != other.email) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.email.hashCode()
        return result
    }

    override fun toString(): String {
        // The result has the form SigninEmailPost(email=<value>), with no quoting or escaping of
        // the value.
        val sb = StringBuilder("SigninEmailPost(")
        sb.append("email=").append(this.email)
        sb.append(")")
        return sb.toString()
    }
}
