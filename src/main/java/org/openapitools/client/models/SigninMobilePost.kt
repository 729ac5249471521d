/*
 * Holds a required phone number and an optional Android app hash as a Gson-mapped body, with value
 * equality, hashing and toString over both.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class SigninMobilePost (

    @SerializedName("phone_number")
        private val phoneNumber: String,

    @SerializedName("android_app_hash")
    private val androidAppHash: String?

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SigninMobilePost) return false

        if (this.phoneNumber != other.phoneNumber) {
            return false
        }
        // Two nulls compare equal here, so a request without an app hash matches another without
        // one when the phone numbers match.
        if (this.androidAppHash != other.androidAppHash) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.phoneNumber.hashCode()
        // A null app hash adds 0, so the result is 31 times the phone number's hash.
        result = 31 * result + (this.androidAppHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SigninMobilePost(")
        sb.append("phoneNumber=").append(this.phoneNumber).append(", ")
        sb.append("androidAppHash=").append(this.androidAppHash)
        sb.append(")")
        return sb.toString()
    }
}
