/*
 * Retrofit suspend endpoints that list, tokenise and delete payment cards. Every call carries the
 * device token in the x-device-token header and returns the raw Response, leaving status checks to
 * the caller.
 */
package org.openapitools.client.apis

import org.openapitools.client.models.CardDetail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {
    /**
     * Retrofit leaves out the api-version header when apiVersion is null, so callers may pass null
     * here.
     */
    @GET("payments/cards")
    suspend fun paymentsCardsGet(@Header("x-device-token") deviceToken: String, @Header("api-version") apiVersion: String?): Response<List<CardDetail>>

    @POST("payments/tokenise-card")
    suspend fun paymentsTokeniseCardPost(@Header("x-device-token") deviceToken: String, @Body cardTokenisationRequest: org.openapitools.client.models.CardTokenisationRequest): Response<CardDetail>

    /**
              * Remove a card from your account
              * 
              * @param token 
              * @return [Unit]
              */
    @DELETE("payments/cards/{token}")
    suspend fun paymentsCardsDelete(@Path(value = "token") token: String, @Header("x-device-token") deviceToken: String): Response<Unit>

}
