/*
 * Sends a delete request for one saved address to the patient API and maps the response to a
 * Result<Unit>. It does this through the update method of UpdateUserAddressCommand. Only the
 * address id is sent, together with the ScreenState title, and the result is returned through
 * catchErrorsGettingResult.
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

internal class DeleteUserAddressCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : UpdateUserAddressCommand {
    override suspend fun update(address: UserAddress): Result<Unit> {
        // The id must be non-null. A null id throws here, before catchErrorsGettingResult runs and
        // before any request is made.
        val request = address.id!!
        return catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(PatientApi::class.java)
            // As in the add command, this call sits outside the try, so errors from sending reach
            // only the outer wrapper.
            val response = api.patientsAddressDelete(preferenceRepository.title, request)
            try {
                if (response.isSuccessful) {
                    // A Unit result needs no response body
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
                    }
                } else {
                    // An unsuccessful status becomes a failure that ResponseErrors builds from the
                    // response.
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                // Exceptions while mapping are logged and collapsed into the unknown engine error.
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
