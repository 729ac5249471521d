/*
 * Bundles a phone number, a numeric code and OAuth request details into a Gson-mapped body, with
 * equality, hashing and toString over all three fields.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class SigninMobileVerifyPost (

    @SerializedName("phone_number")
    private val phoneNumber: String,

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
        if (other !is SigninMobileVerifyPost) return false

        if (this.phoneNumber != other.phoneNumber) {
            return false
        }
        if (this.code != other.code) {
            return false
        }
        // oauth equality is delegated to OAuthRequestDetails.equals, so this result is only as
        // fine-grained as that class's comparison.
        if (this.oauth != other.oauth) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.phoneNumber.hashCode()
        // code enters the hash as its raw value; for example, a phone hash of 10 and a code of
        // 1234 give 31*10+1234 = 1544, and then 31*1544 plus the oauth hash.
        result = 31 * result + this.code
        result = 31 * result + this.oauth.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SigninMobileVerifyPost(")
        sb.append("phoneNumber=").append(this.phoneNumber).append(", ")
        sb.append("code=").append(this.code).append(", ")
        sb.append("oauth=").append(this.oauth)
        sb.append(")")
        return sb.toString()
    }
}
