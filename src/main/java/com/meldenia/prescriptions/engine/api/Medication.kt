/*
 * Serializable medication record with price and request options that can be converted into the
 * generated API's order item payload.
 */
package com.meldenia.prescriptions.engine.api

import org.openapitools.client.models.MedicationCoursePrice
import org.openapitools.client.models.OrderItemPost
import java.io.Serializable

data class Medication(
    val id: String,
    private val itemId: String,
    val title: String,
    val description: String,
    private val isContraceptive: Boolean = false,
    val price: String = "Free",
    private val fullName: String,
    private val medicationCoursePrice: MedicationCoursePrice,
    val canBeRequested: Boolean = true,
    val multiplier: Int = 1
) : Serializable {

    /**
     * Passes fullName, id, description, course price and itemId positionally, while title, price,
     * multiplier and the boolean flags are not sent.
     */
    fun toOrderItemPost() = OrderItemPost(
        fullName,
        id,
        description,
        medicationCoursePrice,
        itemId
    )

    companion object
}
