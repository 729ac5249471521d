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
    @pb.c_2("code") 
    val code: kotlin.String,
    /* Redirect URI used for NHS Login */
    @pb.c_2("nhs_redirect_uri") 
    val nhsRedirectUri: kotlin.String,
    /* Device token */
    @pb.c_2("device_token") 
    val deviceToken: kotlin.String,
    /* OAuth details */
    @pb.c_2("oauth") 
    val oauth: OAuthRequestDetails,
    /* Optional code verifier */
    @pb.c_2("code_verifier") 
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
