package com.meldenia.prescriptions.engine.commands.notification

import org.openapitools.client.models.PushNotificationToken
import kotlin.Result

/**
 * Stores the push notification token.
 */
interface StorePushNotificationTokenCommand {
    /**
     * Executes the command.
     */
    suspend fun execute(token: PushNotificationToken): Result<Unit>
}
