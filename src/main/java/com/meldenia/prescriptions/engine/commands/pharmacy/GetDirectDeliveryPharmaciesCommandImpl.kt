/*
 * Fetches the pharmacies that can deliver to a postcode and reshapes the reply for the engine.
 * execute gets a PharmacyApi client from the service factory and makes the call inside
 * catchErrorsGettingResult. The private toResult helper turns the Retrofit response into a Result,
 * and only a success is mapped into DirectDeliveryPharmacies.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.DirectDeliveryPharmacies
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PharmacyApi
import retrofit2.Response

class GetDirectDeliveryPharmaciesCommandImpl(
    private val serviceFactory: ServiceFactory
) : GetPharmacyDetailsCommand {

    override suspend fun execute(postcode: String): Result<DirectDeliveryPharmacies> = catchErrorsGettingResult {
        serviceFactory.createServiceAsync(PharmacyApi::class.java)
            .directDeliveryPharmaciesInRangeOfPostcode(postcode, "v2")
            .toResult()
            .map {
                // The exclusion flag passes through unchanged, and each pharmacy becomes a lookup
                // result with only its direct-delivery field set.
                DirectDeliveryPharmacies(
                    it.dspExclusion,
                    it.pharmacies.map { pharmacy -> PharmacyLookupResult(directDeliveryPharmacy = pharmacy) }
                )
            }
    }
}

// Wraps a Retrofit response in a Result; unexpected exceptions are logged and reported as an unknown engine error.
private inline fun <reified T> Response<T>.toResult(): Result<T> =
    try {
        if (isSuccessful) {
            // When T is Unit, the call succeeds with Unit without reading the body, so calls that
            // return no content still count as a success.
            if (T::class.java.isAssignableFrom(Unit::class.java)) {
                Result.success(Unit as T)
            } else {
                Result.success(body() as T)
            }
        } else {
            // A non-success reply is turned into a failure by ResponseErrors from the whole
            // response, not from body().
            Result.failure(ResponseErrors.fromResponse(this))
        }
    } catch (e: Exception) {
        Logger.log("ResponseToResult", e.toString())
        Result.failure(EngineError.Unknown.error)
    }
