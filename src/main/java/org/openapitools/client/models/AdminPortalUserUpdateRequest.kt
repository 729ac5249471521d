/*
 * Bundles four optional values for a user update, each mapped to its snake_case JSON key.
 * currentMobileNumber and currentEmailAddress are strings; newMobileNumber and newEmailAddress are
 * Booleans. Any argument left out stays null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AdminPortalUserUpdateRequest(

    @SerializedName("current_mobile_number")
    private val currentMobileNumber: 
    String? = null,

    @SerializedName("new_mobile_number")
    private val newMobileNumber: 
    Boolean? = null,

    @SerializedName("current_email_address")
    private val currentEmailAddress: 
    String? = null,

    @SerializedName("new_email_address")
    private val newEmailAddress: 
    Boolean? = null

) : Serializable {
    companion object {
        /**
         * Java serialization version id; changing it stops earlier serialized instances from
         * deserializing.
         */
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdminPortalUserUpdateRequest) return false

        if (this.currentMobileNumber != other.currentMobileNumber) {
            return false
        }
        // Compares Boolean? values, so null, true and false are three distinct states, and a null
        // here never equals false.
        if (this.newMobileNumber != other.newMobileNumber) {
            return false
        }
        if (this.currentEmailAddress != other.currentEmailAddress) {
            return false
        }
        if (this.newEmailAddress != other.newEmailAddress) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With only newEmailAddress set to false (hash 1237), the result is 1237, since every
        // earlier field contributes 0 before each multiply by 31.
        var result = currentMobileNumber?.hashCode() ?: 0
        result = 31 * result + (newMobileNumber?.hashCode() ?: 0)
        result = 31 * result + (currentEmailAddress?.hashCode() ?: 0)
        result = 31 * result + (newEmailAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdminPortalUserUpdateRequest(" +
                "currentMobileNumber=$currentMobileNumber, " +
                "newMobileNumber=$newMobileNumber, " +
                "currentEmailAddress=$currentEmailAddress, " +
                "newEmailAddress=$newEmailAddress)"
    }
}
