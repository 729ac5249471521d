/*
 * Retrofit interface with one suspend GET on messages, returning the Response that wraps a Message
 * list.
 */
package org.openapitools.client.apis

import org.openapitools.client.models.Message

import retrofit2.Response

import retrofit2.http.GET

interface MessageApi {
    /**
     * Message list
     *
     * @return [Response]<[kotlin.collections.List<Message>]>
     */
    @GET("messages")
    suspend fun messagesGet(): Response<kotlin.collections.List<Message>>

}
