/*
 * Collects an email, a first name and a last name, all required, for Gson to map to email,
 * first_name and last_name, and compares, hashes and prints all three.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class SignupEmailBasic (

    @SerializedName("email")
    private val email: String,

    @SerializedName("first_name")
    private val firstName: String,

    @SerializedName("last_name")
    private val lastName: String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SignupEmailBasic) return false

        // Comparison is case-sensitive String equality on every field, so names that differ only
        // in letter case make the objects unequal.
        if (this.email != other.email) {
            return false
        }
        if (this.firstName != other.firstName) {
            return false
        }
        if (this.lastName != other.lastName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the order email, firstName, lastName, so swapping first and last
        // name changes the hash, since 31*a+b differs from 31*b+a unless a equals b.
        var result = this.email.hashCode()
        result = 31 * result + this.firstName.hashCode()
        result = 31 * result + this.lastName.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SignupEmailBasic(")
        sb.append("email=").append(this.email).append(", ")
        sb.append("firstName=").append(this.firstName).append(", ")
        sb.append("lastName=").append(this.lastName)
        sb.append(")")
        return sb.toString()
    }
}
