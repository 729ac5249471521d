/*
 * Holds four optional update values: a system string and three Boolean flags, each mapped to the
 * snake_case JSON key named in its @SerializedName. Every constructor argument defaults to null,
 * so callers pass only what they set. equals, hashCode and toString read the same four fields in
 * the same order, so equal instances get equal hashes.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AdminPortalUpdateGpRequest(

    @SerializedName("system")
    private val system: 
    String? = null,

    @SerializedName("manually_maintain_principal_supplier")
    private val manuallyMaintainPrincipalSupplier: 
    Boolean? = null,

    @SerializedName("clear_last_successful_call")
    private val clearLastSuccessfulCall: 
    Boolean? = null,

    @SerializedName("clear_practice_settings_saved")
    private val clearPracticeSettingsSaved: 
    Boolean? = null

) : Serializable {
    companion object {
        /**
         * Version id for Java serialization; changing it makes instances serialized earlier fail
         * to load.
         */
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdminPortalUpdateGpRequest) return false

        if (this.system != other.system) {
            return false
        }
        if (this.manuallyMaintainPrincipalSupplier != other.manuallyMaintainPrincipalSupplier) {
            return false
        }
        if (this.clearLastSuccessfulCall != other.clearLastSuccessfulCall) {
            return false
        }
        if (this.clearPracticeSettingsSaved != other.clearPracticeSettingsSaved) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31: with only
        // manuallyMaintainPrincipalSupplier true (Boolean hash 1231), the result is 1231 * 31 * 31
        // = 1182991.
        var result = system?.hashCode() ?: 0
        result = 31 * result + (manuallyMaintainPrincipalSupplier?.hashCode() ?: 0)
        result = 31 * result + (clearLastSuccessfulCall?.hashCode() ?: 0)
        result = 31 * result + (clearPracticeSettingsSaved?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdminPortalUpdateGpRequest(" +
                "system=$system, " +
                "manuallyMaintainPrincipalSupplier=$manuallyMaintainPrincipalSupplier, " +
                "clearLastSuccessfulCall=$clearLastSuccessfulCall, " +
                "clearPracticeSettingsSaved=$clearPracticeSettingsSaved)"
    }
}
