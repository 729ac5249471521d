package org.openapitools.client.apis

import retrofit2.Response

import retrofit2.http.GET

/**
 * The body is declared as a nullable String, so callers must handle null.
 */
interface NhsLoginApi {
    /**
     * Gets the asserted login identity
     *
     * @return [Response]<[kotlin.String]>
     */
    @GET("nhs-login/asserted-login-identity")
    suspend fun nhsLoginAssertedLoginIdentity(): Response<kotlin.String?>

}
