/*
 * Posts an email address to the patient details endpoint and turns the reply into a Result<Unit>.
 * A fresh PatientApi client is requested from ServiceFactory on every call. The body is never
 * read, so success depends only on the response status.
 */
package com.meldenia.prescriptions.engine.commands.linkedpatient

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.LinkedPatientDetailsRequest

class SendLinkedPatientEmailCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : SendLinkedPatientEmailCommand {
    override suspend fun execute(email: String): Result<Unit> = catchErrorsGettingResult {
        val api = serviceFactory.createServiceAsync(PatientApi::class.java)
        // Read on each execute, so the value sent is whatever the injected ScreenState title holds
        // at that moment.
        val sessionId = preferenceRepository.title
        api.patientsDetailsPost(sessionId, LinkedPatientDetailsRequest(email)).let { response ->
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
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
