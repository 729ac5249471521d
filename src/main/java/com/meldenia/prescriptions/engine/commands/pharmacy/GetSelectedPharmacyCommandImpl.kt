/*
 * Reads the user's selected pharmacy from the CoopUserApi client and returns it as a Result, using
 * a device token from the injected ScreenState. It handles the response the same way as the other
 * pharmacy commands. A successful response returns its body, an unsuccessful one becomes a
 * ResponseErrors failure, and an exception while reading becomes EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.Logger
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.SelectedPharmacyResponse

class GetSelectedPharmacyCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : GetSelectedPharmacyCommand {


    override suspend fun execute(): Result<SelectedPharmacyResponse> =
        catchErrorsGettingResult {

        val coopUserApi = serviceFactory
            .createServiceAsync(CoopUserApi::class.java)

        val response = coopUserApi
            .coopuserSelectedPharmacyGet(deviceToken = preferenceRepository.title)

        try {
            if (response.isSuccessful) {
                // Endpoints without a body are typed as Unit
                if (SelectedPharmacyResponse::class.java.isAssignableFrom(Unit::class.java)) {
                    Result.success(Unit as SelectedPharmacyResponse)
                } else {
                    // A null body makes this non-null cast throw, which ends in the catch below.
                    Result.success(response.body() as SelectedPharmacyResponse)
                }
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            Logger.error("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }

    }


}
