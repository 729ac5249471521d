/*
 * Carries a reply with an optional message and an optional timestamp, both kept as plain strings
 * just as they arrive in JSON.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DummyMedicationResponse (

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("timestamp")
    private val timestamp: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
