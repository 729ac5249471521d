/*
 * Reads the consent settings from CoopUserApi with apiVersion v2 and returns them as a ConsentV2.
 * The service comes from serviceFactory.createServiceAsync and the device token from
 * preferenceRepository.title. The HTTP response is first turned into a
 * Result<PatientsConsentGet200Response>, and that result is then mapped to ConsentV2, all inside
 * catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.consent

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.ConsentV2
import org.openapitools.client.models.PatientsConsentGet200Response

class GetConsentCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : GetConsentCommand {
    override suspend fun execute(): Result<ConsentV2> {
        return catchErrorsGettingResult {
            val service: CoopUserApi =
                serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val token = preferenceRepository.title
            val response = service.coopUserConsentGet(deviceToken = token, apiVersion = "v2")
            // Turns the HTTP response into a Result; unexpected failures are logged
            val result: Result<PatientsConsentGet200Response> = try {
                if (response.isSuccessful) {
                    // This is true only when PatientsConsentGet200Response is a supertype of Unit;
                    // otherwise the body is cast, and a null body fails the cast and is caught as
                    // EngineError.Unknown.
                    if (PatientsConsentGet200Response::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as PatientsConsentGet200Response)
                    } else {
                        Result.success(response.body() as PatientsConsentGet200Response)
                    }
                } else {
                    // Unsuccessful status codes become a failure built from the response by
                    // fromResponse.
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            // map runs only on success, so a failure from the HTTP step passes through unchanged;
            // on success each of the ten email and push consent flags is copied field by field
            // into ConsentV2.
            result.map {
                ConsentV2(
                    newsEmailConsent = it.newsEmailConsent,
                    newsPushNotificationConsent = it.newsPushNotificationConsent,
                    orderUpdatesEmailConsent = it.orderUpdatesEmailConsent,
                    orderUpdatesPushNotificationConsent = it.orderUpdatesPushNotificationConsent,
                    userResearchEmailConsent = it.userResearchEmailConsent,
                    userResearchPushNotificationConsent = it.userResearchPushNotificationConsent,
                    orderReminderEmailConsent = it.orderReminderEmailConsent,
                    orderReminderPushNotificationConsent = it.orderReminderPushNotificationConsent,
                    pharmacyServicesEmailConsent = it.pharmacyServicesEmailConsent,
                    pharmacyServicesPushNotificationConsent = it.pharmacyServicesPushNotificationConsent
                )
            }
        }
    }
}
