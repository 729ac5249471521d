package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are required and mutable, and the generated equals and hashCode use both.
 */
data class MedicationNamesAndFormsRequest(

    @field:c_2("name")
    var name: kotlin.String,

    @field:c_2("form")
    var form: kotlin.String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
