/*
 * Posts a list of medication IDs to the medication info endpoint and returns the decoded list as a
 * Result. Unlike the patient commands, it sends no session value.
 */
package com.meldenia.prescriptions.engine.commands.medication

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.MedicationApi
import org.openapitools.client.models.MedicationInfo

class GetMedicationInfoCommandImpl(
    private val serviceFactory: ServiceFactory
) : MedicationInfoCommand {
    override suspend fun execute(ids: List<String>): Result<List<MedicationInfo>> =
        catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(MedicationApi::class.java)


            api.medicationInfoPost(ids).let { response ->
                try {
                    if (response.isSuccessful) {
                        // A null body makes this cast throw. The catch below then turns it into
                        // EngineError.Unknown, not an empty list.
                        Result.success(response.body() as List<MedicationInfo>)
                    } else {
                        // A non-successful reply becomes a failure that ResponseErrors builds from
                        // the response itself.
                        Result.failure(ResponseErrors.fromResponse(response))
                    }
                } catch (e: Exception) {
                    Logger.log("ResponseToResult", e.toString())
                    Result.failure(EngineError.Unknown.error)
                }
            }

        }
}
