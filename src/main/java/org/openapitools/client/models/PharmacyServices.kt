package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * categories is required but may be empty; icon and additionalInfo stay null when absent.
 */
data class PharmacyServices (

    @c_2("id")
    val id: Int,

    @c_2("title")
    val title: String,

    @c_2("description")
    val description: String,

    @c_2("categories")
    val categories: List<ServiceCategory>,

    @c_2("icon")
    val icon: Icon? = null,

    @c_2("service_heading_text")
    val serviceHeadingText: String? = null,

    @c_2("additional_info")
    val additionalInfo: List<ServiceAdditionalInfo>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

    /**
     * Values: JAB,SCALE,TRAVEL,CLIPBOARD
     */
    enum class Icon(private val value: String) {
        /**
         * Each constant repeats its name in both strings; renaming a constant alone leaves those
         * strings unchanged.
         */
        @c_2(value = "JAB") JAB("JAB"), @c_2(value = "SCALE") SCALE("SCALE"), @c_2(value = "TRAVEL") TRAVEL("TRAVEL"), @c_2(value = "CLIPBOARD") CLIPBOARD("CLIPBOARD");
    }
}
