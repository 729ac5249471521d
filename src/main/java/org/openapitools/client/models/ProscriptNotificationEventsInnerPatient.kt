/*
 * Identifies the patient of an event by a required list of id entries, bound by Gson to the JSON
 * key id.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInnerPatient(
    @field:SerializedName(
        value =
        "id"
    ) val id: kotlin.collections.List<ProscriptNotificationEventsInnerPatientIdInner>
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInnerPatient) {
            return false
        }

        val proscriptNotificationEventsInnerPatient = o
        // The lists compare in order, so the same ids listed differently make two patients
        // unequal.
        return this.id == proscriptNotificationEventsInnerPatient.id
    }

    override fun hashCode(): kotlin.Int {
        // The hash is the list's own hash, which is 1 for an empty list.
        var result = id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInnerPatient(id=$id)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
