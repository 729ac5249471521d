/*
 * Holds four token parts as lateinit fields: data, signature, a tokenHeader string map and
 * version. There is no constructor taking values and no setter, so the values arrive only through
 * reflection such as Gson's field binding. Reading any field before it is set throws
 * UninitializedPropertyAccessException, so equals, hashCode and toString fail on a partly filled
 * instance.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ApplePayTokenData : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    @SerializedName("data")
    private lateinit var `data`: String

    @SerializedName("signature")
    private lateinit var signature: String

    @SerializedName("tokenHeader")
    private lateinit var tokenHeader: Map<String, String>

    @SerializedName("version")
    private lateinit var version: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplePayTokenData) return false

        if (this.version != other.version) {
            return false
        }
        if (this.data != other.data) {
            return false
        }
        if (this.signature != other.signature) {
            return false
        }
        // Map equality ignores entry order, so tokenHeader maps with the same keys and values
        // match however they were built.
        if (this.tokenHeader != other.tokenHeader) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + tokenHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplePayTokenData(" +
                "version=$version, " +
                "data=$data, " +
                "signature=$signature, " +
                "tokenHeader=$tokenHeader)"
    }
}
