package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 *
 *
 * @param name  Name of Pharmacy
 * @param odsCode  ODS Code for Pharmacy
 * @param address  Address of Pharmacy
 * @param phone  Phone number of Pharmacy
 */

data class DimecPharmacy (
    /* Name of Pharmacy */
    @SerializedName("name")
    private val name: kotlin.String? = null,
    /* ODS Code for Pharmacy */
    @SerializedName("ods_code")
    private val odsCode: kotlin.String? = null,
    /* Address of Pharmacy */
    @SerializedName("address")
    private val address: DimecPharmacyAddress? = null,
    /* Phone number of Pharmacy */
    @SerializedName("phone")
    private val phone: kotlin.String? = null
) : java.io.Serializable {

    /**
     * Every field is optional, so DimecPharmacy() is valid. address must stay Serializable,
     * because this class is serialized with it.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
