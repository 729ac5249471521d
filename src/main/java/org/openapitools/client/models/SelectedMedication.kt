/*
 * Models a chosen medication from JSON with every field nullable; Gson maps snake_case keys like
 * "price_in_pence" onto camelCase properties.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * priceInPence is a BigDecimal, so a value like 1250 keeps its exact digits.
 */
data class SelectedMedication (

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("form")
    val form: kotlin.String? = null,

    @SerializedName("full_medication")
    val fullMedication: kotlin.String? = null,

    @SerializedName("price_in_pence")
    val priceInPence: java.math.BigDecimal? = null,

    @SerializedName("item_id")
    val itemId: kotlin.String? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
