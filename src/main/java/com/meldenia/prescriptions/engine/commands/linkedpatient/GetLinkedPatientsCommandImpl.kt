/*
 * Fetches the client's linked patients from the patient API and returns them sorted by name,
 * paired with the server's maxLinkedPatients value. The response is first reduced to a
 * Result<LinkedPatientsResponse> in the same way the other linked-patient commands handle theirs,
 * and only then mapped, so a failure passes through map unchanged.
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
import org.openapitools.client.models.LinkedPatientsResponse

class GetLinkedPatientsCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : FetchLinkedPatientsCommand {
    override suspend fun fetchLinkedPatients(): Result<Pair<List<LinkedPatientInfo>, Int>> {
        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(PatientApi::class.java)
            val clientId = preferenceRepository.title
            val response = service.patientsGet(clientId)
            val result: Result<LinkedPatientsResponse> = try {
                if (response.isSuccessful) {
                    // A null body throws on this cast and is reported as EngineError.Unknown.
                    Result.success(response.body() as LinkedPatientsResponse)
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            // Patients are ordered by their full name
            result.map {
                // The sort key is the first name, a space, then the last name, so "Ana Zed" sorts
                // before "Ben Able". sortedBy is stable, so equal names keep the server's order.
                Pair(
                    it.patients.sortedBy { patient -> "${patient.firstName} ${patient.lastName}" },
                    it.maxLinkedPatients
                )
            }
        }
    }
}
