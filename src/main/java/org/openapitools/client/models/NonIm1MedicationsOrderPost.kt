/*
 * Describes one medication line in an order, mapped by Gson to snake_case JSON keys. Its price is
 * a whole number of pence, and every field is mutable and declared non-null.
 */
package org.openapitools.client.models

import java.io.Serializable

data class NonIm1MedicationsOrderPost (
    @com.google.gson.annotations.SerializedName("name") 
    var name: kotlin.String,
    @com.google.gson.annotations.SerializedName("form") 
    var form: kotlin.String,
    @com.google.gson.annotations.SerializedName("full_medication") 
    var fullMedication: kotlin.String,
    @com.google.gson.annotations.SerializedName("price_in_pence") 
    var priceInPence: kotlin.Int,
    @com.google.gson.annotations.SerializedName("item_id") 
    var itemId: kotlin.String
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
