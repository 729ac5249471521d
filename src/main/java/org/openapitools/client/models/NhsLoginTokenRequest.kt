package org.openapitools.client.models

import java.io.Serializable

/** 
 * 
 * @param code NHS Login token request code
 * @param nhsRedirectUri Redirect URI used for NHS Login
 * @param deviceToken Device token
 * @param oauth OAuth details
 * @param codeVerifier Optional code verifier
 */

data class NhsLoginTokenRequest (
    /* NHS Login token request code */
    @com.google.gson.annotations.SerializedName("code") 
    val code: kotlin.String,
    /* Redirect URI used for NHS Login */
    @com.google.gson.annotations.SerializedName("nhs_redirect_uri") 
    val nhsRedirectUri: kotlin.String,
    /* Device token */
    @com.google.gson.annotations.SerializedName("device_token") 
    val deviceToken: kotlin.String,
    /* OAuth details */
    @com.google.gson.annotations.SerializedName("oauth") 
    val oauth: OAuthRequestDetails,
    /* Optional code verifier */
    @com.google.gson.annotations.SerializedName("code_verifier") 
    val codeVerifier: kotlin.String?
) : Serializable{
    /**
     * None of the five fields has a default, so codeVerifier must be passed even when null. The
     * fixed id keeps serialized requests compatible.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
