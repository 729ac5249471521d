/*
 * Retrofit suspend endpoints for sign-in requests by email or mobile and their verify
 * counterparts. The two request posts return a TokenValidityResponse, and the verify posts return
 * only a status. Each call sends the device token in the x-device-token header.
 */
package org.openapitools.client.apis

import org.openapitools.client.models.TokenValidityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SigninApi {
    /**
     * noRedirect defaults to null, and Retrofit drops a null query parameter. Callers therefore
     * get the plain URL unless they pass a value.
     */
    @POST("signin/email/verify")
    suspend fun signinEmailVerifyPost(@Header("x-device-token") deviceToken: String, @Body signinEmailVerifyPost: org.openapitools.client.models.SigninEmailVerifyPost, @Query("noRedirect") noRedirect: Boolean? = null): Response<Unit>

    @POST("signin/email")
    suspend fun signinEmailPost(@Header("x-device-token") deviceToken: String, @Body signinEmailPost: org.openapitools.client.models.SigninEmailPost): Response<TokenValidityResponse>

    @POST("signin/mobile/verify")
    suspend fun signinMobileVerifyPost(@Header("x-device-token") deviceToken: String, @Body signinMobileVerifyPost: org.openapitools.client.models.SigninMobileVerifyPost, @Query("noRedirect") noRedirect: Boolean? = null): Response<Unit>

    @POST("signin/mobile")
    suspend fun signinMobilePost(@Header("x-device-token") deviceToken: String, @Body signinMobilePost: org.openapitools.client.models.SigninMobilePost): Response<TokenValidityResponse>

}
