/*
 * Fetches the close details for one pharmacy from the generated PharmacyApi client and turns the
 * HTTP response into a Kotlin Result, with the work run inside catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.Logger
import org.openapitools.client.apis.PharmacyApi
import org.openapitools.client.models.PharmacyApiPharmacyCloseDetails

class GetPharmacyCloseDetailsCommandImpl(
    private val serviceFactory: ServiceFactory
) : GetPharmacyCloseDetailsCommand {

    override suspend fun execute(
        pharmacyId: String,
    ): Result<PharmacyApiPharmacyCloseDetails> = catchErrorsGettingResult {

        val pharmacyApi = serviceFactory
            .createServiceAsync(PharmacyApi::class.java)

        // The pharmacy ID is sent as the odsCode argument. This call is made before the try block,
        // so the catch below only covers reading the response.
        val response = pharmacyApi.pharmacyGet(
            odsCode = pharmacyId
        )

        try {
            if (response.isSuccessful) {
                // Endpoints without a body are typed as Unit
                if (PharmacyApiPharmacyCloseDetails::class.java.isAssignableFrom(Unit::class.java)) {
                    Result.success(Unit as PharmacyApiPharmacyCloseDetails)
                } else {
                    // An empty body makes this non-null cast throw, and the catch below turns that
                    // into EngineError.Unknown.
                    Result.success(response.body() as PharmacyApiPharmacyCloseDetails)
                }
            } else {
                // A response that is not successful becomes a failure that ResponseErrors builds
                // from the response.
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            Logger.error("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }
    }


}
