/*
 * Asks the backend to change the user's email, sending the new address in a ChangeEmailRequestBody
 * with the ScreenState title, and reduces the HTTP response to a Result<Unit> the same way account
 * deletion does.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.ChangeEmailRequestBody

internal class EmailChangeRequestCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : UpdateMobileCommand {

    override suspend fun execute(email: String): Result<Unit> {
        // The body is built before catchErrorsGettingResult, so a throw from this constructor is
        // not wrapped by it.
        val body = ChangeEmailRequestBody(email)
        return catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val response = api.coopuserEmailChangeRequest(preferenceRepository.title, body)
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
}
