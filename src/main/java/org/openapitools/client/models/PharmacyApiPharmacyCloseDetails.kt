/*
 * Holds a pharmacy's name, address, phone, close date and merge date, each bound to a snake_case
 * JSON key and left null when that key is absent. Java serialization uses a fixed id.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate

import com.google.gson.annotations.SerializedName

data class PharmacyApiPharmacyCloseDetails(
        @SerializedName("name") val name: String? = null,
        @SerializedName("address") val address: DimecPharmacyAddress? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("close_date") val closeDate: LocalDate? = null,
        @SerializedName("merge_date") val mergeDate: LocalDate? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
