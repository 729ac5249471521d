/*
 * Looks up one pharmacy by ODS code through the FinderApi client and turns the response into a
 * Result. On success it maps that result to a PharmacyLookupResult, which holds a converted
 * distance and the app's own Pharmacy model. Reading the response and building the lookup result
 * are two separate steps. A failure from the first step is passed on unchanged.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.Logger
import org.openapitools.client.apis.FinderApi
import org.openapitools.client.models.Pharmacy
import com.meldenia.prescriptions.model.pharmacy.Pharmacy as PharmacyModel
import units.DistanceConverter

class GetPharmacyCommandImpl(private val serviceFactory: ServiceFactory
) : LookupPharmacyCommand {

    override suspend fun execute(
        odsCode: String,
        lookupDetails: Boolean?,
    ): Result<PharmacyLookupResult> {
        val converter = DistanceConverter()

        return catchErrorsGettingResult{
            val pharmacyApi = serviceFactory
                .createService2(FinderApi::class.java)

            val response = pharmacyApi.pharmaciesOdsCodeGet(odsCode,
                lookupDetails)

            val result = try {
                if (response.isSuccessful) {
                    // Endpoints without a body are typed as Unit
                    if (Pharmacy::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as Pharmacy)
                    } else {
                        Result.success(response.body() as Pharmacy)
                    }
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.error("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }

            if(result.isSuccess){
                val result = result.getOrThrow()
                // A missing distanceInKm is treated as 0 before conversion, so a pharmacy with no
                // distance still yields a lookup result.
                val distance = converter.convert(result.distanceInKm ?: 0)
                Result.success(PharmacyLookupResult(
                    distance,
                    PharmacyModel.from(result)
                ))
            } else  {
                // A failed Result always holds an exception, so this line passes the original
                // error from the response step through as the failure.
                Result.failure(result.exceptionOrNull()!!)
            }
        }
    }

}
