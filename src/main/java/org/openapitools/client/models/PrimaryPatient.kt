/*
 * Holds a patient's optional name, email and phone number as Gson-mapped JSON fields. Equals and
 * hashCode are value-based over all four fields, so two instances built from the same data compare
 * equal.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * PrimaryPatient
 *
 * @param firstName Patient first name
 * @param surname Patient surname
 */

class PrimaryPatient (
    @SerializedName("first_name")
        private val firstName: kotlin.String? = null,
    @SerializedName("surname")
        private val surname: kotlin.String? = null,
    @SerializedName("email")
        private val email: kotlin.String? = null,
    @SerializedName("phone_number")
        private val phoneNumber: kotlin.String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    /**
     * The fields are private, but equals can still read them on other because it is declared in
     * the same class; a null field matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryPatient) return false

        if (firstName != other.firstName) return false
        if (surname != other.surname) return false
        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so swapping the firstName and surname values
        // generally changes the hash.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "PrimaryPatient(firstName=$firstName, surname=$surname, email=$email, phoneNumber=$phoneNumber)"
    }

}
