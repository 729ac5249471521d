/*
 * Reply to a direct-delivery range search: the dsp_exclusion flag plus the list of
 * PharmacyApiPharmacy entries Gson reads from pharmacies.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class DirectDeliveryPharmaciesInRangeResponse (
    @SerializedName("dsp_exclusion")
    val dspExclusion: kotlin.Boolean,
    @SerializedName("pharmacies")
    val pharmacies: kotlin.collections.List<PharmacyApiPharmacy>
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
