/*
 * Posts one notification from a WorkManager background job. Builder writes every value into the
 * job's input Data under string keys. doWork reads those values back under the same keys and
 * builds an Intent for the named component, which it wraps in a PendingIntent. It then creates the
 * notification channel and posts the notification through ConversionReminder. Renaming a key on
 * only one side leaves the worker reading defaults.
 */
package com.meldenia.prescriptions.workers

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.getPendingIntentFlags
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class NotificationWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val inputData: Data = workerParams.inputData
        // Missing int keys read as 0 and missing string keys as an empty string, so an unset value
        // turns into a zero resource id or an empty channel id and component.
        val title = inputData.getInt("title", 0)
        val content = inputData.getInt("content", 0)
        val icon = inputData.getInt("icon", 0)
        val channelId = inputData.getString("channel_id") ?: ""
        val channelTitle = inputData.getInt("channel_title", 0)
        val channelDescription = inputData.getInt("channel_desc", 0)
        val channelImportance = inputData.getInt("channel_importance", 0)
        val notificationId = inputData.getInt("notification_id", 0)
        val component = inputData.getString("component") ?: ""
        // Stays null when the key is absent, in which case the intent gets no extras.
        val intentExtras = inputData.getString("intent_extras")

        // ComponentName(context, component) pairs this app's package with the class name held in
        // component.
        val intent = Intent().apply { setComponent(ComponentName(context, component)) }
        intentExtras?.let {
            // Each JSON value is cast to Boolean, so {"open":true} adds the extra open=true, while
            // a string or number value makes the cast throw out of doWork.
            val json = JSONObject(it)
            json.keys().forEach { key ->
                intent.putExtra(key, json.get(key) as Boolean)
            }
        }
        // Request code 0 is used for every notification this worker posts.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            getPendingIntentFlags()
        )

        // The channel is created first because the notification posted next refers to it by
        // channelId.
        ConversionReminder.createChannel(
            context, channelId, channelTitle, channelDescription, channelImportance
        )
        ConversionReminder.showNotificationById(
            context, notificationId, channelId, title, content, pendingIntent, icon
        )
        // Success is returned only once both calls above have returned; an exception thrown
        // earlier leaves doWork without a result.
        return Result.success()
    }

    /**
     * Fills a Data.Builder under the same keys that doWork reads. Each setter returns this Builder
     * so that calls can be chained.
     */
    class Builder {

        private val dataBuilder = Data.Builder()

        fun setTitle(title: Int): Builder = apply { dataBuilder.putInt("title", title) }

        fun setContent(content: Int): Builder =
            apply { dataBuilder.putInt("content", content) }

        fun setIcon(icon: Int): Builder =
            apply { dataBuilder.putInt("icon", icon) }

        fun setChannelId(channelId: String): Builder =
            apply { dataBuilder.putString("channel_id", channelId) }

        fun setChannelTitle(channelTitle: Int): Builder =
            apply { dataBuilder.putInt("channel_title", channelTitle) }

        fun setChannelDescription(channelDescription: Int): Builder =
            apply { dataBuilder.putInt("channel_desc", channelDescription) }

        fun setChannelImportance(channelImportance: Int): Builder =
            apply { dataBuilder.putInt("channel_importance", channelImportance) }

        fun setNotificationId(notificationId: Int): Builder =
            apply { dataBuilder.putInt("notification_id", notificationId) }

        fun setComponent(component: String): Builder =
            apply { dataBuilder.putString("component", component) }

        /**
         * Builds a one-time NotificationWorker request that carries the collected data and is
         * tagged with name. For example, ("reminder", 2, TimeUnit.HOURS) lets doWork run no
         * earlier than two hours after the request is enqueued.
         */
        fun buildRequest(name: String, delay: Long, unit: TimeUnit): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInitialDelay(delay, unit)
                .setInputData(dataBuilder.build())
                .addTag(name)
                .build()
        }
    }

    companion object
}
