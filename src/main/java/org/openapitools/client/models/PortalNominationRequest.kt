/*
 * Carries a patient's optional identity and contact details, plus two request timestamps, for a
 * nomination; Gson serializes them under the snake_case keys in the annotations. Every field
 * defaults to null, so callers may pass any subset of fields by name. Equals, hashCode and
 * toString then treat the nine fields as one value and handle them in declaration order.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

/**
 * PortalNominationRequest
 *
 * @param firstName Patient first name.
 * @param lastName Patient last name.
 * @param nominationRequestedAt The nomination requested at time
 * @param firstOrderRequestedAt The first order requested at time
 * @param nhsNumber Patient NHS Number
 * @param dob Patient DOB
 * @param email Patient email
 * @param phone Patient Phone
 * @param patientId Patient ID
 */

class PortalNominationRequest (
    @SerializedName("first_name")
    private val firstName: kotlin.String? = null,
    @SerializedName("last_name")
    private val lastName: kotlin.String? = null,
    @SerializedName("nomination_requested_at")
    private val nominationRequestedAt: OffsetDateTime? = null,
    @SerializedName("first_order_requested_at")
    private val firstOrderRequestedAt: OffsetDateTime? = null,
    @SerializedName("nhs_number")
    private val nhsNumber: kotlin.String? = null,
    @SerializedName("dob")
    private val dob: LocalDate? = null,
    @SerializedName("email")
    private val email: kotlin.String? = null,
    @SerializedName("phone")
    private val phone: kotlin.String? = null,
    @SerializedName("patient_id")
    private val patientId: kotlin.String? = null

) : Serializable {
    companion object {
        /**
         * Fixed version number for Java serialization; changing it makes instances serialized
         * under the old number fail to deserialize.
         */
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortalNominationRequest) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        // OffsetDateTime equality compares both the local date-time and the offset, so the same
        // instant written with different offsets (for example 10:00Z versus 11:00+01:00) makes two
        // requests unequal.
        if (nominationRequestedAt != other.nominationRequestedAt) return false
        if (firstOrderRequestedAt != other.firstOrderRequestedAt) return false
        if (nhsNumber != other.nhsNumber) return false
        if (dob != other.dob) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (patientId != other.patientId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so a request built with no arguments hashes to 0. With only
        // patientId set, the earlier zeros stay zero through every multiply, and the result is
        // just patientId's hash.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (nominationRequestedAt?.hashCode() ?: 0)
        result = 31 * result + (firstOrderRequestedAt?.hashCode() ?: 0)
        result = 31 * result + (nhsNumber?.hashCode() ?: 0)
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (patientId?.hashCode() ?: 0)

        return result
    }

    /**
     * Every field appears in the text, including email, phone and NHS number.
     */
    override fun toString(): String {
        return "PortalNominationRequest(firstName=$firstName, lastName=$lastName, nominationRequestedAt=$nominationRequestedAt, firstOrderRequestedAt=$firstOrderRequestedAt, nhsNumber=$nhsNumber, dob=$dob, email=$email, phone=$phone, patientId=$patientId)"
    }

}
