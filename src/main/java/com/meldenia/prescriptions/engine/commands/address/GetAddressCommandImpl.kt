/*
 * Looks up the addresses for a postcode through the generated finder API client and converts them
 * to the app's Address model. The whole request runs inside catchErrorsGettingResult, and its
 * result is what execute returns. The HTTP outcome is first turned into a Result of API addresses.
 * Only a successful Result is then mapped element by element.
 */
package com.meldenia.prescriptions.engine.commands.address

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.api.toAddress
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.FinderApi
import org.openapitools.client.models.Address as ApiAddress

class GetAddressCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : GetAddressCommand {

    /**
     * A service is requested from the factory on every call, and the postcode is sent as given
     * together with the title read from the injected ScreenState.
     */
    override suspend fun execute(postcode: String) = catchErrorsGettingResult {
        val response = serviceFactory
            .createServiceAsync(FinderApi::class.java)
            .addressesPostcodeGet(postcode, preferenceRepository.title)
        // Unwraps the response body; unexpected exceptions are logged and reported as an unknown engine error
        val apiResult: Result<List<ApiAddress>> = try {
            if (response.isSuccessful) {
                // A successful response with no body fails this non-null cast, so it ends in the
                // catch below as the unknown engine error.
                Result.success(response.body() as List<ApiAddress>)
            } else {
                // Unsuccessful responses do not throw here. They become failures built from the
                // response itself.
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }
        // Failures pass through untouched, and an empty address list stays an empty successful
        // list.
        apiResult
            .fold(
                onSuccess = { result ->
                    Result.success(result.map { it.toAddress() })
                },
                onFailure = { error ->
                    Result.failure(error)
                }
            )
    }
}
