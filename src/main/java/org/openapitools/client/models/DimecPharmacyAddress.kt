package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 *
 *
 * @param addressLine1  Address line 1
 * @param addressLine2  Address line 2
 * @param addressLine3  Address line 3
 * @param addressLine4  Address line 4
 * @param addressLine5  Address line 5
 * @param postcode  Address postcode
 */

data class DimecPharmacyAddress (
    /* Address line 1 */
    @SerializedName("address_line1")
    val addressLine1: kotlin.String? = null,
    /* Address line 2 */
    @SerializedName("address_line2")
    val addressLine2: kotlin.String? = null,
    /* Address line 3 */
    @SerializedName("address_line3")
    val addressLine3: kotlin.String? = null,
    /* Address line 4 */
    @SerializedName("address_line4")
    val addressLine4: kotlin.String? = null,
    /* Address line 5 */
    @SerializedName("address_line5")
    val addressLine5: kotlin.String? = null,
    /* Address postcode */
    @SerializedName("postcode")
    val postcode: kotlin.String? = null
) : java.io.Serializable {

    /**
     * Unlike the other Dimec models, these fields are public so callers can read each line. Any of
     * the six, including postcode, may be null. DimecGp and DimecPharmacy are serialized with this
     * class, so field changes affect them too.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
