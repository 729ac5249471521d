package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 *
 *
 * @param name  Name of GP practice
 * @param odsCode  ODS Code for GP practice
 * @param address  Address of GP practice
 * @param phone  Phone number of GP practice
 * @param system  System for GP practice
 * @param deleted  Flag indicating whether GP practice has been deleted
 * @param manuallyMaintainPrincipalSupplier  Manually maintain principal supplier flag
 * @param lastSuccessfulCall  Last successful call
 * @param repeatPrescriptionsSupported  Flag indicating whether repeat prescriptions are supported by GP practice
 * @param appointmentsSupported  Flag indicating whether appointments are supported by GP practice
 * @param prescriptionCommentsAllowed  Flag indicating whether prescription comments are allowed by GP practice
 * @param prescriptionCommentsMandatory  Flag indicating whether prescription comments are mandatory for GP practice
 * @param practiceSettingsSaved  When practice settings were saved
 */

data class DimecGp (
    /* Name of GP practice */
    @SerializedName("name")
    private val name: kotlin.String? = null,
    /* ODS Code for GP practice */
    @SerializedName("ods_code")
    private val odsCode: kotlin.String? = null,
    /* Address of GP practice */
    @SerializedName("address")
    private val address: DimecPharmacyAddress? = null,
    /* Phone number of GP practice */
    @SerializedName("phone")
    private val phone: kotlin.String? = null,
    /* System for GP practice */
    @SerializedName("system")
    private val system: kotlin.String? = null,
    /* Flag indicating whether GP practice has been deleted */
    @SerializedName("deleted")
    private val deleted: kotlin.Boolean? = null,
    /* Manually maintain principal supplier flag */
    @SerializedName("manually_maintain_principal_supplier")
    private val manuallyMaintainPrincipalSupplier: kotlin.Boolean? = null,
    /* Last successful call */
    @SerializedName("last_successful_call")
    private val lastSuccessfulCall: kotlin.String? = null,
    /* Flag indicating whether repeat prescriptions are supported by GP practice */
    @SerializedName("repeat_prescriptions_supported")
    private val repeatPrescriptionsSupported: kotlin.Boolean? = null,
    /* Flag indicating whether appointments are supported by GP practice */
    @SerializedName("appointments_supported")
    private val appointmentsSupported: kotlin.Boolean? = null,
    /* Flag indicating whether prescription comments are allowed by GP practice */
    @SerializedName("prescription_comments_allowed")
    private val prescriptionCommentsAllowed: kotlin.Boolean? = null,
    /* Flag indicating whether prescription comments are mandatory for GP practice */
    @SerializedName("prescription_comments_mandatory")
    private val prescriptionCommentsMandatory: kotlin.Boolean? = null,
    /* When practice settings were saved */
    @SerializedName("practice_settings_saved")
    private val practiceSettingsSaved: kotlin.String? = null
) : java.io.Serializable {

    /**
     * Every field is nullable and defaulted, so DimecGp() is a valid empty instance. The Boolean
     * flags are nullable, so null ("not known") is a third state separate from false. Nothing here
     * makes prescriptionCommentsMandatory depend on prescriptionCommentsAllowed.
     * lastSuccessfulCall and practiceSettingsSaved are plain Strings, not parsed or checked as
     * times. address is a DimecPharmacyAddress, which must stay Serializable for this class to
     * serialize.
     */
    companion object {
        /**
         * All these models share this value, so it does not separate incompatible field layouts.
         */
        private const val serialVersionUID: Long = 123
    }

}
