/*
 * Gathers four optional switches: whether repeat prescriptions and appointments are supported, and
 * whether a prescription comment is allowed or required.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so null means the reply left the flag out, which differs from
 * an explicit false.
 */
data class GPSettings (

    @SerializedName("repeat_prescriptions_supported")
    val repeatPrescriptionsSupported: Boolean? = null,

    @SerializedName("appointments_supported")
    val appointmentsSupported: Boolean? = null,

    @SerializedName("prescription_comment_allowed")
    val prescriptionCommentAllowed: Boolean? = null,

    @SerializedName("prescription_comment_mandatory")
    val prescriptionCommentMandatory: Boolean? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
