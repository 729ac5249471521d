package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate

import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties default to null. Serializing needs a non-null address to be Serializable as well.
 */
data class PharmacyApiPharmacyCloseDetails(
        @c_2("name") val name: String? = null,
        @c_2("address") val address: DimecPharmacyAddress? = null,
        @c_2("phone") val phone: String? = null,
        @c_2("close_date") val closeDate: LocalDate? = null,
        @c_2("merge_date") val mergeDate: LocalDate? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
