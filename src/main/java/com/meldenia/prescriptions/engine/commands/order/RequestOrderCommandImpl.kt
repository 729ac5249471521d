/*
 * Sends a patient order through PatientApi and turns the response into a Result<OrderResult>. A
 * successful response yields its body, an unsuccessful status yields a ResponseErrors failure, and
 * an exception while reading the response yields a generic EngineError.Unknown failure.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.OrderResult
import org.openapitools.client.models.PatientOrderPost

/**
 * A concrete implementation of a [RequestOrderCommand].
 *
 * @param preferenceRepository Repository containing information about the state of the app.
 *
 * @see [RequestOrderCommand]
 */
internal class RequestOrderCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState,
) : RequestOrderCommand {

    override suspend fun execute(patientOrderPost: PatientOrderPost): Result<OrderResult> =
        catchErrorsGettingResult {
            val apiClient = serviceFactory.createServiceAsync(PatientApi::class.java)
            // Every request sends the ScreenState title and the fixed string "v2" along with the
            // order body.
            val response =
                apiClient.patientsOrdersPost(
                    preferenceRepository.title,
                    patientOrderPost,
                    "v2",
                )
            // This try covers only reading the response, so errors from creating the service or
            // making the call go to catchErrorsGettingResult instead.
            return@catchErrorsGettingResult try {
                if (response.isSuccessful) {
                    // A Unit result type carries no body to read.
                    if (OrderResult::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as OrderResult)
                    } else {
                        // A null or non-OrderResult body makes this cast throw, and the catch
                        // below turns that into the Unknown failure.
                        Result.success(response.body() as OrderResult)
                    }
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                // Only the exception text is logged, and the returned failure does not keep the
                // original exception.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
}
