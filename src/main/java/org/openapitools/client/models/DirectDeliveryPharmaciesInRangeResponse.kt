package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are required; an empty pharmacies list is still valid.
 */
data class DirectDeliveryPharmaciesInRangeResponse (
    @c_2("dsp_exclusion")
    val dspExclusion: kotlin.Boolean,
    @c_2("pharmacies")
    val pharmacies: kotlin.collections.List<PharmacyApiPharmacy>
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
