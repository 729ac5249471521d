package org.openapitools.client.apis

import org.openapitools.client.models.Address
import org.openapitools.client.models.Pharmacy

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The device token is nullable here, unlike elsewhere. With null, Retrofit omits the
 * x-device-token header, and it likewise drops any null query parameter, so length, numark_only
 * and rowlands_only are only sent when set. Path values such as postcode are URL-encoded, so a
 * space becomes %20.
 */
interface FinderApi {
    /**
     * Address search
     *
     * @param postcode Valid GB postcode
     * @param deviceToken Device token identifying device
     * @return [Response]<[kotlin.collections.List<Address>]>
     */
    @GET("addresses/postcode/{postcode}")
    suspend fun addressesPostcodeGet(@Path("postcode") postcode: kotlin.String, @retrofit2.http.Header("x-device-token") deviceToken: kotlin.String?): Response<kotlin.collections.List<Address>>

    /**
     * Get pharmacy by ODS code
     *
     * @param odsCode The code of the Pharmacy to get.
     * @param numarkOnly Flag sent as the numark_only query parameter.
     * @return [Response]<[Pharmacy]>
     */
    @GET("pharmacies/odscode/{odsCode}")
    suspend fun pharmaciesOdsCodeGet(@Path("odsCode") odsCode: kotlin.String, @Query("numark_only") numarkOnly: kotlin.Boolean? = null): Response<Pharmacy>

    /**
     * Pharmacy search
     *
     * @param postcode Valid GB postcode
     * @param deviceToken Device token identifying device
     * @return [Response]<[kotlin.collections.List<Pharmacy>]>
     */
    @GET("pharmacies/postcode/{postcode}")
    suspend fun pharmaciesPostcodeGet(@Path("postcode") postcode: kotlin.String, @retrofit2.http.Header("x-device-token") deviceToken: kotlin.String?, @Query("length") length: kotlin.Int?, @Query("numark_only") numarkOnly: kotlin.Boolean?, @Query("rowlands_only") rowlandsOnly: kotlin.Boolean?): Response<kotlin.collections.List<Pharmacy>>

}
