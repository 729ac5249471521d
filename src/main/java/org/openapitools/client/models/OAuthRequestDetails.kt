/*
 * Bundles the parameters of an OAuth authorization request, including the PKCE code challenge and
 * its method, as a Gson-mapped body. All six fields are required constructor arguments with no
 * defaults, so Kotlin callers must supply each one.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class OAuthRequestDetails (

    @SerializedName("client_id")
    private val clientId: kotlin.String,

    @SerializedName("redirect_uri")
    private val redirectUri: kotlin.String,

    @SerializedName("scope")
    private val scope: kotlin.String,

    @SerializedName("state")
    private val state: kotlin.String,

    @SerializedName("code_challenge")
    private val codeChallenge: kotlin.String,

    @SerializedName("code_challenge_method")
    private val codeChallengeMethod: kotlin.String

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
