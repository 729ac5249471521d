/*
 * Wraps a mobile number and an optional Android app hash as a Gson-mapped, serializable request
 * body, with equality and hashing over both fields.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Neither parameter has a default, so callers must pass androidAppHash explicitly even when it is
 * null.
 */
class CoopUserUpdateMobileRequest(
    @field:SerializedName("mobile")
    private val mobile: String,
    @field:SerializedName("android_app_hash")
    private val androidAppHash: String?
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != this.javaClass) {
            return false
        }

        other as CoopUserUpdateMobileRequest

        if (this.mobile != other.mobile) {
            return false
        }
        if (this.androidAppHash != other.androidAppHash) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = this.mobile.hashCode()
        // A null androidAppHash contributes 0, leaving the result as 31 times the mobile's hash.
        // equals treats two null hashes as equal, which matches this.
        result = 31 * result + this.androidAppHash.hashCode()

        return result
    }

    override fun toString(): String {
        return "CoopUserUpdateMobileRequest(" +
            "mobile=${this.mobile}, " +
            "androidAppHash=${this.androidAppHash}" +
            ")"
    }
}
