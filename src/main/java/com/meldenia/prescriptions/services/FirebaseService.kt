/*
 * Receives Firebase push messages and token refreshes for the app. Pushes that Intercom recognises
 * are passed to its client and go no further. Other messages have their notification_type and
 * notification_data read from the data map. If the message also carries a notification block,
 * showNotification builds a notification that opens SplashActivity. The type decides whether the
 * intent gets extras and which notification id is used. A refreshed token is sent to both Intercom
 * and AppsFlyer.
 */
package com.meldenia.prescriptions.services

import android.app.PendingIntent
import android.content.Intent
import com.appsflyer.AppsFlyerLib
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.model.NotificationChannels
import com.meldenia.prescriptions.model.NotificationType
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.getPendingIntentFlags
import com.meldenia.prescriptions.utils.splitIfAtLeast
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.push.IntercomPushClient

class FirebaseService : FirebaseMessagingService() {

    /**
     * One client per service instance, used both to recognise and handle Intercom pushes and to
     * register new tokens.
     */
    private val intercomClient = IntercomPushClient()

    private fun showNotification(
        notificationType : NotificationType,
        notificationData : String?,
        notification : RemoteMessage.Notification
    ) {
        // A message that names no channel is posted on the order updates channel.
        val channelId : String = notification.channelId ?: NotificationChannels.OrderUpdates.id
        val intent = Intent(this, SplashActivity::class.java)
        val viewId : Int
        // Only ORDER_STATUS_UPDATE puts the type and data into the intent and uses
        // LOCAL_NOTIFICATION_ID. Every other type, NONE included, opens the splash screen with no
        // extras under CLEVER_TAP_NOTIFICATION_ID.
        if (notificationType == NotificationType.ORDER_STATUS_UPDATE) {
            intent.putExtra(NOTIFICATION_TYPE, notificationType.name)
            intent.putExtra(NOTIFICATION_DATA, notificationData)
            viewId = LOCAL_NOTIFICATION_ID
        } else {
            viewId = CLEVER_TAP_NOTIFICATION_ID
        }

        // Every notification uses request code 0 and the same target activity, so they all share
        // one PendingIntent slot. Which extras a tap delivers therefore depends on
        // getPendingIntentFlags().
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent,
            getPendingIntentFlags()
        )
        // The first element of the split becomes the title and the second becomes the text. A null
        // body makes title null, so the title falls back to the app name and the text is empty.
        val title = notification.body?.splitIfAtLeast("\n", 2)
        val titleText = title?.get(0) ?: getString(StringResourceIds.app_name)
        val bodyText = title?.get(1) ?: ""
        ConversionReminder.showNotification(this, viewId, channelId, titleText, bodyText, pendingIntent)
    }

    override fun onMessageReceived(remoteMessage : RemoteMessage) {
        Logger.log(FIREBASE_TAG, "From: ${remoteMessage.from}")

        // Intercom pushes are handled by the Intercom SDK.
        val data = remoteMessage.data
        if (intercomClient.isIntercomPush(data)) {
            intercomClient.handlePush(this.application, data)
            return
        }
        // Stays NONE when the data map is empty or the type key is absent.
        var notificationType : NotificationType = NotificationType.NONE
        var notificationData : String? = null
        if (remoteMessage.data.isNotEmpty()) {
            Logger.log(FIREBASE_TAG, "Message data payload: ${remoteMessage.data}")
            notificationData = remoteMessage.data[NOTIFICATION_DATA]
            // valueOf needs the exact constant name, so a value such as "order_status_update"
            // throws and the type resets to NONE rather than crashing the service.
            try {
                notificationType = remoteMessage.data[NOTIFICATION_TYPE]?.let {
                    NotificationType.valueOf(it)
                } ?: NotificationType.NONE
            } catch (e : Exception) {
                notificationType = NotificationType.NONE
            }
        }

        // Check if message contains a notification payload.
        val notification = remoteMessage.notification
        // A data-only message shows nothing; its parsed type and data are simply dropped.
        if (notification != null) {
            Logger.log(FIREBASE_TAG, "Message Notification Body: ${notification.body}")
            showNotification(notificationType, notificationData, notification)
        }
    }

    override fun onNewToken(refreshedToken : String) {
        intercomClient.sendTokenToIntercom(application, refreshedToken)
        Logger.log(FIREBASE_TAG, "onNewToken $refreshedToken")

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, refreshedToken)
    }

    companion object {
        private const val FIREBASE_TAG = "Firebase"
        /**
         * The same keys name the incoming data fields and the intent extras, so a tapped
         * notification hands SplashActivity the values exactly as they arrived.
         */
        private const val NOTIFICATION_TYPE = "notification_type"
        private const val NOTIFICATION_DATA = "notification_data"
        private const val LOCAL_NOTIFICATION_ID = 1002
        private const val CLEVER_TAP_NOTIFICATION_ID = 1001
    }
}
