/*
 * Searches for pharmacies near a postcode and pairs each one with a converted distance. execute
 * reads a code from the injected repository's title. Inside catchErrorsGettingResult it then calls
 * the finder API with the postcode and the two optional filters. The private toResult helper
 * converts the response, and on success every entry is mapped into a PharmacyLookupResult, while a
 * failed response or a thrown exception returns a failure and no mapping happens.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.pharmacy.Pharmacy
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.ui.util.ScreenState as PreferenceRepository
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import units.DistanceConverter
import org.openapitools.client.apis.FinderApi
import retrofit2.Response

class GetPharmaciesCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: PreferenceRepository
) : SearchPharmacyCommand {

    override suspend fun execute(postcode: String, includeClosing: Boolean?, includeHomeDelivery: Boolean?): Result<List<PharmacyLookupResult>> {
        // One converter is created per call and shared by every entry in the mapped list.
        val distanceConverter = DistanceConverter()
        val oodCode = preferenceRepository.title

        return catchErrorsGettingResult {
            serviceFactory.createServiceAsync(FinderApi::class.java)
                .pharmaciesPostcodeGet(postcode, oodCode, null, includeClosing, includeHomeDelivery).toResult()
                .map { pharmacies -> pharmacies.map {
                    // An entry without a distance is converted as zero instead of being dropped
                    // from the list.
                    val distance = distanceConverter.convert(it.distanceInKm ?: 0)

                    PharmacyLookupResult(
                        distance = distance,
                        pharmacy = Pharmacy.from(it)
                    )
                } }
        }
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
        Logger.log("ResponseToResult", e.toString())
        Result.failure(EngineError.Unknown.error)
    }
