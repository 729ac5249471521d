package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * priceInPence is a BigDecimal, so the amount stays exact instead of rounding as a Double would.
 */
data class SelectedMedication (

    @c_2("id")
    val id: kotlin.String? = null,

    @c_2("name")
    val name: kotlin.String? = null,

    @c_2("form")
    val form: kotlin.String? = null,

    @c_2("full_medication")
    val fullMedication: kotlin.String? = null,

    @c_2("price_in_pence")
    val priceInPence: java.math.BigDecimal? = null,

    @c_2("item_id")
    val itemId: kotlin.String? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
