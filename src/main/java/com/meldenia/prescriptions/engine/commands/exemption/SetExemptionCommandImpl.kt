/*
 * Sends the given Exemption with PatientApi.patientsExemptionPut, passing
 * preferenceRepository.title as the first argument, and reduces the response to a Result<Unit>. It
 * matches the delete command step for step, except for the endpoint and the body it sends.
 */
package com.meldenia.prescriptions.engine.commands.exemption

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState as PreferenceRepository
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.Exemption

class SetExemptionCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: PreferenceRepository
) : SetExemptionCommand {

    override suspend fun execute(exemption: Exemption): Result<Unit> = catchErrorsGettingResult {
        val api = serviceFactory.createServiceAsync(PatientApi::class.java)
        val token = preferenceRepository.title
        // The exemption goes out unchanged. The only outcome inspected afterwards is
        // response.isSuccessful.
        val response = api.patientsExemptionPut(token, exemption)
        // Map the HTTP response to a Result, logging unexpected failures
        try {
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            // Reached only when the status check or ResponseErrors.fromResponse throws. The log
            // keeps just e.toString(), and the caller receives EngineError.Unknown.error rather
            // than the caught exception.
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }
    }
}
