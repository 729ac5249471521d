/*
 * Signs up a linked patient: builds a PatientApi service, posts the SignupPost under the client id
 * taken from preferenceRepository.title, and maps the HTTP response to a Result holding the
 * created LinkedPatientInfo or an error. The whole body runs inside catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.linkedpatient

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.LinkedPatientInfo
import org.openapitools.client.models.SignupPost

class CreateLinkedPatientCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : SignupLinkedPatientCommand {
    override suspend fun signUpLinkedPatient(post: SignupPost): Result<LinkedPatientInfo> {
        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(PatientApi::class.java)
            val clientId = preferenceRepository.title
            // Exceptions thrown by the request itself are outside the inner try, so they reach
            // catchErrorsGettingResult instead of the catch below.
            val response = service.patientsPost(clientId, post)
            try {
                if (response.isSuccessful) {
                    // A null body fails this cast to the non-null type and lands in the catch
                    // below as EngineError.Unknown.
                    Result.success(response.body() as LinkedPatientInfo)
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
