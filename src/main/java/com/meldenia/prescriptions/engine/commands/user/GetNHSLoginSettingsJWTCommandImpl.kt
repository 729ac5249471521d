/*
 * Fetches the asserted login identity from the NHS login API and hands it back from getEmail as a
 * Result holding a String. A successful response's body becomes that String. An unsuccessful
 * response is converted by ResponseErrors.fromResponse.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.NhsLoginApi

class GetNHSLoginSettingsJWTCommandImpl(
    private val serviceFactory: ServiceFactory
) : EmailQuery {
    override suspend fun getEmail() = catchErrorsGettingResult {
        val apiService = serviceFactory.createServiceAsync(NhsLoginApi::class.java)

        // This call sits outside the try, so an exception thrown by it skips the local catch and
        // goes to catchErrorsGettingResult.
        val response = apiService.nhsLoginAssertedLoginIdentity()
        try {
            if (response.isSuccessful) {
                // A Unit-typed call carries no body to read
                if (String::class.java.isAssignableFrom(Unit::class.java)) {
                    Result.success(Unit as String)
                } else {
                    Result.success(response.body() as String)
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
