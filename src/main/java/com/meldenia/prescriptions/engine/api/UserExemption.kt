/*
 * Holds an exemption choice with an optional certificate number, expiry date and NI number. It
 * checks expiry and completeness, and converts to and from the generated Exemption and
 * PatientOrderPostExemption models. The detail type of exemptionType decides which optional fields
 * count as required. Both outgoing mappings resolve the title resource through a Context and pin
 * expiry to 23:59 at offset Z on that day.
 */
package com.meldenia.prescriptions.engine.api

import android.content.Context
import com.meldenia.prescriptions.model.payment.ExemptionDetailType
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.utils.UtcClock
import org.openapitools.client.models.Exemption
import org.openapitools.client.models.PatientOrderPostExemption
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * This class is used to encapsulate the required exemption data to submit.
 */
class UserExemption(
    val exemptionType: ExemptionType,
    val certificateNumber: String? = null,
    val expiryDate: LocalDate? = null,
    val niNumber: String? = null,
) : Serializable {

    /**
     * The expiry day itself is still valid, because isBefore is false for equal dates. No expiry
     * date means never expired.
     */
    fun isExpired(timeProvider: UtcClock): Boolean = expiryDate?.let { it.isBefore(timeProvider.dateNow()) } ?: false

    fun isDetailComplete(): Boolean {
        return when (exemptionType.detailType) {
            ExemptionDetailType.NONE -> true
            // Both certificate variants need a number and an expiry. The NI type needs only
            // niNumber, and unrelated fields are not checked. The when is exhaustive, so adding an
            // ExemptionDetailType forces a new branch here.
            ExemptionDetailType.NUMBER_CERT_AND_EXPIRY, ExemptionDetailType.TEXT_CERT_AND_EXPIRY -> {
                (certificateNumber != null) && (expiryDate != null)
            }
            ExemptionDetailType.NI_NUMBER -> (niNumber != null)
        }
    }

    fun toExemption(context: Context): Exemption = Exemption(
        context.getString(exemptionType.title),
        exemptionType.code,
        certificateNumber,
        expiryDate?.atTime(23, 59)?.atOffset(ZoneOffset.of("Z")),
        niNumber,
    )

    /**
     * The argument order differs from toExemption: the code comes before the title here.
     */
    fun toPatientOrderPostExemption(context: Context) = PatientOrderPostExemption(
        exemptionType.code,
        context.getString(exemptionType.title),
        certificateNumber,
        expiryDate?.atTime(23, 59)?.atOffset(ZoneOffset.of("Z")),
        niNumber,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserExemption) return false

        if (exemptionType != other.exemptionType) return false
        if (certificateNumber != other.certificateNumber) return false
        if (expiryDate != other.expiryDate) return false
        if (niNumber != other.niNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = exemptionType.hashCode()
        result = 31 * result + (certificateNumber?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (niNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserExemption(exemptionType=$exemptionType, certificateNumber=$certificateNumber, expiryDate=$expiryDate, niNumber=$niNumber)"
    }

    companion object {
        /**
         * Returns null for a null exemption, a null code, or a code that findByCode does not know.
         * The return null inside the constructor argument exits fromExemption as a whole.
         */
        fun fromExemption(exemption: Exemption?): UserExemption? = exemption?.let {
            it.code?.let { code ->
                UserExemption(
                    exemptionType = ExemptionType.findByCode(code) ?: return null,
                    certificateNumber = exemption.number,
                    expiryDate = exemption.expiryDate?.toLocalDate(),
                    niNumber = exemption.niNumber
                )
            }
        }
    }
}
