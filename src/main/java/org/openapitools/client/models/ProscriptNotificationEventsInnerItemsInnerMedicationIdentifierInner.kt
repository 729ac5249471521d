/*
 * Holds one required system and value pair from a medication's identifier list, bound by Gson to
 * the JSON keys system and value. Two instances are equal only when both strings match exactly.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInnerItemsInnerMedicationIdentifierInner(
    @field:SerializedName(value = "system") val system: kotlin.String,
    @field:SerializedName(value = "value") val value: kotlin.String
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInnerItemsInnerMedicationIdentifierInner) {
            return false
        }

        val proscriptNotificationEventsInnerItemsInnerMedicationIdentifierInner = o
        return this.system ==
            proscriptNotificationEventsInnerItemsInnerMedicationIdentifierInner.system &&
            this.value == proscriptNotificationEventsInnerItemsInnerMedicationIdentifierInner.value
    }

    override fun hashCode(): kotlin.Int {
        // Both strings are non-null in the declared type, so they hash directly; for system "a"
        // and value "b" the result is 31 * 97 + 98 = 3105.
        var result = system.hashCode()
        result = (31 * result) + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInnerItemsInnerMedicationIdentifierInner(system=$system, value=" +
            "$value)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
