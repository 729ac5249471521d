/*
 * Implements pharmacy selection by posting the given id to the selected-pharmacy endpoint of
 * CoopUserApi. Each call builds the service through the factory, reads the auth token from the
 * injected ScreenState's title, and turns the HTTP response into a Result of Unit. A successful
 * response carries no payload, so only its status matters. Everything runs inside
 * catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.SelectedPharmacy

class SetSelectedPharmacyCommandImpl internal constructor(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : SelectPharmacyCommand {

    override suspend fun execute(pharmacyId: String): Result<Unit> {
        val selectedPharmacy = SelectedPharmacy(pharmacyId)
        return catchErrorsGettingResult {
            val apiService = serviceFactory.createServiceAsync(CoopUserApi::class.java)
            // The token is read again on every call, so a change to title affects the next
            // request.
            val authToken: String = preferenceRepository.title
            val response = apiService
                .coopuserSelectedPharmacyPost(authToken, selectedPharmacy)
            // Only the handling of the response is guarded here. A throw from the post call itself
            // is left to catchErrorsGettingResult.
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.error("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
