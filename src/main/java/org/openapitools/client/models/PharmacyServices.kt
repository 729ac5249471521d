/*
 * Holds a pharmacy service with its id, title, description and categories, plus an optional icon,
 * heading text and additional-info list, all exposed as public read-only properties.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PharmacyServices (

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("categories")
    val categories: List<ServiceCategory>,

    @SerializedName("icon")
    val icon: Icon? = null,

    @SerializedName("service_heading_text")
    val serviceHeadingText: String? = null,

    @SerializedName("additional_info")
    val additionalInfo: List<ServiceAdditionalInfo>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

    /**
     * Values: JAB,SCALE,TRAVEL,CLIPBOARD
     */
    enum class Icon(private val value: String) {
        @SerializedName(value = "JAB") JAB("JAB"), @SerializedName(value = "SCALE") SCALE("SCALE"), @SerializedName(value = "TRAVEL") TRAVEL("TRAVEL"), @SerializedName(value = "CLIPBOARD") CLIPBOARD("CLIPBOARD");
    }
}
