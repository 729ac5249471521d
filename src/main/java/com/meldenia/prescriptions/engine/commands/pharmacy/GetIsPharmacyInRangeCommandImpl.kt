/*
 * Asks the pharmacy service whether the pharmacy with a given ODS code is in range of a postcode,
 * passing on whether delivery excess can be supported. The call runs inside
 * catchErrorsGettingResult, and the file's private toResult helper turns its Retrofit response
 * into a Result<Boolean>.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PharmacyApi
import retrofit2.Response

class GetIsPharmacyInRangeCommandImpl(
    private val serviceFactory: ServiceFactory
) : SetPharmacyFlagCommand {

    override suspend fun execute(postcode: String, odsCode: String, canSupportDeliveryExcess: Boolean): Result<Boolean> = catchErrorsGettingResult {
        // The result type is Boolean, so toResult skips its Unit branch and returns the body of a
        // successful reply as the answer.
        serviceFactory.createServiceAsync(PharmacyApi::class.java).pharmacyInRangeOfPostcode(postcode, odsCode, canSupportDeliveryExcess).toResult()
    }
}

// Wraps a Retrofit response in a Result; unexpected exceptions are logged and reported as an unknown engine error.
private inline fun <reified T> Response<T>.toResult(): Result<T> =
    try {
        if (isSuccessful) {
            if (T::class.java.isAssignableFrom(Unit::class.java)) {
                Result.success(Unit as T)
            } else {
                Result.success(body() as T)
            }
        } else {
            Result.failure(ResponseErrors.fromResponse(this))
        }
    } catch (e: Exception) {
        // An exception thrown while reading the response is logged under a fixed tag and reported
        // as an unknown engine error instead of propagating.
        Logger.log("ResponseToResult", e.toString())
        Result.failure(EngineError.Unknown.error)
    }
