/*
 * Retrofit suspend endpoints for account creation. A full signup returns a SignupResponse, while
 * the mobile and basic email signups return a TokenValidityResponse. There is also a mobile verify
 * step, a link-new request, and a coopuser token and verify pair. Every call puts the device token
 * in the x-device-token header and returns the raw Response; calls typed Unit carry only a status.
 */
package org.openapitools.client.apis

import org.openapitools.client.models.SignupResponse
import org.openapitools.client.models.TokenValidityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SignupApi {
    @POST("signup")
    suspend fun signupPost(
        @Header("x-device-token") deviceToken: String, @Body signupPost: org.openapitools.client.models.SignupPost
    ): Response<SignupResponse>

    @POST("signup/mobile/verify")
    suspend fun signupMobileVerifyPost(
        @Header("x-device-token") deviceToken: String,
        @Body signupMobileVerifyPost: org.openapitools.client.models.SignupMobileVerifyPost
    ): Response<Unit>

    @POST("signup/mobile")
    suspend fun signupMobilePost(
        @Header("x-device-token") deviceToken: String,
        @Body signupMobilePost: org.openapitools.client.models.SignupMobilePost
    ): Response<TokenValidityResponse>

    @POST("signup/link/new")
    suspend fun signupLinkNewPost(
        @Header("x-device-token") deviceToken: String,
        @Body signupLinkNewPost: org.openapitools.client.models.SignupLinkNewPost
    ): Response<Unit>

    @POST("signup/email/basic")
    suspend fun signupEmailBasicPost(
        @Header("x-device-token") deviceToken: String,
        @Body signupEmailBasic: org.openapitools.client.models.SignupEmailBasic
    ): Response<TokenValidityResponse>

    /**
     * Reuses the SignInEmailRequest body but posts to coopuser/token, returning a
     * TokenValidityResponse like the email and mobile signups.
     */
    @POST("coopuser/token")
    suspend fun coopuserTokenPost(
        @Header("x-device-token") deviceToken: String,
        @Body signInEmailRequest: org.openapitools.client.models.SignInEmailRequest
    ): Response<TokenValidityResponse>

    /**
     * Shares the SigninEmailVerifyPost body type with the email verify call in SigninApi, but has
     * no noRedirect query parameter.
     */
    @POST("coopuser/token/verify")
    suspend fun coopuserTokenVerifyPost(
        @Header("x-device-token") deviceToken: String,
        @Body signinEmailVerifyPost: org.openapitools.client.models.SigninEmailVerifyPost
    ): Response<Unit>

}
