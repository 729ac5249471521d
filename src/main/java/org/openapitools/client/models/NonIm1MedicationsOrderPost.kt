package org.openapitools.client.models

import java.io.Serializable

/**
 * priceInPence holds whole pence, so 3.50 is sent as 350. Every field is required.
 */
data class NonIm1MedicationsOrderPost (
    @pb.c_2("name") 
    var name: kotlin.String,
    @pb.c_2("form") 
    var form: kotlin.String,
    @pb.c_2("full_medication") 
    var fullMedication: kotlin.String,
    @pb.c_2("price_in_pence") 
    var priceInPence: kotlin.Int,
    @pb.c_2("item_id") 
    var itemId: kotlin.String
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
