/*
 * Immutable Gson model of a postal address, mapped from snake_case JSON keys and also
 * Java-serializable.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all eight values, using null for absent
 * optional lines.
 */
data class Address (

    @SerializedName("address_line1")
    val addressLine1: kotlin.String,

    @SerializedName("postcode")
    val postcode: kotlin.String,

    @SerializedName("id")
    val id: kotlin.Long?,

    @SerializedName("address_line2")
    val addressLine2: kotlin.String?,

    @SerializedName("address_line3")
    val addressLine3: kotlin.String?,

    @SerializedName("address_line4")
    val addressLine4: kotlin.String?,

    @SerializedName("address_line5")
    val addressLine5: kotlin.String?,

    @SerializedName("name")
    val name: kotlin.String?

)  : Serializable {
    companion object {
        /**
         * Fixed version id; changing it stops previously serialized copies from deserializing.
         */
        private const val serialVersionUID: Long = 123
    }
}
