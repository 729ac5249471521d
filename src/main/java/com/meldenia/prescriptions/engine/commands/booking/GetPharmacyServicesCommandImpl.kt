/*
 * Retrieves the pharmacy services list as a Result. execute creates a ServicesApi client from
 * serviceFactory and calls servicesGet with no arguments. On success it returns the body cast to a
 * list; otherwise it returns a failure.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi
import org.openapitools.client.models.PharmacyServices

class GetPharmacyServicesCommandImpl(
    private val serviceFactory: ServiceFactory
) : GetPharmacyServicesCommand {

    override suspend fun execute(): Result<List<PharmacyServices>> {
        return catchErrorsGettingResult {
            // A client is created on each execute call; none is kept in a field.
            val response = serviceFactory
                .createServiceAsync(ServicesApi::class.java)
                .servicesGet()
            try {
                if (response.isSuccessful) {
                    // A Unit result type carries no body
                    if (List::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as List<PharmacyServices>)
                    } else {
                        Result.success(response.body() as List<PharmacyServices>)
                    }
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                // The exception text is logged under the ResponseToResult tag. The caller gets
                // only the generic EngineError.Unknown error, not the exception itself.
                Logger.error("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
