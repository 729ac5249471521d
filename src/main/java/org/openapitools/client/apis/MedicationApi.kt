package org.openapitools.client.apis

import org.openapitools.client.models.MedicationInfo

import retrofit2.Response

import retrofit2.http.POST

/**
 * The body is a bare JSON array of code strings; an empty list is sent as [].
 */
interface MedicationApi {
    /**
     * Patient medication info
     *
     * @param requestBody List of EPS SNOMED codes.
     * @return [Response]<[kotlin.collections.List<MedicationInfo>]>
     */
    @POST("medication/info")
    suspend fun medicationInfoPost(@retrofit2.http.Body requestBody: kotlin.collections.List<kotlin.String>): Response<kotlin.collections.List<MedicationInfo>>

}
