/*
 * Wraps the single new_email value sent as a JSON request body. Equality, hashing and toString all
 * derive from that one string, so two requests are equal exactly when their emails match.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class CoopUserUpdateEmailRequest(
    @field:SerializedName("new_email")
    private val newEmail: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != this.javaClass) {
            return false
        }

        other as CoopUserUpdateEmailRequest

        if (this.newEmail != other.newEmail) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The field is non-null, so its own hash needs no null handling.
        return this.newEmail.hashCode()
    }

    override fun toString(): String {
        return "CoopUserUpdateEmailRequest(" +
            "newEmail=${this.newEmail}" +
            ")"
    }
}
