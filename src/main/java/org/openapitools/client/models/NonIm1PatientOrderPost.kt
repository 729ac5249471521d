package org.openapitools.client.models

import java.io.Serializable

/** 
 * 
 * @param totalAmount The total order amount in pence
 * @param cardToken The id of a card token which will be used in payment
 * @param gpNotes Any notes that will be passed to a GP
 */

data class NonIm1PatientOrderPost (
    @pb.c_2("fulfillment") 
    var fulfillment: NonIm1Fulfillment,
    @pb.c_2("medications") 
    var medications: kotlin.collections.List<NonIm1MedicationsOrderPost>,
    /* The total order amount in pence */
    @pb.c_2("total_amount") 
    var totalAmount: kotlin.Int,
    /* The id of a card token which will be used in payment */
    @pb.c_2("card_token") 
    var cardToken: kotlin.String?,
    /* Any notes that will be passed to a GP */
    @pb.c_2("gp_notes") 
    var gpNotes: kotlin.String?,
    @pb.c_2("exemption") 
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
