package org.openapitools.client.models

import java.io.Serializable

/** 
 * 
 * @param totalAmount The total order amount in pence
 * @param cardToken The id of a card token which will be used in payment
 * @param gpNotes Any notes that will be passed to a GP
 */

data class NonIm1PatientOrderPost (
    @com.google.gson.annotations.SerializedName("fulfillment") 
    var fulfillment: NonIm1Fulfillment,
    @com.google.gson.annotations.SerializedName("medications") 
    var medications: kotlin.collections.List<NonIm1MedicationsOrderPost>,
    /* The total order amount in pence */
    @com.google.gson.annotations.SerializedName("total_amount") 
    var totalAmount: kotlin.Int,
    /* The id of a card token which will be used in payment */
    @com.google.gson.annotations.SerializedName("card_token") 
    var cardToken: kotlin.String?,
    /* Any notes that will be passed to a GP */
    @com.google.gson.annotations.SerializedName("gp_notes") 
    var gpNotes: kotlin.String?,
    @com.google.gson.annotations.SerializedName("exemption") 
    var exemption: Exemption?
) : Serializable{
    /**
     * totalAmount is in pence, like each medication's priceInPence. cardToken, gpNotes and
     * exemption accept null but have no defaults, so callers pass them explicitly.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
