/*
 * Exercises the app's notification paths on the host: channel creation at launch,
 * FirebaseService.onMessageReceived fed hand-built RemoteMessage bundles, and SMSBroadcastReceiver
 * fed retriever broadcasts. It also checks push-token registration by reading back what the
 * backend received. push() builds a bundle with or without a notification part and idles so the
 * service's work completes before the assertions. deviceRegisteredForPush seeds the messaging
 * SDK's token store through reflection so a token is already held at sign-in. Posted notifications
 * are read by id from the shadowed NotificationManager.
 */
package com.meldenia.prescriptions.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.meldenia.prescriptions.ui.util.SMSBroadcastReceiver
import com.google.firebase.messaging.RemoteMessage
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.services.FirebaseService
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Notification channels, pushes, SMS codes and push registration (the local reminder runs from NHS login: NhsLoginTest). */
class NotificationsTest : AppTestSupport() {
    /**
     * Getters rather than stored values, so each access reads the current test's application and
     * its manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The start creates the app's notification channels. */
    @Test
    fun startCreatesTheNotificationChannels() {
        launch()
        val channels = manager.notificationChannels.associate { it.id to it.name.toString() }
        // Compared as a set: a missing or extra channel id fails, while order does not matter.
        assertEquals(setOf("push_notification", "intercom_new_chats_channel", "intercom_chat_replies_channel", "intercom_actions_channel"), channels.keys)
        assertTrue(channels.toString(), channels.values.all { it.isNotBlank() })
    }

    /** An order-update push is shown on its channel with its first line as title, and a tap opens the app through the splash. */
    @Test
    fun orderUpdatePushIsShownAndOpensTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch()
        push(body = "Your order is ready\nCollect it from your pharmacy.", type = "ORDER_STATUS_UPDATE",
            data = """{"orderId":"ord-1","patientId":"p-1"}""")
        // Id 1002 is where the order-update push lands here; !! fails the test if nothing was
        // posted.
        val n = shadowOf(manager).getNotification(1002)!!
        // The body is split at its newline: "Your order is ready" becomes the title and the
        // remaining line becomes the text.
        assertEquals("Your order is ready", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Collect it from your pharmacy.", n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        assertEquals("push_notification", n.channelId)
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("ORDER_STATUS_UPDATE", tap.getStringExtra("notification_type"))
        // Sending the PendingIntent queues the splash start; follow() then runs the launch chain,
        // which ends on LandingActivity because nobody signed in.
        n.contentIntent.send()
        follow()
        assertTrue(current is LandingActivity)
    }

    /**
     * The rules a push's data rests on: a given channel is used; a type the app doesn't know, or none, opens the
     * app without order data under the other id; a body without a title line falls back to the app's name; a
     * push without a notification part, or without the permission, shows nothing.
     */
    @Test
    fun pushDataPicksTitleChannelAndTarget() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // No launch() here: the push is handled by the service alone.
        push(body = "Hello\nNews for you.", type = "SOMETHING_NEW", channel = "intercom_actions_channel")
        val other = shadowOf(manager).getNotification(1001)!!
        assertEquals("intercom_actions_channel", other.channelId)
        // An unknown type is posted under id 1001, and its tap intent carries no
        // notification_type, so the app opens without order data.
        assertNull(shadowOf(other.contentIntent).savedIntent.getStringExtra("notification_type"))
        assertNull(shadowOf(manager).getNotification(1002))

