/*
 * Posts a new email address to the CoopUserApi email endpoint and turns the reply into a
 * Result<Unit>. execute wraps the address in a CoopUserUpdateEmailRequest, gets a service from
 * ServiceFactory and sends the request with the ScreenState title as its first argument. A
 * successful HTTP response gives success, and any other response gives a failure built by
 * ResponseErrors.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.CoopUserUpdateEmailRequest

class UpdateEmailCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : UpdateEmailCommand {
    override suspend fun execute(userEmail: String): Result<Unit> {
        val request = CoopUserUpdateEmailRequest(userEmail)

        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val response = service.coopuserEmailPost(
                preferenceRepository.title,
                request
            )
            // Only the status check and the error mapping sit in this try: if building the error
            // throws, that is logged and replaced by EngineError.Unknown, while failures in
            // creating the service or making the call are left to catchErrorsGettingResult.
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
