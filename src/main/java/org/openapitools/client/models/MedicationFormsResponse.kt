package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * A null forms and an empty list are unequal under data-class equality.
 */
data class MedicationFormsResponse(
    @c_2("forms")
    val forms: List<String>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
