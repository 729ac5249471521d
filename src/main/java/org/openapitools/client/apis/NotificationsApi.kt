package org.openapitools.client.apis

import org.openapitools.client.models.PushNotificationToken

import retrofit2.Response

import retrofit2.http.PUT

/**
 * The push token goes in the body. The device it belongs to is named only by the x-device-token
 * header.
 */
interface NotificationsApi {
    /**
     * Add push notification token
     *
     * @param deviceToken Device token identifying device
     * @param pushToken Firebase Cloud Messaging push notification token.
     * @return [Response]<[Unit]>
     */
    @PUT("notifications/push-token")
    suspend fun notificationsPushTokenPut(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body pushToken: PushNotificationToken): Response<Unit>

}
