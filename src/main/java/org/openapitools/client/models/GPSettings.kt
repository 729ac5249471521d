package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each flag is a nullable Boolean defaulting to null, so an unset setting differs from false; test
 * with == true.
 */
data class GPSettings (

    @c_2("repeat_prescriptions_supported")
    val repeatPrescriptionsSupported: Boolean? = null,

    @c_2("appointments_supported")
    val appointmentsSupported: Boolean? = null,

    @c_2("prescription_comment_allowed")
    val prescriptionCommentAllowed: Boolean? = null,

    @c_2("prescription_comment_mandatory")
    val prescriptionCommentMandatory: Boolean? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
