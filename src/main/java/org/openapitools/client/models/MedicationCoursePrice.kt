package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * When omitted from the constructor, isStandardCharge defaults to true, not null.
 */
data class MedicationCoursePrice(
    @c_2("amount")
    val amount: Double? = null,
    @c_2("is_standard_charge")
    val isStandardCharge: Boolean? = true
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
