package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All six values are required and have no defaults. Because they are private, none can be read
 * from outside the class.
 */
data class OAuthRequestDetails (

    @c_2("client_id")
    private val clientId: kotlin.String,

    @c_2("redirect_uri")
    private val redirectUri: kotlin.String,

    @c_2("scope")
    private val scope: kotlin.String,

    @c_2("state")
    private val state: kotlin.String,

    @c_2("code_challenge")
    private val codeChallenge: kotlin.String,

    @c_2("code_challenge_method")
    private val codeChallengeMethod: kotlin.String

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
