/*
 * Holds one entry of a patient's id list, with optional system and value strings bound by Gson to
 * same-named JSON keys. Equality counts two missing fields as equal, and hashing counts a missing
 * field as 0.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInnerPatientIdInner(
    @field:SerializedName(
        value =
        "system"
    ) val system: kotlin.String? = null,
    @field:SerializedName(value = "value") val value: kotlin.String? = null
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInnerPatientIdInner) {
            return false
        }

        val proscriptNotificationEventsInnerPatientIdInner = o
        return this.system == proscriptNotificationEventsInnerPatientIdInner.system &&
            this.value == proscriptNotificationEventsInnerPatientIdInner.value
    }

    override fun hashCode(): kotlin.Int {
        // An entry with both fields null hashes to 0, and one with only value "a" hashes to 97.
        var result = system?.hashCode() ?: 0
        result = (31 * result) + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInnerPatientIdInner(system=$system, value=$value)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
