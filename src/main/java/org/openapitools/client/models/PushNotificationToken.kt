package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * @param appUuid App UUID
 * @param androidPushToken Android push notification token
 * @param iosPushToken iOS push notification token
 * @param pushNotificationsEnabled Flag that indicates whether push notifications are enabled
 */

data class PushNotificationToken (

    /* App UUID */
    @c_2("app_uuid")
    val appUuid: kotlin.String,

    /* Android push notification token */
    @c_2("android_push_token")
    val androidPushToken: kotlin.String?,

    /* iOS push notification token */
    @c_2("ios_push_token")
    val iosPushToken: kotlin.String?,

    /* Flag that indicates whether push notifications are enabled */
    @c_2("push_notifications_enabled")
    val pushNotificationsEnabled: kotlin.Boolean?

) : Serializable
{
    // Unlike the other models here, no field has a default: appUuid must be non-null, and the
    // nullable fields must still be passed, even as null.
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
