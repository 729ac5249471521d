/*
 * Completes email signup verification through a redirect. It builds request details from
 * OAuthRequestFactory, posts them with the verification data to SignupApi.coopuserTokenVerifyPost,
 * and reads an authorization code and state from the redirect target. On success it returns the
 * pair (code, state). A failed call, a non-302 status or a missing piece of the redirect each
 * become a failure.
 */
package com.meldenia.prescriptions.engine.commands.signup

import android.net.Uri
import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.OAuthRequestFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResponse
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.async.ResponseError
import org.openapitools.client.apis.SignupApi
import org.openapitools.client.models.SigninEmailVerifyPost

class VerifySignupEmailCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState,
    private val oauthRequestDetailsFactory: OAuthRequestFactory
) : VerifySignupEmailCommand {

    override suspend fun execute(code: String, version: Int): Result<Pair<String, String>> =
        oauthRequestDetailsFactory.createRequestDetails("challenge1").let { oAuthRequestDetails ->
            val response = catchErrorsGettingResponse {
                serviceFactory.createService2(SignupApi::class.java).coopuserTokenVerifyPost(
                    preferenceRepository.title,
                    SigninEmailVerifyPost(
                        email = code,
                        code = version,
                        oauth = oAuthRequestDetails
                    )
                )
            }.getOrElse {
                // Because let is inline, this return leaves execute directly with the call's
                // failure.
                return Result.failure(it)
            }

            // Only a 302 counts as success, so even a 200 ends in the ResponseError branch below.
            if (response.code() == 302) {
                val url = response.headers()["Location"]?.let { Uri.parse(it) }
                    ?: return Result.failure(EngineError.Unknown.error)
                // For a Location ending in ?code=abc&state=xyz this yields ("abc", "xyz"), and a
                // missing parameter gives EngineError.Unknown.
                val code = url.getQueryParameter("code")
                    ?: return Result.failure(EngineError.Unknown.error)
                val state =
                    url.getQueryParameter("state")
                        ?: return Result.failure(EngineError.Unknown.error)

                Result.success(code to state)
            } else {
                Result.failure(
                    ResponseError(
                        response.message() ?: "",
                        response.code()
                    )
                )
            }
        }

}
