package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * strengths may be null, so check it before iterating; null differs from empty.
 */
data class MedicationStrengthsResponse(

    @field:c_2("strengths")
    val strengths: kotlin.collections.List<kotlin.String>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
