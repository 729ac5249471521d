package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * @param odsCode Selected pharmacy ODS Code
 */

data class SelectedPharmacy (

    /* Selected pharmacy ODS Code */
    @SerializedName("ods_code")
    val odsCode: kotlin.String? = null

) : Serializable
{
    // The only field, odsCode, defaults to null, so SelectedPharmacy() is valid.
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
