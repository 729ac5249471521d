/*
 * Sends a push notification token through a NotificationsApi service and reports only whether the
 * call worked, with no data returned. The user id is the title of the injected ScreenState, read
 * on each call just before the request. A successful response gives Result.success(Unit) without
 * reading the body. A failed response becomes the error from ResponseErrors.fromResponse, and an
 * exception while mapping it is logged and becomes the unknown engine error.
 */
package com.meldenia.prescriptions.engine.commands.notification

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.NotificationsApi
import org.openapitools.client.models.PushNotificationToken

class StorePushNotificationTokenCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
): StorePushNotificationTokenCommand {
    override suspend fun execute(token: PushNotificationToken): Result<Unit> {
        return catchErrorsGettingResult {
            val service =
                serviceFactory.createServiceAsync(NotificationsApi::class.java)
            val userId = preferenceRepository.title

            // This request sits outside the try below, so any exception it throws reaches only
            // catchErrorsGettingResult.
            val response = service.notificationsPushTokenPut(userId, token)
            try {
                if (response.isSuccessful) {
                    // A Unit result type carries no body
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
                    }
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }

}
