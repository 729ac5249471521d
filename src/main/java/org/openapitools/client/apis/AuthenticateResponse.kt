/*
 * Holds the JSON body of a token response: access and refresh tokens, lifetime, scope and the
 * user's patient and account flags. Each property is bound to a snake_case JSON key through
 * @field:SerializedName, so the wire name comes from the annotation string and not from the Kotlin
 * name. Renaming a property is harmless, but editing an annotation string changes which JSON key
 * fills it. The class implements java.io.Serializable, so instances can go through Java object
 * serialization.
 */
package org.openapitools.client.apis

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Auth OAuth token response
 * @param iss Identifier identifying the server
 * @param jti Unique identifier for the token
 */

data class AuthenticateResponse (

    @field:SerializedName("access_token")
    var accessToken: kotlin.String,

    @field:SerializedName("token_type")
    var tokenType: kotlin.String,

    @field:SerializedName("refresh_token")
    var refreshToken: kotlin.String,

    @field:SerializedName("expires_in")
    var expiresIn: kotlin.Int,

    @field:SerializedName("scope")
    var scope: kotlin.String,

    @field:SerializedName("patient_type")
    var patientType: kotlin.String,

    @field:SerializedName("is_complete_user")
    var isCompleteUser: kotlin.Boolean,

    @field:SerializedName("is_new_user")
    var isNewUser: kotlin.Boolean,

    @field:SerializedName("created_via")
    var createdVia: kotlin.String,

    @field:SerializedName("user_source")
    var userSource: kotlin.String,

    @field:SerializedName("device_token")
    var deviceToken: kotlin.String,

    @field:SerializedName("is_linked_user")
    var isLinkedUser: kotlin.Boolean,

    /* Identifier identifying the server */
    @field:SerializedName("iss")
    var iss: kotlin.String,

    @field:SerializedName("consent_required")
    var consentRequired: kotlin.Boolean,

    @field:SerializedName("selected_patient_id")
    var selectedPatientId: kotlin.String,

    @field:SerializedName("is_old_dimec_user")
    var isOldDimecUser: kotlin.Boolean,

    /* Unique identifier for the token */
    @field:SerializedName("jti")
    var jti: kotlin.String
    ) : Serializable {
    /**
     * A const val in a companion object compiles to a static field on AuthenticateResponse, which
     * is where Java serialization looks for serialVersionUID.
     */
    companion object {
        /**
         * A fixed value means data serialized before a field change can still be read while this
         * number stays the same. Changing it makes earlier serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID: Long = 123
    }
}
