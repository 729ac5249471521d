package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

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
    @c_2("name")
    private val name: kotlin.String? = null,
    /* ODS Code for Pharmacy */
    @c_2("ods_code")
    private val odsCode: kotlin.String? = null,
    /* Address of Pharmacy */
    @c_2("address")
    private val address: DimecPharmacyAddress? = null,
    /* Phone number of Pharmacy */
    @c_2("phone")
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
