/*
 * Holds an event's prescriptionOrigin as a required list of id entries, bound by Gson to the JSON
 * key id. Equality, hashing and toString use only that list.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInnerPrescriptionOrigin(
    @field:SerializedName(
        value =
        "id"
    ) val id: kotlin.collections.List<ProscriptNotificationEventsInnerPrescriptionOriginIdInner>
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInnerPrescriptionOrigin) {
            return false
        }

        val proscriptNotificationEventsInnerPrescriptionOrigin = o
        // The lists compare element by element in order, so reordering the ids breaks equality.
        return this.id == proscriptNotificationEventsInnerPrescriptionOrigin.id
    }

    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInnerPrescriptionOrigin(id=$id)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
