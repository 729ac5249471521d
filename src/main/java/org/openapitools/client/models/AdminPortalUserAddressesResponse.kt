/*
 * Groups two optional lists of AddressWithUserPatientIds, read from the gp_registered and saved
 * keys, and compares, hashes and prints them by value.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AdminPortalUserAddressesResponse(

    @SerializedName("gp_registered")
    private val gpRegistered: 
    List<AddressWithUserPatientIds>? = null,

    @SerializedName("saved")
    private val saved: 
    List<AddressWithUserPatientIds>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdminPortalUserAddressesResponse) return false

        // List equality goes element by element in order, so the same addresses in another order
        // give unequal responses. A null list (hash 0) also differs from an empty one (hash 1).
        if (this.gpRegistered != other.gpRegistered) {
            return false
        }
        if (this.saved != other.saved) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = gpRegistered?.hashCode() ?: 0
        result = 31 * result + (saved?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdminPortalUserAddressesResponse(" +
                "gpRegistered=$gpRegistered, " +
                "saved=$saved)"
    }
}
