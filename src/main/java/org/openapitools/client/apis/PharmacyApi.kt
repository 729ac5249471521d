package org.openapitools.client.apis

import org.openapitools.client.models.DirectDeliveryPharmaciesInRangeResponse
import org.openapitools.client.models.PharmacyApiPharmacyCloseDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit URL-encodes postcodes and ODS codes placed in the path, so a space in a postcode is
 * escaped rather than splitting the URL. A null apiVersion leaves the header off, and a null
 * directDelivery leaves the query parameter off. Callers must check the Response status before
 * trusting the body.
 */
interface PharmacyApi {

    /**
     * Where is your direct delivery service available
     * 
     * @param deliveryPostcode The delivery postcode to check
     * @param apiVersion 
     * @return [DirectDeliveryPharmaciesInRangeResponse]
     */
    @GET("pharmacies/direct-delivery-range-of/{deliveryPostcode}")
    suspend fun directDeliveryPharmaciesInRangeOfPostcode(@Path(value = "deliveryPostcode") deliveryPostcode: String, @Header("api-version") apiVersion: String?): Response<DirectDeliveryPharmaciesInRangeResponse>


    /**
     * Can a pharmacy deliver to the postcode?
     * 
     * @param odsCode The pharmacy to check
     * @param postcode The delivery postcode to check
     * @param directDelivery Checks if the triggered delivery is a direct delivery request (optional)
     * @return [Boolean]
     */
    @GET("pharmacies/{odsCode}/in-delivery-range-of/{postcode}")
    suspend fun pharmacyInRangeOfPostcode(@Path(value = "odsCode") odsCode: String, @Path(value = "postcode") postcode: String, @Query("direct_delivery") directDelivery: Boolean?): Response<Boolean>


    /**
     * Get pharmacy name and details by ODS Code
     * 
     * @param odsCode 
     * @return [PharmacyApiPharmacyCloseDetails]
     */
    @GET("pharmacies/{odsCode}")
    suspend fun pharmacyGet(@Path(value = "odsCode") odsCode: String): Response<PharmacyApiPharmacyCloseDetails>

}
