/*
 * Describes one notification event: a required type string and patient, plus an optional time,
 * tracking information, dispense id, prescription origin and item list, each bound by Gson to the
 * JSON key named in its annotation. equals compares all seven fields, and hashCode folds them in
 * the same order with the factor 31, so equal events hash alike. Nested types supply their own
 * equality, so two events match only when their patients, origins and items match too.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInner(
    @field:SerializedName(value = "type") val type: kotlin.String,
    @field:SerializedName(value = "patient") val patient: ProscriptNotificationEventsInnerPatient,
    @field:SerializedName(value = "time") val time: kotlin.String? = null,
    @field:SerializedName(value = "trackingInformation") val trackingInformation: ProscriptNotificationEventsInnerTrackingInformation? = null,
    @field:SerializedName(value = "dispenseId") val dispenseId: kotlin.String? = null,
    @field:SerializedName(value = "prescriptionOrigin") val prescriptionOrigin: ProscriptNotificationEventsInnerPrescriptionOrigin? = null,
    @field:SerializedName(value = "items") val items: kotlin.collections.List<ProscriptNotificationEventsInnerItemsInner>? = null
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInner) {
            return false
        }

        val proscriptNotificationEventsInner = o
        // Equality is structural across nested objects, items compares as ordered lists, and a
        // null list differs from an empty one.
        return this.type == proscriptNotificationEventsInner.type &&
            this.patient == proscriptNotificationEventsInner.patient &&
            this.time == proscriptNotificationEventsInner.time &&
            this.trackingInformation == proscriptNotificationEventsInner.trackingInformation &&
            this.dispenseId == proscriptNotificationEventsInner.dispenseId &&
            this.prescriptionOrigin == proscriptNotificationEventsInner.prescriptionOrigin &&
            this.items == proscriptNotificationEventsInner.items
    }

    override fun hashCode(): kotlin.Int {
        // Required fields hash directly and optional ones add 0 when null; keep this order in step
        // with equals when adding a field.
        var result = type.hashCode()
        result = (31 * result) + patient.hashCode()
        result = (31 * result) + (time?.hashCode() ?: 0)
        result = (31 * result) + (trackingInformation?.hashCode() ?: 0)
        result = (31 * result) + (dispenseId?.hashCode() ?: 0)
        result = (31 * result) + (prescriptionOrigin?.hashCode() ?: 0)
        result = (31 * result) + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInner(type=$type, patient=$patient, time=$time" +
            ", trackingInformation=$trackingInformation, dispenseId=$dispenseId" +
            ", prescriptionOrigin=$prescriptionOrigin, items=$items)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
