/*
 * Verifies a sign-in code sent to a phone number, following the same steps as the email check but
 * with its own challenge label and without the extra flag. OAuth request details are built first.
 * They are then posted with the number and code through a factory-made sign-in service, tagged
 * with the ScreenState title. A 302 reply is parsed into code and state, and any other reply
 * fails.
 */
package com.meldenia.prescriptions.engine.commands.signin

import android.net.Uri
import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.OAuthRequestFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResponse
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.async.ResponseError
import org.openapitools.client.apis.SigninApi
import org.openapitools.client.models.SigninMobileVerifyPost

class VerifySigninMobileCommandImpl constructor (
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState,
    private val oauthRequestDetailsFactory: OAuthRequestFactory
): VerifySigninMobileCommand {

    override suspend fun execute(phoneNumber: String, verifyCode: Int): Result<Pair<String, String>> {
        val oauthDetails = oauthRequestDetailsFactory.createRequestDetails("challenge3")
        val response = catchErrorsGettingResponse {
            val signinMobileVerifyPost = SigninMobileVerifyPost(
                phoneNumber = phoneNumber,
                code = verifyCode,
                oauth = oauthDetails
            )

            serviceFactory.createService2(SigninApi::class.java).signinMobileVerifyPost(preferenceRepository.title, signinMobileVerifyPost)
        }.getOrElse {
            // Errors caught while sending pass straight through as the result, so the status
            // checks below only ever run on a real response.
            return Result.failure(it)
        }


        // A successful verification answers with a redirect whose Location carries the OAuth code and state
        if (response.code() == 302) {
            val location = response.headers()["Location"]
                ?: return Result.failure(EngineError.Unknown.error)

            val uri = Uri.parse(location)
            // Location, code and state are each required; if any is absent the result is
            // EngineError.Unknown rather than a partial pair.
            val code = uri.getQueryParameter("code")
                ?: return Result.failure(EngineError.Unknown.error)
            val state = uri.getQueryParameter("state")
                ?: return Result.failure(EngineError.Unknown.error)

            return Result.success(Pair(code, state))
        } else {
            // Non-redirect statuses are reported with their code, so a caller can tell them apart
            // from a missing parameter.
            return Result.failure(ResponseError(response.message() ?: "", response.code()))
        }
    }
}
