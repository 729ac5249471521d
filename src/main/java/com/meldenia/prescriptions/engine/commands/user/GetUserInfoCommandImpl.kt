/*
 * Loads the current user's profile from the user API and maps it into the app's User model.
 * getUser passes preferenceRepository.title as the token to coopuserInfoGet and turns the HTTP
 * outcome into a Result. It then maps a success into a User, while a failure passes through the
 * map unchanged.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.user.User
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.CoopUserInfoResponse

class GetUserInfoCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : UserQuery {
    override suspend fun getUser() = catchErrorsGettingResult {
        val apiService = serviceFactory.createServiceAsync(CoopUserApi::class.java)

        // The title value serves as the user token and is read again on every getUser call.
        val userToken = preferenceRepository.title

        val response = apiService.coopuserInfoGet(userToken)
        val result = try {
            if (response.isSuccessful) {
                // A Unit-typed call carries no body to read
                if (CoopUserInfoResponse::class.java.isAssignableFrom(Unit::class.java)) {
                    Result.success(Unit as CoopUserInfoResponse)
                } else {
                    Result.success(response.body() as CoopUserInfoResponse)
                }
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }

        // Null firstName, lastName, email or mobileNumber become empty strings, so a body with
        // only a first name yields empty values for the other three text fields. dateOfBirth is
        // passed on with no default.
        result.map {
            User(
                it.firstName.orEmpty(),
                it.lastName.orEmpty(),
                it.email.orEmpty(),
                it.mobileNumber.orEmpty(),
                it.dateOfBirth
            )
        }
    }
}
