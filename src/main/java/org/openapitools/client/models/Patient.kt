/*
 * Models a patient record read from JSON: identity and timestamps, name and birth date, GP
 * postcode, and exemption details including an ID, expiry date, certificate and NI numbers. All
 * fourteen constructor parameters default to null, so any key may be missing. Every field is
 * private, so other Kotlin code can't read them through property access. equals, hashCode and
 * toString cover the fourteen in declaration order, and a new property needs the same position in
 * all three to keep equal patients hashing equal.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor that
 * leaves all fourteen fields null.
 */
class Patient(
  @SerializedName(value = "id")
  @get:JvmName("getId")
  private val id: kotlin.Int? = null,
  @SerializedName(value = "created_at")
  @get:JvmName("getCreatedAt")
  private val createdAt: OffsetDateTime? = null,
  @SerializedName(value = "updated_at")
  @get:JvmName("getUpdatedAt")
  private val updatedAt: OffsetDateTime? = null,
  @SerializedName(value = "first_name")
  @get:JvmName("getFirstName")
  private val firstName: kotlin.String? = null,
  @SerializedName(value = "last_name")
  @get:JvmName("getLastName")
  private val lastName: kotlin.String? = null,
  @SerializedName(value = "date_of_birth")
  @get:JvmName("getDateOfBirth")
  private val dateOfBirth: LocalDate? = null,
  @SerializedName(value = "gp_registered_postcode")
  @get:JvmName("getGpRegisteredPostcode")
  private val gpRegisteredPostcode: kotlin.String? = null,
  @SerializedName(value = "exemption_id")
  @get:JvmName("getExemptionId")
  private val exemptionId: kotlin.Int? = null,
  @SerializedName(value = "nomination_exemption")
  @get:JvmName("getNominationExemption")
  private val nominationExemption: NominationExemption? = null,
  @SerializedName(value = "exemption_extra_details")
  @get:JvmName("getExemptionExtraDetails")
  private val exemptionExtraDetails: kotlin.String? = null,
  @SerializedName(value = "exemption_expiry_date")
  @get:JvmName("getExemptionExpiryDate")
  private val exemptionExpiryDate: LocalDate? = null,
  @SerializedName(value = "ni_number")
  @get:JvmName("getNiNumber")
  private val niNumber: kotlin.String? = null,
  @SerializedName(value = "certificate_number")
  @get:JvmName("getCertificateNumber")
  private val certificateNumber: kotlin.String? = null,
  @SerializedName(value = "exempt")
  @get:JvmName("getExempt")
  private val exempt: kotlin.Boolean? = null
) : Serializable {

  // The class isn't open, so only Patient itself passes the is-check; all fourteen fields then
  // compare with null-safe ==. LocalDate fields compare by calendar date. createdAt and updatedAt
  // also need the same offset, so 09:00Z and 10:00+01:00 differ.
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is Patient) return false
    val requestRequestedOrderWithEscriptWithDateStart = o as Patient
    return (id == requestRequestedOrderWithEscriptWithDateStart.id &&
        createdAt == requestRequestedOrderWithEscriptWithDateStart.createdAt &&
        updatedAt == requestRequestedOrderWithEscriptWithDateStart.updatedAt &&
        firstName == requestRequestedOrderWithEscriptWithDateStart.firstName &&
        lastName == requestRequestedOrderWithEscriptWithDateStart.lastName &&
        dateOfBirth == requestRequestedOrderWithEscriptWithDateStart.dateOfBirth &&
        gpRegisteredPostcode == requestRequestedOrderWithEscriptWithDateStart.gpRegisteredPostcode &&
        exemptionId == requestRequestedOrderWithEscriptWithDateStart.exemptionId &&
        nominationExemption == requestRequestedOrderWithEscriptWithDateStart.nominationExemption &&
        exemptionExtraDetails == requestRequestedOrderWithEscriptWithDateStart.exemptionExtraDetails &&
        exemptionExpiryDate == requestRequestedOrderWithEscriptWithDateStart.exemptionExpiryDate &&
        niNumber == requestRequestedOrderWithEscriptWithDateStart.niNumber &&
        certificateNumber == requestRequestedOrderWithEscriptWithDateStart.certificateNumber &&
        exempt == requestRequestedOrderWithEscriptWithDateStart.exempt)
  }

  // Each round is result = 31 * result + h, with null as 0. For a patient with only exempt set to
  // true, the first thirteen rounds leave 0 and the result is Boolean true's hash, 1231.
  override fun hashCode(): Int {
    // Overflow is fine.
    var result = (if (id == null) 0 else id.hashCode())
    result = 31 * result + (if (createdAt == null) 0 else createdAt.hashCode())
    result = 31 * result + (if (updatedAt == null) 0 else updatedAt.hashCode())
    result = 31 * result + (if (firstName == null) 0 else firstName.hashCode())
    result = 31 * result + (if (lastName == null) 0 else lastName.hashCode())
    result = 31 * result + (if (dateOfBirth == null) 0 else dateOfBirth.hashCode())
    result = 31 * result + (if (gpRegisteredPostcode == null) 0 else gpRegisteredPostcode.hashCode())
    result = 31 * result + (if (exemptionId == null) 0 else exemptionId.hashCode())
    result = 31 * result + (if (nominationExemption == null) 0 else nominationExemption.hashCode())
    result = 31 * result + (if (exemptionExtraDetails == null) 0 else exemptionExtraDetails.hashCode())
    result = 31 * result + (if (exemptionExpiryDate == null) 0 else exemptionExpiryDate.hashCode())
    result = 31 * result + (if (niNumber == null) 0 else niNumber.hashCode())
    result = 31 * result + (if (certificateNumber == null) 0 else certificateNumber.hashCode())
    result = 31 * result + (if (exempt == null) 0 else exempt.hashCode())
    return result
  }

  // Prints every field in declaration order, names, birth date and NI number included; nulls
  // appear as null and strings are unquoted.
  override fun toString(): String {
    return "Patient(id=" + id +
            ", createdAt=" + createdAt +
            ", updatedAt=" + updatedAt +
            ", firstName=" + firstName +
            ", lastName=" + lastName +
            ", dateOfBirth=" + dateOfBirth +
            ", gpRegisteredPostcode=" + gpRegisteredPostcode +
            ", exemptionId=" + exemptionId +
            ", nominationExemption=" + nominationExemption +
            ", exemptionExtraDetails=" + exemptionExtraDetails +
            ", exemptionExpiryDate=" + exemptionExpiryDate +
            ", niNumber=" + niNumber +
            ", certificateNumber=" + certificateNumber +
            ", exempt=" + exempt +
            ")"
  }

  companion object {
    /**
     * Compiled to a static field on Patient that Java serialization checks; a stream written under
     * a different value fails to read with InvalidClassException.
     */
    private const val serialVersionUID = 123L
  }
}
