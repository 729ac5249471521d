/*
 * Describes one exemption by its required name plus an optional code, number, expiry moment and NI
 * number. The data class compares and hashes all five.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

data class Exemption (

    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: String?,

    @SerializedName("number")
    val number: String?,

    @SerializedName("expiry_date")
    val expiryDate: OffsetDateTime?,

    @SerializedName("ni_number")
    val niNumber: String?

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
