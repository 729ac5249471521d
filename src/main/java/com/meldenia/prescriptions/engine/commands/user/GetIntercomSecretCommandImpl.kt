/*
 * Fetches an Intercom key for the user and returns it as a Result<String>. getMobile() calls the
 * Intercom endpoint with platform "android", the ScreenState title and "v2", turns the response
 * into a Result<IntercomResponse>, then maps that to its key field.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.IntercomResponse

class GetIntercomSecretCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : MobileQuery {

    override suspend fun getMobile(): Result<String> =
        catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val response = api.coopuserIntercomGet("android", preferenceRepository.title, "v2")
            val result: Result<IntercomResponse> = try {
                if (response.isSuccessful) {
                    // A null body fails this non-null cast, and the catch below reports it as
                    // EngineError.Unknown.error.
                    Result.success(response.body() as IntercomResponse)
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            // Failures pass through map unchanged.
            result.map {
                it.key
            }
        }
}
