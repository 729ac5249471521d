/*
 * Holds one required system and value pair from a prescription origin's id list, bound by Gson to
 * same-named JSON keys, with equality and hashing over both strings.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInnerPrescriptionOriginIdInner(
    @field:SerializedName(value = "system") val system: kotlin.String,
    @field:SerializedName(value = "value") val value: kotlin.String
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInnerPrescriptionOriginIdInner) {
            return false
        }

        val proscriptNotificationEventsInnerPrescriptionOriginIdInner = o
        // Both strings must match exactly, and the comparison is case-sensitive, so values that
        // differ only in letter case are unequal.
        return this.system ==
            proscriptNotificationEventsInnerPrescriptionOriginIdInner.system &&
            this.value == proscriptNotificationEventsInnerPrescriptionOriginIdInner.value
    }

    override fun hashCode(): kotlin.Int {
        var result = system.hashCode()
        result = (31 * result) + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInnerPrescriptionOriginIdInner(system=$system, value=$value)"
    }

    companion object {
        /**
         * Java serialization checks this number, so changing it stops instances serialized before
         * the change from being read back.
         */
        private const val serialVersionUID: Long = 123
    }
}
