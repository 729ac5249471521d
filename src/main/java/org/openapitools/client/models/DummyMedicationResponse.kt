package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are private with null defaults; only equals, hashCode and toString expose them.
 */
data class DummyMedicationResponse (

    @c_2("message")
    private val message: String? = null,

    @c_2("timestamp")
    private val timestamp: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
