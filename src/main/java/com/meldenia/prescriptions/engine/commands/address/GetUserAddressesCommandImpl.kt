/*
 * Fetches saved addresses from the generated patient API client and converts each one into a
 * UserAddress. The request runs inside catchErrorsGettingResult, and the HTTP outcome is unwrapped
 * into a Result of API addresses. Only a success is then mapped.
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
import org.openapitools.client.models.Address

class GetUserAddressesCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : GetUserAddressesCommand {

    /**
     * Takes no arguments. The only request input is the title read from the injected ScreenState,
     * and a service is requested from the factory on each call.
     */
    override suspend fun execute(): Result<List<UserAddress>> = catchErrorsGettingResult {
        val response = serviceFactory
            .createServiceAsync(PatientApi::class.java)
            .addressGet(preferenceRepository.title)
        // Unwraps the response body; unexpected exceptions are logged and reported as an unknown engine error
        val apiResult: Result<List<Address>> = try {
            if (response.isSuccessful) {
                // A null body on a successful response fails this non-null cast, which the catch
                // turns into the unknown error.
                Result.success(response.body() as List<Address>)
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }
        // Each API address goes through fromApiAddress in order. Errors from either branch above
        // are returned unchanged.
        apiResult
            .fold(
                onSuccess = { result -> Result.success(result.map { UserAddress.fromApiAddress(it) }) },
                onFailure = { error -> Result.failure(error) }
            )
    }
}
