package org.openapitools.client.apis

import org.openapitools.client.models.ChangeEmailRequestBody
import org.openapitools.client.models.ConsentV2
import org.openapitools.client.models.CoopUserInfoResponse
import org.openapitools.client.models.CoopUserUpdateEmailRequest
import org.openapitools.client.models.CoopUserUpdateMobileRequest
import org.openapitools.client.models.IntercomResponse
import org.openapitools.client.models.OtpVerify
import org.openapitools.client.models.PatientsConsentGet200Response
import org.openapitools.client.models.SelectedPharmacy
import org.openapitools.client.models.SelectedPharmacyResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface CoopUserApi {
    /**
     * Get user consent
     * Returns the consent for the user.
     *
     * @param deviceToken Device token identifying device
     * @param apiVersion Major version of the API to make a call to
     * @return [Response]<[PatientsConsentGet200Response]>
     */
    @GET("coopuser/consent")
    suspend fun coopUserConsentGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Header("api-version") apiVersion: kotlin.String?): Response<PatientsConsentGet200Response>

    /**
     * Partial update for user consent
     * Updates the consent for the user.
     *
     * @param deviceToken Device token identifying device
     * @param consent The after payload to be applied
     * @return [Response]<[Unit]>
     */
    @PATCH("coopuser/consent")
    suspend fun coopUserConsentPatch(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body consent: ConsentV2): Response<Unit>

    /**
     * Request deletion of the user
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/request-deletion")
    suspend fun coopUserDeleterequestPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<Unit>

    /**
     * Update user email: Requesting an email change
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/email/change-request")
    suspend fun coopuserEmailChangeRequest(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: ChangeEmailRequestBody): Response<Unit>

    /**
     * Update user email: Verify OTP
     *
     * @param deviceToken Device token identifying device
     * @param otp The OTP code
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/email/change-request/verify")
    suspend fun coopuserEmailChangeRequestVerify(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body otp: OtpVerify): Response<Unit>

    /**
     * Update user email: Change Email without verification
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/email")
    suspend fun coopuserEmailPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: CoopUserUpdateEmailRequest): Response<Unit>

    /**
     * Update user email: Verify Email
     * Verify OTP.
     *
     * @param deviceToken Device token identifying device
     * @param otp The OTP code
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/email/verify")
    suspend fun coopuserEmailVerifyPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body otp: OtpVerify): Response<Unit>

    /**
     * Get user info
     * Returns the user info.
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[CoopUserInfoResponse]>
     */
    @GET("coopuser/info")
    suspend fun coopuserInfoGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<CoopUserInfoResponse>

    /**
     * Get user identification for Intercom
     *
     * @param platform Client platform
     * @param deviceToken Device token identifying device
     * @param apiVersion Major version of the API to make a call to
     * @return [Response]<[IntercomResponse]>
     */
    @GET("coopuser/intercom")
    suspend fun coopuserIntercomGet(@retrofit2.http.Query("platform") platform: kotlin.String, @retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Header("api-version") apiVersion: kotlin.String?): Response<IntercomResponse>

    /**
     * Update user mobile number: Requesting a change
     * Requests mobile number change by placing an empty POST request.
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/mobile/change-request")
    suspend fun coopuserMobileChangeRequest(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<Unit>

    /**
     * Update user mobile: Verify OTP
     *
     * @param deviceToken Device token identifying device
     * @param otp The OTP code
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/mobile/change-request/verify")
    suspend fun coopuserMobileChangeRequestVerify(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body otp: OtpVerify): Response<Unit>

    /**
     * Update user mobile number - Change Mobile Number without verification
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/mobile")
    suspend fun coopuserMobilePost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: CoopUserUpdateMobileRequest): Response<Unit>

    /**
     * Update user mobile number verify
     * Verify OTP.
     *
     * @param deviceToken Device token identifying device
     * @param otp The OTP code
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/mobile/verify")
    suspend fun coopuserMobileVerifyPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body otp: OtpVerify): Response<Unit>

    /**
     * Gets the selected pharmacy details
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[SelectedPharmacyResponse]>
     */
    @GET("coopuser/selected-pharmacy")
    suspend fun coopuserSelectedPharmacyGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<SelectedPharmacyResponse>

    /**
     * Sets the selected pharmacy details
     *
     * @param deviceToken Device token identifying device
     * @param pharmacy SelectedPharmacy containing new pharmacy details.
     * @return [Response]<[Unit]>
     */
    @POST("coopuser/selected-pharmacy")
    suspend fun coopuserSelectedPharmacyPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body pharmacy: SelectedPharmacy): Response<Unit>

}
