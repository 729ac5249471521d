/*
 * Fetches the app configuration from ConfigApi and turns the HTTP response into a
 * Result<ConfigResponse>. A service is created from serviceFactory, the device token is read from
 * preferenceRepository.title, and configGet is called with that token. The whole sequence runs
 * inside catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.config

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.ConfigApi
import org.openapitools.client.models.ConfigResponse

class GetFeatureFlagsCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : GetFeatureFlagsCommand {
    override suspend fun execute(): Result<ConfigResponse> {
        return catchErrorsGettingResult {
            val service: ConfigApi =
                serviceFactory.createService(ConfigApi::class.java)
            val token = preferenceRepository.title
            val response = service.configGet(deviceToken = token)
            // Turns the HTTP response into a Result; unexpected failures are logged
            try {
                if (response.isSuccessful) {
                    // This is true only when ConfigResponse is a supertype of Unit; otherwise the
                    // body is cast, and a null body fails that cast and ends in the catch as
                    // EngineError.Unknown.
                    if (ConfigResponse::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as ConfigResponse)
                    } else {
                        Result.success(response.body() as ConfigResponse)
                    }
                } else {
                    // Unsuccessful status codes become a failure built from the response by
                    // fromResponse.
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
