/*
 * Registers a new account by copying a SignupRequest into the generated SignupPost model and
 * posting it through SignupApi inside catchErrorsGettingResult. On success it returns the decoded
 * SignupResponse, and on a non-success status it returns a failure built by ResponseErrors.
 */
package com.meldenia.prescriptions.engine.commands.signup

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import java.time.ZoneOffset
import requests.SignupRequest
import org.openapitools.client.apis.SignupApi
import org.openapitools.client.models.SignupPost
import org.openapitools.client.models.SignupResponse

class SignupCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState,
) : SignupCommand {

    override suspend fun execute(accountDetails: SignupRequest): Result<SignupResponse> {
        // The arguments are positional and must follow the SignupPost constructor order, because
        // swapped first and last names would still compile. The birth date is sent as midnight
        // UTC, so 1990-05-14 becomes 1990-05-14T00:00Z whatever the device's time zone.
        val body = SignupPost(
            accountDetails.firstName,
            accountDetails.lastName,
            accountDetails.email,
            accountDetails.dateOfBirth.atTime(0, 0).atOffset(ZoneOffset.UTC),
            accountDetails.mobileNumber
        )
        return catchErrorsGettingResult {
            val response = serviceFactory.createService(SignupApi::class.java)
                .signupPost(preferenceRepository.title, body)
            // Map the HTTP response to a Result; any failure while mapping becomes an unknown error.
            try {
                if (response.isSuccessful) {
                    // A successful response with a null body fails this cast, and the exception
                    // lands in the catch below as an unknown error.
                    Result.success(response.body() as SignupResponse)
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
