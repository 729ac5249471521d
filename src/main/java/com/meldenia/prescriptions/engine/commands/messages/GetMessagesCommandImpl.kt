/*
 * Fetches the message list through a MessageApi service built by the injected ServiceFactory and
 * turns the response into a Result. A successful response yields its body as the list, and any
 * other response fails with the error from ResponseErrors.fromResponse. The request runs outside
 * the try, so only catchErrorsGettingResult sees exceptions it throws. Exceptions raised while
 * reading the response are logged and become the unknown engine error.
 */
package com.meldenia.prescriptions.engine.commands.messages

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.MessageApi
import org.openapitools.client.models.Message

class GetMessagesCommandImpl(
    private val serviceFactory: ServiceFactory
): GetMessagesCommand {

    override suspend fun execute(): Result<List<Message>> {
        return catchErrorsGettingResult {
            val service =
                serviceFactory.createService(MessageApi::class.java)
            val response = service.messagesGet()

            try {
                if (response.isSuccessful) {
                    // A Unit result type carries no body
                    if (List::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as List<Message>)
                    } else {
                        // A null body fails this non-null cast, so it ends in the catch below as
                        // the unknown error.
                        Result.success(response.body() as List<Message>)
                    }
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
