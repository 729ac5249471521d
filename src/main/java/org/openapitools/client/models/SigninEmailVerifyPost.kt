/*
 * Bundles an email, a numeric code and OAuth request details into one Gson-mapped body, with
 * equality, hashing and toString covering all three fields.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class SigninEmailVerifyPost (

    @SerializedName("email")
    private val email: String,

    @SerializedName("code")
    private val code: Int,

    @SerializedName("oauth")
    private val oauth: OAuthRequestDetails

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SigninEmailVerifyPost) return false

        if (this.email != other.email) {
            return false
        }
        // code is a primitive Int, so this is a plain numeric comparison, while oauth below relies
        // on the equals of OAuthRequestDetails.
        if (this.code != other.code) {
            return false
        }
        if (this.oauth != other.oauth) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.email.hashCode()
        // The Int code is added as is rather than hashed; for example, an email hash of 2 and a
        // code of 5 give 31*2+5 = 67 before oauth is folded in, and Int overflow wraps silently.
        result = 31 * result + this.code
        result = 31 * result + this.oauth.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SigninEmailVerifyPost(")
        sb.append("email=").append(this.email).append(", ")
        sb.append("code=").append(this.code).append(", ")
        sb.append("oauth=").append(this.oauth)
        sb.append(")")
        return sb.toString()
    }
}
