/*
 * Holds the token pair and account flags that Gson parses from a token refresh JSON body, with
 * SerializedName mapping each snake_case key to a property. Only the two tokens are public; the
 * other nine values are private and surface only through equals, hashCode and toString. The class
 * is Serializable and defines equality by hand over all eleven fields.
 */
package org.openapitools.client.apis

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RefreshResponse (
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("is_linked_user")
    private val isLinkedUser: Boolean,

    @SerializedName("is_complete_user")
    private val isCompleteUser: Boolean,

    @SerializedName("consent_required")
    private val consentRequired: Boolean,

    @SerializedName("is_old_dimec_user")
    private val isOldDimecUser: Boolean,

    @SerializedName("is_new_user")
    private val isNewUser: Boolean,

    @SerializedName("patient_type")
    private val patientType: String,

    @SerializedName("created_via")
    private val createdVia: String,

    @SerializedName("selected_patient_id")
    private val selectedPatientId: String,

    @SerializedName("user_source")
    private val userSource: String,
): Serializable{
    companion object {
        /**
         * A fixed serialVersionUID makes Java serialization check compatibility against this
         * number rather than one computed from the class shape.
         */
        private const val serialVersionUID: Long = 123
    }
    /**
     * Two responses are equal only when all eleven fields match. Identity is checked first as a
     * shortcut, and null or any non-RefreshResponse is unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RefreshResponse) return false
        if (accessToken != o.accessToken) return false
        if (refreshToken != o.refreshToken) return false
        if (isLinkedUser != o.isLinkedUser) return false
        if (isCompleteUser != o.isCompleteUser) return false
        if (consentRequired != o.consentRequired) return false
        if (isOldDimecUser != o.isOldDimecUser) return false
        if (isNewUser != o.isNewUser) return false
        if (patientType != o.patientType) return false
        if (createdVia != o.createdVia) return false
        if (selectedPatientId != o.selectedPatientId) return false
        if (userSource != o.userSource) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running value by 31 before
     * each step and counting a Boolean as 1 or 0, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + (if (isLinkedUser) 1 else 0)
        result = 31 * result + (if (isCompleteUser) 1 else 0)
        result = 31 * result + (if (consentRequired) 1 else 0)
        result = 31 * result + (if (isOldDimecUser) 1 else 0)
        result = 31 * result + (if (isNewUser) 1 else 0)
        result = 31 * result + patientType.hashCode()
        result = 31 * result + createdVia.hashCode()
        result = 31 * result + selectedPatientId.hashCode()
        result = 31 * result + userSource.hashCode()
        return result
    }

    /**
     * Lists all eleven fields in declaration order, the private ones included.
     */
    override fun toString(): String {
        return "RefreshResponse(accessToken=$accessToken, refreshToken=$refreshToken, isLinkedUser=$isLinkedUser, isCompleteUser=$isCompleteUser, consentRequired=$consentRequired, isOldDimecUser=$isOldDimecUser, isNewUser=$isNewUser, patientType=$patientType, createdVia=$createdVia, selectedPatientId=$selectedPatientId, userSource=$userSource)"
    }
}
