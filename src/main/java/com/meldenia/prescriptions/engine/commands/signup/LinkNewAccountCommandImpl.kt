/*
 * Sends a mobile number to the signup API's link-new endpoint and reports only whether the call
 * succeeded, as a Result of Unit. The request body is built first. The call and the mapping of its
 * status then run inside catchErrorsGettingResult, and ResponseErrors turns a non-success response
 * into the failure.
 */
package com.meldenia.prescriptions.engine.commands.signup

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.SignupApi
import org.openapitools.client.models.SignupLinkNewPost

class LinkNewAccountCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState,
) : ResendMobileCodeCommand {

    override suspend fun execute(mobileNumber: String): Result<Unit> {
        val body = SignupLinkNewPost(mobileNumber)

        return catchErrorsGettingResult {
            // Unlike the other signup commands, this one gets its service from createServiceAsync;
            // preferenceRepository.title goes in as the endpoint's first argument.
            val response = serviceFactory.createServiceAsync(SignupApi::class.java)
                .signupLinkNewPost(preferenceRepository.title, body)
            // Map the HTTP response to a Result; any failure while mapping becomes an unknown error.
            try {
                if (response.isSuccessful) {
                    // Any response body is ignored, so success carries no data.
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
