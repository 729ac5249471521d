/*
 * Registers one notification channel per NotificationChannels entry, each with default importance
 * and its title and description resources. On older Android versions it does nothing.
 */
package com.meldenia.prescriptions.engine.usecase

import android.app.Application
import android.os.Build
import com.meldenia.prescriptions.model.NotificationChannels
import com.meldenia.prescriptions.utils.ConversionReminder

class CreateNotificationChannelsUseCase(
    private val context: Application
) : InitNotificationChannelsUseCase {

    override fun execute() {
        // The channel APIs exist only from API 26 (O), so calling them earlier would fail.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        NotificationChannels.entries.forEach { channel ->
            ConversionReminder.createChannel(
                context = context,
                id = channel.id,
                nameRes = channel.title,
                descriptionRes = channel.description,
                importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            )
        }
    }
}
