/*
 * Response that wraps the medication strengths read from the JSON key strengths, kept as plain
 * strings and null when the key is missing.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationStrengthsResponse(

    @field:SerializedName("strengths")
    val strengths: kotlin.collections.List<kotlin.String>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
