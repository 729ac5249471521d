/*
 * Wraps a clinic identifier, a timestamp and a nested prescription for a fulfilment-type request.
 * The Gson keys are camelCase, as given in the annotations. All three fields are optional, and
 * together they define equality and hashing.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Request used to determine the fulfilment type of a Proscript prescription.
 */

class ProscriptDetermineFulfilmentTypeRequest (
    @SerializedName("clinicOds")
        private val clinicOds: kotlin.String? = null,
    @SerializedName("timeStamp")
        private val timeStamp: kotlin.String? = null,
    @SerializedName("prescription")
        private val prescription: ProscriptPrescription? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProscriptDetermineFulfilmentTypeRequest) return false

        if (clinicOds != other.clinicOds) return false
        // timeStamp is a plain String, so two timestamps for the same moment written in different
        // text formats compare unequal.
        if (timeStamp != other.timeStamp) return false
        // Prescription equality is decided by ProscriptPrescription's own equals, so nested
        // comparison is only as value-based as that method.
        if (prescription != other.prescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clinicOds?.hashCode() ?: 0
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        result = 31 * result + (prescription?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ProscriptDetermineFulfilmentTypeRequest(clinicOds=$clinicOds, timeStamp=$timeStamp, prescription=$prescription)"
    }

}
