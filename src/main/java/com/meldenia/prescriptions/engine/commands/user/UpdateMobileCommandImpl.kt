/*
 * Normalises a mobile number with libphonenumber, then posts it to the CoopUserApi mobile endpoint
 * and returns the outcome as a Result<Unit>. execute parses and formats the number and wraps it
 * with the country code in a CoopUserUpdateMobileRequest. It sends that with the ScreenState title
 * and turns the HTTP response into success or a failure from ResponseErrors.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.CoopUserUpdateMobileRequest

class UpdateMobileCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : UpdateContactCommand {
    override suspend fun execute(userMobile: String, countryCode: String): Result<Unit> {

        val phoneUtil = PhoneNumberUtil.getInstance()

        return catchErrorsGettingResult {
            // A number without a leading + is read as a UK number. Unparseable input throws
            // NumberParseException here, inside catchErrorsGettingResult, so it becomes a failed
            // Result.
            val uk = phoneUtil.parse(userMobile, "GB")
            // E.164 is a plus sign, the country code and the national number with no spaces or
            // trunk zero, so "07700 900123" becomes "+447700900123".
            val e164Mobile = phoneUtil.format(uk, PhoneNumberUtil.PhoneNumberFormat.E164)

            // countryCode is sent exactly as passed and plays no part in parsing, which always
            // uses the GB region.
            val request = CoopUserUpdateMobileRequest(e164Mobile, countryCode)

            val service = serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val response = service.coopuserMobilePost(
                preferenceRepository.title,
                request
            )
            // If mapping a non-success response throws, that is logged and replaced by
            // EngineError.Unknown.
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
