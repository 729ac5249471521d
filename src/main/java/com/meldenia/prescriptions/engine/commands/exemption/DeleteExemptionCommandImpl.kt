/*
 * Calls PatientApi.patientsExemptionDelete, passing preferenceRepository.title as its argument,
 * and turns the response into a Result<Unit>. When response.isSuccessful is true the result is
 * success. Otherwise the failure comes from ResponseErrors.fromResponse.
 */
package com.meldenia.prescriptions.engine.commands.exemption

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState as PreferenceRepository
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi

class DeleteExemptionCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: PreferenceRepository
) : DeleteExemptionCommand {

    override suspend fun execute(): Result<Unit> = catchErrorsGettingResult {
        val api = serviceFactory.createServiceAsync(PatientApi::class.java)
        val token = preferenceRepository.title
        val response = api.patientsExemptionDelete(token)
        // Map the HTTP response to a Result, logging unexpected failures
        try {
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            // Reached only if the status check or ResponseErrors.fromResponse throws. The request
            // itself runs before the try, so its exceptions are left to catchErrorsGettingResult.
            // Only e.toString() is logged, and the caller gets EngineError.Unknown.error instead
            // of the original exception.
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }
    }
}
