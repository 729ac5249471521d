/*
 * Sends one analytics event to the server: the event is wrapped in LogEventData and posted through
 * a LogEventApi service created on each call, all inside catchErrorsGettingResult, and the
 * response is mapped to a Result of Unit.
 */
package com.meldenia.prescriptions.engine.commands.analytics

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.LogEventApi
import org.openapitools.client.models.LogEventData

class LogEventCommandImpl(private val serviceFactory: ServiceFactory) : LogEventCommand {

    // The result is discarded; failures are not reported to the caller.
    override suspend fun execute(event: LogEventData.LogEvent) {
        catchErrorsGettingResult {
            val api = serviceFactory.createService(LogEventApi::class.java)
            val logEventData = LogEventData(event)
            val response = api.logEventPost(logEventData)
            // This try guards only the mapping of the response; exceptions from creating the
            // service or posting the event are outside it.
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
