package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every argument, nullable ones included, must be passed explicitly. Any mix of card, Apple Pay
 * and Google Pay data is accepted, including none.
 */
data class PatientOrderPost(
    @SerializedName("order_items") val orderItems: List<OrderItemPost>,
    @SerializedName("total_amount") val totalAmount: MonetaryAmount,
    @SerializedName("fulfillment") val fulfillment: Fulfillment,
    /* Indicates whether prescription comments are allowed for the patient or not. */
    @SerializedName("prescription_comment_allowed") val prescriptionCommentAllowed: Boolean,
    /* Indicates whether prescription comments are mandatory for the patient or not. */
    @SerializedName("prescription_comment_mandatory") val prescriptionCommentMandatory: Boolean,
    @SerializedName("gp_notes") val gpNotes: kotlin.String?,
    @SerializedName("exemption") val exemption: PatientOrderPostExemption?,
    @SerializedName("card_token") val cardToken: String?,
    @SerializedName("apple_pay_token_data") val applePayTokenData: ApplePayTokenData?,
    @SerializedName("google_pay_token_data") val googlePayTokenData: GooglePayTokenData?
) : Serializable {
    companion object {
        /**
         * This is fixed so Java serialization doesn't derive an ID from the class shape.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
