/*
 * Removes the linked patient identified by email from the current client through the patient API.
 * It returns Result<Unit> on success, or the error that fromResponse derives from an unsuccessful
 * response.
 */
package com.meldenia.prescriptions.engine.commands.linkedpatient

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.PatientApi

class RemoveLinkedPatientCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : LinkedPatientEmailCommand {
    override suspend fun execute(email: String): Result<Unit> {
        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(PatientApi::class.java)
            val clientId = preferenceRepository.title
            // Failures of the request itself are not caught by the inner try and propagate to
            // catchErrorsGettingResult.
            val response = service.patientsDelete(clientId, email)
            try {
                if (response.isSuccessful) {
                    // No response body is read on success, so an empty body is acceptable here.
                    Result.success(Unit)
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
