/*
 * Sends the given ConsentV2 to CoopUserApi as a consent PATCH and reports only success or failure.
 * The service comes from serviceFactory.createServiceAsync and the device token from
 * preferenceRepository.title, all inside catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.consent

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.ConsentV2

class SendConsentCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : SendConsentCommand {
    override suspend fun execute(params: ConsentV2): Result<Unit> {
        return catchErrorsGettingResult {
            val service: CoopUserApi =
                serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val token = preferenceRepository.title
            val response = service.coopUserConsentPatch(deviceToken = token, consent = params)
            // Turns the HTTP response into a Result; unexpected failures are logged
            try {
                if (response.isSuccessful) {
                    // Unit is always assignable from itself, so a successful response yields
                    // Result.success(Unit) and the body is never read.
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
                    }
                } else {
                    // Unsuccessful status codes become a failure built from the response by
                    // fromResponse.
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                // Exceptions thrown in this block are logged under the ResponseToResult tag and
                // replaced by EngineError.Unknown.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
