/*
 * Wraps a single required string under the JSON key gp_account_otp for Gson, with equality, hash
 * and toString based on that value alone.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class SignupLinkNewPost (

    @SerializedName("gp_account_otp")
        private val gpAccountOtp: String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
    
    

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SignupLinkNewPost) return false
        
        if (this.gpAccountOtp != other.gpAccountOtp) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.gpAccountOtp.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SignupLinkNewPost(")
        // The value is written out in full; for example, 123456 yields
        // SignupLinkNewPost(gpAccountOtp=123456).
        sb.append("gpAccountOtp=").append(this.gpAccountOtp)
        sb.append(")")
        return sb.toString()
    }
}
