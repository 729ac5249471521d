/*
 * Posts local notifications and manages a delayed conversion reminder through WorkManager.
 * createChannel registers a channel on API 26 and above. isChannelEnabled reports whether the
 * app's notifications and the OrderUpdates channel can reach the user. showNotificationById
 * resolves string resources and hands off to showNotification, which posts only when
 * POST_NOTIFICATIONS is granted. scheduleConversionReminder enqueues a NotificationWorker request
 * built with conversionChannelId, and recordConversion cancels all work tagged with that same
 * value, so the two must keep sharing it.
 */
package com.meldenia.prescriptions.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.model.NotificationChannels
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import com.meldenia.prescriptions.workers.NotificationWorker
import java.util.concurrent.TimeUnit

class ConversionReminder {
    companion object {
        /**
         * Serves as the WorkManager tag, not as a notification channel id; scheduling passes it to
         * buildRequest and recordConversion cancels by it.
         */
        private val conversionChannelId = "conversionReminder"

        /**
         * Older API levels have no notification channels, so the call does nothing there. Creating
         * a channel whose id already exists updates its name and description rather than adding a
         * second one.
         */
        fun createChannel(
            context: Context,
            id: String,
            nameRes: Int,
            descriptionRes: Int,
            importance: Int
        ) {
            // Only create the channel if the API level is >= 26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = NotificationManagerCompat.from(context)

                val channel = NotificationChannel(
                    id,
                    context.getString(nameRes),
                    importance,
                ).apply {
                    description = context.getString(descriptionRes)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }

        /**
         * Returns false if app notifications are off, if the OrderUpdates channel has not been
         * registered, or if its importance is IMPORTANCE_NONE. On API 28 and above it also returns
         * false when the channel's group is blocked. Otherwise it returns true.
         */
        fun isChannelEnabled(context: Context): Boolean {
            val notificationManager = NotificationManagerCompat.from(context)

            // Check if the order updates channel is blocked or the app's notifications are disabled
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Pre-oreo devices just check if the app has notifications enabled at all
                notificationManager.areNotificationsEnabled()
            } else {
                if (!notificationManager.areNotificationsEnabled()) {
                    // App's overall notifications are disabled
                    return false
                }
                val channel =
                    notificationManager.notificationChannels.find { it.id == NotificationChannels.OrderUpdates.id }
                        ?: // This channel hasnt been registered yet
                        return false
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
                // Channel groups can only be blocked from API 28, so the group check is skipped
                // below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    notificationManager.getNotificationChannelGroup(channel.group)?.let {
                        if (it.isBlocked) {
                            // Group that this notification belongs to is blocked
                            return false
                        }
                    }
                }
                true
            }
        }

        /**
         * For callers that hold string resource ids; it resolves both with the given context
         * before posting.
         */
        fun showNotificationById(
            context: Context,
            id: Int,
            channelId: String,
            titleId: Int,
            messageId: Int,
            clickAction: PendingIntent,
            icon: Int,
        ) {
            val message = context.getString(messageId)
            val title = context.getString(titleId)
            showNotification(context, id, channelId, title, message, clickAction, icon)
        }

        /**
         * Posting with an id that is already showing replaces that notification instead of adding
         * another.
         */
        fun showNotification(
            context: Context,
            id: Int,
            channelId: String,
            title: CharSequence,
            message: CharSequence,
            clickAction: PendingIntent,
            icon: Int = DrawableIds.notificationIcon,
        ) {
            // Do not bother showing the notification unless we actually have permission
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The call returns silently here, so callers get no signal that nothing was
                // posted.
                return
            }

            val builder = NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(icon)
                setStyle(NotificationCompat.BigTextStyle())
                setContentTitle(title)
                setContentText(message)
                setContentIntent(clickAction)
                // Auto-cancel removes the notification once the user taps it and clickAction
                // fires.
                setAutoCancel(true)
                color = ContextCompat.getColor(context, ColorRes.notificationColor)
            }.build()

            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(id, builder)
        }

        /**
         * The user has converted (finished linking their account), so the pending reminder is
         * dropped.
         */
        fun recordConversion(context: Context) {
            // Cancels every request carrying the tag, including one already running; with none
            // pending the call has no effect.
            WorkManager.getInstance(context).cancelAllWorkByTag(conversionChannelId)
        }

        /**
         * Each call enqueues a new request instead of replacing an earlier one, so two calls
         * schedule two reminders. recordConversion clears all of them by tag.
         */
        fun scheduleConversionReminder(context: Context) {
            val workManager = WorkManager.getInstance(context)

            // Schedule a conversion reminder notification to be shown in 14 days time.
            NotificationWorker.Builder()
                .apply {
                    setChannelId("conversion_reminder")
                    setIcon(DrawableIds.notificationIcon)
                    setChannelTitle(StringResourceIds.conversionReminderChannelName)
                    setChannelDescription(StringResourceIds.conversionReminderChannelName)
                    setChannelImportance(NotificationManager.IMPORTANCE_DEFAULT)
                    setTitle(StringResourceIds.conversionReminderTitle)
                    setContent(StringResourceIds.conversionReminderContent)
                    setComponent(SplashActivity::class.java.name)
                    setNotificationId(1004)
                }.buildRequest(conversionChannelId, 14, TimeUnit.DAYS).also {
                    workManager.enqueue(it)
                }
        }
    }
}
