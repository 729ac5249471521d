package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every argument, nullable ones included, must be passed explicitly. Any mix of card, Apple Pay
 * and Google Pay data is accepted, including none.
 */
data class PatientOrderPost(
    @c_2("order_items") val orderItems: List<OrderItemPost>,
    @c_2("total_amount") val totalAmount: MonetaryAmount,
    @c_2("fulfillment") val fulfillment: Fulfillment,
    /* Indicates whether prescription comments are allowed for the patient or not. */
    @c_2("prescription_comment_allowed") val prescriptionCommentAllowed: Boolean,
    /* Indicates whether prescription comments are mandatory for the patient or not. */
    @c_2("prescription_comment_mandatory") val prescriptionCommentMandatory: Boolean,
    @c_2("gp_notes") val gpNotes: kotlin.String?,
    @c_2("exemption") val exemption: PatientOrderPostExemption?,
    @c_2("card_token") val cardToken: String?,
    @c_2("apple_pay_token_data") val applePayTokenData: ApplePayTokenData?,
    @c_2("google_pay_token_data") val googlePayTokenData: GooglePayTokenData?
) : Serializable {
    companion object {
        /**
         * This is fixed so Java serialization doesn't derive an ID from the class shape.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
