/*
 * Sends an accept-order request through PatientApi and turns the HTTP response into a
 * Result<OrderResult>. The device token is the injected ScreenState's title and the API version is
 * fixed to v2. A successful response yields the body, a failed status goes through fromResponse,
 * and an exception while handling the response is logged and reported as EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.OrderResult
import org.openapitools.client.models.PatientsAcceptOrderPost

internal class AcceptOrderCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : AcceptOrderCommand {
    override suspend fun execute(order: PatientsAcceptOrderPost): Result<OrderResult> =
        catchErrorsGettingResult {
            val response = serviceFactory.createServiceAsync(PatientApi::class.java)
                .patientsAcceptOrderPost(
                    deviceToken = preferenceRepository.title,
                    request = order,
                    apiVersion = "v2"
                )
            try {
                if (response.isSuccessful) {
                    // This branch is taken only when Unit's class is assignable to OrderResult,
                    // and it then returns Unit without reading the body.
                    if (OrderResult::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as OrderResult)
                    } else {
                        // A missing body fails the cast and ends up in the catch below
                        Result.success(response.body() as OrderResult)
                    }
                } else {
                    // A status outside the success range, such as 404, skips the body cast, and
                    // fromResponse builds the failure.
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                // Only the exception text is logged; callers see EngineError.Unknown, not the
                // caught exception.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
}
