/*
 * Describes an error reply with a numeric code and two optional texts, mapped from JSON keys by
 * Gson. Equality, hashing and the text form all cover the same three fields.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class Error : Serializable {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("readable_error_message")
    var readableErrorMessage: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (readableErrorMessage != other.readableErrorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        // Folds the fields with multiplier 31, and a null text adds 0. For code 5 with both texts
        // null, the result goes 5, then 155, then 4805.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (readableErrorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(code=$code, message=$message, readableErrorMessage=$readableErrorMessage)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
