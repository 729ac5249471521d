/*
 * Fetches a push token from firebaseWrapper and stores it, together with
 * preferenceRepository.title and the given flag, through StorePushNotificationTokenCommand. If the
 * token request fails, its error is returned at once and the command is never run.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.CheckoutFlow
import com.meldenia.prescriptions.engine.commands.notification.StorePushNotificationTokenCommand
import com.meldenia.prescriptions.ui.util.ScreenState
import org.openapitools.client.models.PushNotificationToken

class StorePushNotificationTokenUseCaseImpl(
    private val firebaseWrapper: CheckoutFlow,
    private val preferenceRepository: ScreenState,
    private val storePushNotificationTokenCommand: StorePushNotificationTokenCommand
) : FlagUpdater {

    override suspend fun update(flag: Boolean): Result<Unit> {
        // The fourth constructor argument carries flag, and the third is left null.
        val token = firebaseWrapper.requestToken().fold(
            onSuccess = { deviceToken ->
                PushNotificationToken(
                    preferenceRepository.title,
                    deviceToken,
                    null,
                    flag
                )
            },
            onFailure = { error ->
                return Result.failure(error)
            }
        )
        return storePushNotificationTokenCommand.execute(token)
    }
}
