/*
 * Sends a mobile-number change request for the current user and reports only whether it succeeded.
 * execute passes preferenceRepository.title as the token to coopuserMobileChangeRequest. It then
 * maps the HTTP outcome to a Result of Unit, with error responses converted by
 * ResponseErrors.fromResponse.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.CoopUserApi

class MobileChangeRequestCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : ConfirmEmailCommand {
    override suspend fun execute() = catchErrorsGettingResult {
        val apiService = serviceFactory.createServiceAsync(CoopUserApi::class.java)

        val userToken = preferenceRepository.title

        val response = apiService.coopuserMobileChangeRequest(userToken)
        try {
            if (response.isSuccessful) {
                // A Unit-typed call carries no body to read
                if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                    Result.success(Unit)
                } else {
                    Result.success(response.body() as Unit)
                }
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            // Only exceptions raised inside the try are logged here and reported as
            // EngineError.Unknown. One thrown by the API call itself reaches
            // catchErrorsGettingResult instead.
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }
    }
}
