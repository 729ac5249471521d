/*
 * Groups a required clinicOds string with the list of events for it, both mapped by Gson to
 * same-named JSON keys.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotification(
    @field:SerializedName(value = "clinicOds") val clinicOds: kotlin.String,
    @field:SerializedName(value = "events") val events: kotlin.collections.List<ProscriptNotificationEventsInner>
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotification) {
            return false
        }

        val proscriptNotification = o
        // The events lists compare element by element in order, so the same events in a different
        // order make two notifications unequal.
        return this.clinicOds == proscriptNotification.clinicOds &&
            this.events == proscriptNotification.events
    }

    override fun hashCode(): kotlin.Int {
        // No null guard is used here because both fields are declared non-null.
        var result = clinicOds.hashCode()
        result = (31 * result) + events.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProscriptNotification(clinicOds=$clinicOds, events=$events)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
