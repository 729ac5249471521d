/*
 * Schedules an order reminder by packing the caller's time, optional order id and two notification
 * flags into a PatientOrderReminderRequest. That request is posted to the v2 reminders endpoint,
 * with the ScreenState title as the device token. Any successful status gives Result.success(Unit)
 * without reading a body. A failed status becomes a failure through fromResponse, and an exception
 * raised while handling the response is logged and mapped to EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.PatientOrderReminderRequest
import java.time.OffsetDateTime

internal class CreateOrderReminderCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : UpdateOrderScheduleCommand {
    /**
     * The class implements UpdateOrderScheduleCommand, so callers of that interface reach this
     * reminder creation; time is sent unchanged as reminderDate, offset included.
     */
    override suspend fun execute(
        orderId: String?,
        time: OffsetDateTime,
        notifyOrdered: Boolean,
        notifyOrderStatus: Boolean
    ): Result<Unit> {
        // Built outside catchErrorsGettingResult, so a failure here reaches the caller directly.
        // notifyOrdered maps to emailConsent and notifyOrderStatus to pushNotificationConsent. A
        // null orderId is passed through unchanged.
        val request = PatientOrderReminderRequest(
            reminderDate = time,
            orderRef = orderId,
            emailConsent = notifyOrdered,
            pushNotificationConsent = notifyOrderStatus
        )
        return catchErrorsGettingResult {
            // Exceptions from the post itself happen before the inner try, so they are not mapped
            // to EngineError.Unknown here.
            val response = serviceFactory.createServiceAsync(PatientApi::class.java)
                .patientsOrdersRemindersPost(
                    deviceToken = preferenceRepository.title,
                    request = request,
                    apiVersion = "v2"
                )
            try {
                if (response.isSuccessful) {
                    // Unit is assignable to itself, so every successful status returns Unit and
                    // the body is never cast.
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
                    }
                } else {
                    // For example, a 400 reply skips the Unit branch, and fromResponse builds its
                    // error.
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                // This uses the same log tag as the other order commands; the caller receives
                // EngineError.Unknown, not the caught exception.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
