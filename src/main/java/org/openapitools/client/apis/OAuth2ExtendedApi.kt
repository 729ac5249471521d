/*
 * Posts form-encoded fields to oauth/token and parses the reply as AuthenticateResponse. The two
 * suspend methods differ by the default grant_type. One sends authorization_code with a code. The
 * other sends refresh_token with the refresh token and an optional selected_patient_id. The third
 * method is a non-suspending refresh that returns a Call, so callers outside coroutines run it
 * with execute or enqueue.
 */
package org.openapitools.client.apis

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuth2ExtendedApi {
    /**
     * Gets new token
     *
     * @return [Response]<[AuthenticateResponse]>
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun oauthTokenAuthenticatePost(@retrofit2.http.Field("client_id") clientId: kotlin.String, @retrofit2.http.Field("code") code: kotlin.String, @retrofit2.http.Field("grant_type") grantType: kotlin.String = "authorization_code"): Response<AuthenticateResponse>

    /**
     * Gets new token
     *
     * @return [Response]<[AuthenticateResponse]>
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun oauthTokenRefreshPost(@retrofit2.http.Field("client_id") clientId: kotlin.String, @retrofit2.http.Field("refresh_token") refreshToken: kotlin.String, @retrofit2.http.Field("selected_patient_id") selectedPatientId: kotlin.String? = null, @retrofit2.http.Field("grant_type") grantType: kotlin.String = "refresh_token"): Response<AuthenticateResponse>

    /**
     * Non-suspending version of the token refresh
     *
     * @return [Call]<[AuthenticateResponse]>
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun oauthTokenRefreshPostNotSuspend(@retrofit2.http.Field("client_id") clientId: kotlin.String, @retrofit2.http.Field("refresh_token") refreshToken: kotlin.String, @retrofit2.http.Field("selected_patient_id") selectedPatientId: kotlin.String? = null, @retrofit2.http.Field("grant_type") grantType: kotlin.String = "refresh_token"): Call<AuthenticateResponse>

}
