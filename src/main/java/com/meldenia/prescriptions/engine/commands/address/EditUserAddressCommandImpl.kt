/*
 * Replaces a stored address through the patient API's PUT endpoint and maps the response to a
 * Result<Unit>. It does this through the delete method of DeleteUserAddressCommand. The id and the
 * converted address are both prepared before catchErrorsGettingResult runs, then sent with the
 * ScreenState title.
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

internal class EditUserAddressCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : DeleteUserAddressCommand {
    override suspend fun delete(address: UserAddress): Result<Unit> {
        // A null id throws right away, outside the wrapper, and no request is sent.
        val requestId = address.id!!
        // The conversion happens here, not inside the block, so an exception from toOpenApiAddress
        // reaches the caller without being wrapped.
        val requestAddres = address.toOpenApiAddress()
        return catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(PatientApi::class.java)
            val response = api.patientsAddressPut(
                preferenceRepository.title,
                requestId,
                requestAddres
            )
            // This try guards only the response handling. The PUT call above it is not covered.
            try {
                if (response.isSuccessful) {
                    // A Unit result needs no response body
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
                    }
                } else {
                    // An unsuccessful status is turned into a failure by ResponseErrors.
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                // Mapping exceptions are logged as text and replaced by the generic unknown error.
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
