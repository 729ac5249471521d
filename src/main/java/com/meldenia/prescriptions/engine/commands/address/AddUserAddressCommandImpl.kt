/*
 * Posts a new user address to the patient API and turns the HTTP response into a Result<Unit>. A
 * PatientApi client is built on every call, and the ScreenState title is sent with the converted
 * address. The result of the block is returned through catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.address

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi

internal class AddUserAddressCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : SaveUserAddressCommand {
    override suspend fun save(address: UserAddress): Result<Unit> {
        return catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(PatientApi::class.java)
            // The request is sent before the try below, so an exception from building the client
            // or sending the request is not caught there and is left to catchErrorsGettingResult.
            val response = api.addressPost(preferenceRepository.title, address.toOpenApiAddress())
            try {
                if (response.isSuccessful) {
                    // A Unit result needs no response body
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
                    }
                } else {
                    // An unsuccessful response becomes a failure built from that response by
                    // ResponseErrors.
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                // An exception while mapping the response is logged as text and replaced by the
                // generic unknown error, so the Result does not carry the original exception.
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
