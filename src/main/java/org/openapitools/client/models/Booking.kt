/*
 * Describes one booking read from JSON. The id, service name and title, pharmacy and patient names
 * are lateinit and must be set before they are read; date, times, time slot and clinician name may
 * stay null. No constructor takes values and every setter is private, so fields are set only by
 * reflection-based deserialization. Seven fields have public getters and four stay private.
 * equals, hashCode and toString read all eleven fields, so any unset lateinit field makes them
 * throw UninitializedPropertyAccessException.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate

import com.google.gson.annotations.SerializedName

class Booking : Serializable {
    companion object {
        /**
         * Java serialization version id; changing it stops instances stored with the old value
         * from deserializing.
         */
        private const val serialVersionUID: Long = 123
    }

    @SerializedName("booking_id")
    lateinit var bookingId: String
        private set

    @SerializedName("clinician_full_name")
    private var clinicianFullName: String? = null

    @SerializedName("date")
    var date: LocalDate? = null
        private set

    @SerializedName("end_time")
    var endTime: String? = null
        private set

    @SerializedName("patient_first_name")
    private lateinit var patientFirstName: String

    @SerializedName("patient_last_name")
    private lateinit var patientLastName: String

    @SerializedName("pharmacy")
    lateinit var pharmacy: BookingPharmacy
        private set

    @SerializedName("service_name")
    lateinit var serviceName: String
        private set

    @SerializedName("service_type_title")
    lateinit var serviceTypeTitle: String
        private set

    /**
     * startTime and endTime are plain strings, so equals compares them as text: "9:00" and "09:00"
     * count as different times.
     */
    @SerializedName("start_time")
    var startTime: String? = null
        private set

    @SerializedName("time_slot")
    private var timeSlot: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Booking) return false

        if (this.bookingId != other.bookingId) {
            return false
        }
        if (this.serviceName != other.serviceName) {
            return false
        }
        if (this.serviceTypeTitle != other.serviceTypeTitle) {
            return false
        }
        // Uses BookingPharmacy's own equals, so two bookings match on pharmacy only as far as that
        // class defines it.
        if (this.pharmacy != other.pharmacy) {
            return false
        }
        if (this.patientFirstName != other.patientFirstName) {
            return false
        }
        if (this.patientLastName != other.patientLastName) {
            return false
        }
        // From here on the fields are nullable, so two bookings that both lack a date compare
        // equal on it.
        if (this.date != other.date) {
            return false
        }
        if (this.startTime != other.startTime) {
            return false
        }
        if (this.endTime != other.endTime) {
            return false
        }
        if (this.timeSlot != other.timeSlot) {
            return false
        }
        if (this.clinicianFullName != other.clinicianFullName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The six lateinit fields are hashed directly and the five nullable ones add 0 when null,
        // with each step multiplying the running total by 31.
        var result = bookingId.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + serviceTypeTitle.hashCode()
        result = 31 * result + pharmacy.hashCode()
        result = 31 * result + patientFirstName.hashCode()
        result = 31 * result + patientLastName.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (timeSlot?.hashCode() ?: 0)
        result = 31 * result + (clinicianFullName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Booking(" +
                "bookingId=$bookingId, " +
                "serviceName=$serviceName, " +
                "serviceTypeTitle=$serviceTypeTitle, " +
                "pharmacy=$pharmacy, " +
                "patientFirstName=$patientFirstName, " +
                "patientLastName=$patientLastName, " +
                "date=$date, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "timeSlot=$timeSlot, " +
                "clinicianFullName=$clinicianFullName)"
    }
}
