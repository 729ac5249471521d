/*
 * Describes one linked patient with an id, first and last names, and two flags. All five
 * properties are required and mutable, and they map to snake_case JSON keys such as
 * primary_patient and under_16.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LinkedPatientInfo (

    @SerializedName("id")
    var id: kotlin.String,

    @SerializedName("first_name")
    var firstName: kotlin.String,

    @SerializedName("last_name")
    var lastName: kotlin.String,

    @SerializedName("primary_patient")
    var primaryPatient: kotlin.Boolean,

    @SerializedName("under_16")
    var under16: kotlin.Boolean

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
