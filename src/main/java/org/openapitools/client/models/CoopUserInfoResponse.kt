/*
 * Holds a user's profile fields as read from JSON. Every field is nullable and defaults to null,
 * so any subset may be present. equals compares the five fields with Kotlin's null-safe ==,
 * hashCode combines them in base 31, and toString prints each one, showing absent fields as null.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate

import com.google.gson.annotations.SerializedName

class CoopUserInfoResponse(
    @field:SerializedName("first_name")
    val firstName: String? = null,
    @field:SerializedName("last_name")
    val lastName: String? = null,
    @field:SerializedName("email")
    val email: String? = null,
    @field:SerializedName("mobile_number")
    val mobileNumber: String? = null,
    @field:SerializedName("date_of_birth")
    val dateOfBirth: LocalDate? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // A null other gives a null class, which never equals ours, so this check also rejects
        // null.
        if (other?.javaClass != this.javaClass) {
            return false
        }

        other as CoopUserInfoResponse

        if (this.firstName != other.firstName) {
            return false
        }
        if (this.lastName != other.lastName) {
            return false
        }
        if (this.email != other.email) {
            return false
        }
        if (this.mobileNumber != other.mobileNumber) {
            return false
        }
        if (this.dateOfBirth != other.dateOfBirth) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null receiver resolves to Kotlin's nullable extension, which
        // yields 0. An instance with all five fields null therefore hashes to 0.
        var result = this.firstName.hashCode()
        result = 31 * result + this.lastName.hashCode()
        result = 31 * result + this.email.hashCode()
        result = 31 * result + this.mobileNumber.hashCode()
        result = 31 * result + this.dateOfBirth.hashCode()

        return result
    }

    override fun toString(): String {
        return "CoopUserInfoResponse(" +
            "firstName=${this.firstName}, " +
            "lastName=${this.lastName}, " +
            "email=${this.email}, " +
            "mobileNumber=${this.mobileNumber}, " +
            "dateOfBirth=${this.dateOfBirth}" +
            ")"
    }
}
