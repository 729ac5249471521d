/*
 * Loads medications with a GET on the patient API and wraps the MedicationsResponse body in a
 * Result. The only argument passed is the injected ScreenState title, read at call time.
 */
package com.meldenia.prescriptions.engine.commands.medication

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.MedicationsResponse

class GetMedicationsCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : MedicationsCommand {

    override suspend fun execute(): Result<MedicationsResponse> =
        catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(PatientApi::class.java)
            // The request runs before the try. An exception from the call itself is therefore not
            // logged here and leaves through catchErrorsGettingResult.
            val response = api.patientsMedicationsGet(
                preferenceRepository.title
            )
            try {
                if (response.isSuccessful) {
                    // A null body throws on this cast and ends as EngineError.Unknown via the
                    // catch below.
                    Result.success(response.body() as MedicationsResponse)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
}