        // No type and a one-line body: posted under 1001 again, titled with the app's label
        // because there is no separate title line.
        push(body = "One line only")
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(),
            shadowOf(manager).getNotification(1001)!!.extras.getString(Notification.EXTRA_TITLE))

        // Cleared so the final count reflects only the two pushes that follow.
        manager.cancelAll()
        // With body null, push() leaves out the notification keys, so nothing is shown even with
        // the permission granted.
        push(body = null, type = "ORDER_STATUS_UPDATE", data = "{}")
        // The permission is denied before a full order push, which also shows nothing, so the
        // count stays 0.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(body = "Your order is ready\nCollect it.", type = "ORDER_STATUS_UPDATE", data = "{}")
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    /** The receiver hands on the first six digits in a retrieved SMS, and nothing for a short code or a timeout. */
    @Test
    fun smsCodeIsTheFirstSixDigits() {
        // got collects every code the listener receives, in order.
        val got = mutableListOf<String>()
        val receiver = SMSBroadcastReceiver().apply {
            listener = object : SMSBroadcastReceiver.CodeReceivedListener {
                override fun onCodeReceived(code: String) { got += code }
            }
        }
        // Registered on the application for the retriever's action so that sendBroadcast reaches
        // it.
        app.registerReceiver(receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), Context.RECEIVER_EXPORTED)
        fun sms(status: Int, text: String?) {
            app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
            // Idling after each broadcast delivers it before the next one is sent.
            idle(2)
        }
        // The first six-digit run, 482913, is handed on; the other text after it plays no part.
        sms(CommonStatusCodes.SUCCESS, "<#> Your sign-in code is 482913. Don't share it. FA+9qCX9VSu")
        // Only five digits, so no code is handed on.
        sms(CommonStatusCodes.SUCCESS, "Code 12345 expires in 10 minutes")
        // Seven digits: the first six, 123456, are handed on.
        sms(CommonStatusCodes.SUCCESS, "Your code is 1234567")
        // A timeout with no message hands nothing on, leaving exactly two codes in got.
        sms(CommonStatusCodes.TIMEOUT, null)
        assertEquals(listOf("482913", "123456"), got)
    }

    /**
     * Signed in and unlocked, the app registers this device for push (PUT notifications/push-token) with the
     * token the messaging SDK holds for it, and whether its order-update notifications are on.
     */
    @Test
    fun unlockRegistersThePushToken() {
        // Seeded before signIn, so the token is already held when unlocking registers the device.
        deviceRegisteredForPush("fcm-device-token-1")
        signIn()
        // pushTokenOf gives the JSON body the backend received, or null; falling back to "{}"
        // makes the fields read as null and fail the equals below.
        val sent = JsonParser.parseString(backend.pushTokenOf("alex.taylor@example.com") ?: "{}").asJsonObject
        assertEquals("fcm-device-token-1", sent["android_push_token"]?.asString)
        assertEquals(true, sent["push_notifications_enabled"]?.asBoolean)
    }

    /**
     * What Play services' registration leaves on a device: the messaging SDK's own store holds the token it got,
     * and its getToken answers from there (saved through the SDK's own Store, so its format stays the SDK's).
     */
    private fun deviceRegisteredForPush(token: String) {
        // Local helper: finds a declared, possibly private method by name and parameter types and
        // makes it callable.
        fun Class<*>.method(name: String, vararg types: Class<*>) = getDeclaredMethod(name, *types).apply { isAccessible = true }
        val messaging = FirebaseMessaging.getInstance()
        val type = FirebaseMessaging::class.java
        // getStore is static, hence the null receiver.
        val store = type.method("getStore", Context::class.java).invoke(null, app)
        val metadata = type.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)
        val sender = metadata.javaClass.method("getDefaultSenderId", FirebaseApp::class.java).invoke(null, FirebaseApp.getInstance())
        val version = metadata.javaClass.method("getAppVersionCode").invoke(metadata)
        val s = String::class.java
        // The token is saved under the SDK's own subtype, default sender id and app version code,
        // all read from the SDK itself.
        store.javaClass.method("saveToken", s, s, s, s).invoke(store, type.method("getSubtype").invoke(messaging), sender, token, version)
    }

    private fun push(body: String?, type: String? = null, data: String? = null, channel: String? = null) {
        val b = Bundle().apply {
            putString("from", "1234567890")
            // The notification keys are added only when there is a body; without them
            // RemoteMessage carries no notification part, which is how a data-only push is built.
            if (body != null) {
                putString("gcm.n.e", "1")
                putString("gcm.n.body", body)
                channel?.let { putString("gcm.n.android_channel_id", it) }
            }
            type?.let { putString("notification_type", it) }
            data?.let { putString("notification_data", it) }
        }
        // A fresh service instance is built and created for each push, so its onCreate has run
        // before the message arrives.
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(b))
        idle(5)
    }
}
