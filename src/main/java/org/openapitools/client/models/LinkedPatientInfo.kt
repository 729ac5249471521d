package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a required var; reassigning one changes hashCode, breaking lookups in hash-based
 * collections.
 */
data class LinkedPatientInfo (

    @c_2("id")
    var id: kotlin.String,

    @c_2("first_name")
    var firstName: kotlin.String,

    @c_2("last_name")
    var lastName: kotlin.String,

    @c_2("primary_patient")
    var primaryPatient: kotlin.Boolean,

    @c_2("under_16")
    var under16: kotlin.Boolean

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
