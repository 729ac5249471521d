/*
 * Carries the list of form strings under the JSON key "forms"; null if that key is absent.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationFormsResponse(
    @SerializedName("forms")
    val forms: List<String>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
