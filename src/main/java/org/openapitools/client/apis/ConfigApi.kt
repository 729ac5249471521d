package org.openapitools.client.apis

import org.openapitools.client.models.ConfigResponse

import retrofit2.Response

import retrofit2.http.GET

/**
 * The non-null device token is always sent as the x-device-token header.
 */
interface ConfigApi {
    /**
     * Config
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[ConfigResponse]>
     */
    @GET("config")
    suspend fun configGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<ConfigResponse>

}
