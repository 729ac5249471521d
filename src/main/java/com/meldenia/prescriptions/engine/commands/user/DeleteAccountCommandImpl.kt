/*
 * Requests deletion of the user's account through CoopUserApi and reports the outcome as a
 * Result<Unit>. The service comes from ServiceFactory, the request is keyed by the ScreenState
 * title, a successful HTTP response gives Unit and an error response becomes the failure built by
 * fromResponse.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.CoopUserApi

internal class DeleteAccountCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : ConfirmChangeCommand {

    override suspend fun execute(): Result<Unit> =
        catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val response = api.coopUserDeleterequestPost(preferenceRepository.title)
            // Only the mapping of the response is guarded here; a throw from the POST itself
            // propagates to catchErrorsGettingResult.
            try {
                if (response.isSuccessful) {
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
