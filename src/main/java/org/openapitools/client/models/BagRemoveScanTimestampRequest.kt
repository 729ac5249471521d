/*
 * Wraps an optional list of bag id strings sent under the bag_ids key, with value-based equals,
 * hashCode and toString.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class BagRemoveScanTimestampRequest(

    @SerializedName("bag_ids")
    private val bagIds: 
    List<String>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagRemoveScanTimestampRequest) return false

        if (this.bagIds != other.bagIds) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null gives 0, an empty list gives 1 and ["a"] gives 31 + "a".hashCode() = 128, so null
        // and empty stay distinct.
        var result = bagIds?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "BagRemoveScanTimestampRequest(" +
                "bagIds=$bagIds)"
    }
}
