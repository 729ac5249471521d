/*
 * Holds a pharmacy selection that Gson reads from or writes to JSON. The snake_case keys map onto
 * four optional properties, and equality, hashing and toString all use those same four properties.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so SelectedPharmacyResponse() is a valid instance with nothing
 * reported, and callers must treat each property as possibly absent.
 */
class SelectedPharmacyResponse (

    @SerializedName("ods_code")
    val odsCode: String? = null,

    @SerializedName("delivery_available")
    val deliveryAvailable: Boolean? = null,

    @SerializedName("delivery_enabled")
    val deliveryEnabled: Boolean? = null,

    @SerializedName("brand")
    val brand: Brand? = null

) : Serializable {
    companion object {
        /**
         * Java serialization compares this value on read and rejects a stream written with a
         * different one.
         */
        private const val serialVersionUID: Long = 123
    }


    /**
     * Values: Numark, Rowlands
     */

    enum class Brand(private val value: String){

        /**
         * Gson matches the JSON text exactly, so a brand string other than these two names decodes
         * to null rather than failing.
         */
        @SerializedName("Numark") Numark("Numark"),
        @SerializedName("Rowlands") Rowlands("Rowlands");
    }


    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedPharmacyResponse) return false

        if (this.odsCode != other.odsCode) {
            return false
        }
        if (this.deliveryAvailable != other.deliveryAvailable) {
            return false
        }
        if (this.deliveryEnabled != other.deliveryEnabled) {
            return false
        }
        if (this.brand != other.brand) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null properties add 0, so an all-null instance hashes to 0, in line with equals treating
        // two nulls as equal.
        var result = this.odsCode?.hashCode() ?: 0
        result = 31 * result + (this.deliveryAvailable?.hashCode() ?: 0)
        result = 31 * result + (this.deliveryEnabled?.hashCode() ?: 0)
        result = 31 * result + (this.brand?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SelectedPharmacyResponse(")
        sb.append("odsCode=").append(this.odsCode).append(", ")
        sb.append("deliveryAvailable=").append(this.deliveryAvailable).append(", ")
        sb.append("deliveryEnabled=").append(this.deliveryEnabled).append(", ")
        sb.append("brand=").append(this.brand)
        sb.append(")")
        return sb.toString()
    }
}
