/*
 * Request body that pairs a medication name with its form, both non-null strings sent under the
 * keys name and form.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationNamesAndFormsRequest(

    @field:SerializedName("name")
    var name: kotlin.String,

    @field:SerializedName("form")
    var form: kotlin.String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
