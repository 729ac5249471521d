package org.openapitools.client.apis

import org.openapitools.client.models.NhsLoginTokenRequest

import retrofit2.Response

import retrofit2.http.POST

/**
 * RefreshResponse is not imported, so it resolves within this package. This call sends a body, not
 * form fields.
 */
interface NhsLoginExtendedApi {
    /**
     * Gets new token
     *
     * @param deviceToken Device token identifying device
     * @param request nhs-login token request body.
     * @return [Response]<[RefreshResponse]>
     */
    @POST("nhs-login/token")
    suspend fun nhsLoginTokenPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: NhsLoginTokenRequest): Response<RefreshResponse>

}
