package org.openapitools.client.apis

import org.openapitools.client.models.LogEventData

import retrofit2.Response

import retrofit2.http.POST

/**
 * No device token header is sent; the call carries only the LogEventData body.
 */
interface LogEventApi {
    /**
     * Log specific events e.g device registration to generate auditable log
     *
     * @return [Response]<[Unit]>
     */
    @POST("log-event")
    suspend fun logEventPost(@retrofit2.http.Body logEvent: LogEventData): Response<Unit>

}
