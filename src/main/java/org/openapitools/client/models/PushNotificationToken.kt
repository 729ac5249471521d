package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * @param appUuid App UUID
 * @param androidPushToken Android push notification token
 * @param iosPushToken iOS push notification token
 * @param pushNotificationsEnabled Flag that indicates whether push notifications are enabled
 */

data class PushNotificationToken (

    /* App UUID */
    @SerializedName("app_uuid")
    val appUuid: kotlin.String,

    /* Android push notification token */
    @SerializedName("android_push_token")
    val androidPushToken: kotlin.String?,

    /* iOS push notification token */
    @SerializedName("ios_push_token")
    val iosPushToken: kotlin.String?,

    /* Flag that indicates whether push notifications are enabled */
    @SerializedName("push_notifications_enabled")
    val pushNotificationsEnabled: kotlin.Boolean?

) : Serializable
{
    // Unlike the other models here, no field has a default: appUuid must be non-null, and the
    // nullable fields must still be passed, even as null.
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
