/*
 * Holds a course's price: a nullable amount, plus a standard-charge flag that defaults to true
 * when built without one.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationCoursePrice(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("is_standard_charge")
    val isStandardCharge: Boolean? = true
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
