/*
 * Posts an email address, wrapped in a SignInEmailRequest, to SignupApi's coopuserTokenPost
 * endpoint and returns the TokenValidityResponse it decodes. The call and the mapping of its
 * status run inside catchErrorsGettingResult, and ResponseErrors turns non-success responses into
 * failures.
 */
package com.meldenia.prescriptions.engine.commands.signup

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.SignupApi
import org.openapitools.client.models.SignInEmailRequest
import org.openapitools.client.models.TokenValidityResponse

class SignupEmailCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState,
) : TokenValidityCommand {
    override suspend fun execute(email: String): Result<TokenValidityResponse> {
        return catchErrorsGettingResult {
            // The email is passed as given, with no trimming or format check here;
            // preferenceRepository.title is the first argument.
            val response = serviceFactory.createService(SignupApi::class.java)
                .coopuserTokenPost(preferenceRepository.title, SignInEmailRequest(email))
            // Map the HTTP response to a Result; any failure while mapping becomes an unknown error.
            try {
                if (response.isSuccessful) {
                    // A null body makes this cast throw, and the catch below turns that into
                    // EngineError.Unknown.
                    Result.success(response.body() as TokenValidityResponse)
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
