/*
 * Holds a phone number and date of birth that Gson reads and writes under the snake_case JSON keys
 * in the annotations. Both constructor parameters are non-null, and equality, hashing and toString
 * all use exactly these two values.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate

import com.google.gson.annotations.SerializedName

/**
 * To make this valid phone_number and date_of_birth are required
 *
 * @param phoneNumber patient phone number
 */

class PhoneAndBirthdayDTO (
    @SerializedName("phone_number")
        private val phoneNumber: kotlin.String,
    @SerializedName("date_of_birth")
        private val dateOfBirth: LocalDate

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneAndBirthdayDTO) return false

        if (phoneNumber != other.phoneNumber) return false
        if (dateOfBirth != other.dateOfBirth) return false

        return true
    }

    override fun hashCode(): Int {
        // Neither field is nullable in Kotlin, so no null fallback is needed here; the date is
        // folded in as 31 times the phone hash plus the date hash.
        var result = phoneNumber.hashCode()
        result = 31 * result + (dateOfBirth.hashCode())

        return result
    }

    override fun toString(): String {
        return "PhoneAndBirthdayDTO(phoneNumber=$phoneNumber, dateOfBirth=$dateOfBirth)"
    }

}
