/*
 * Fetches through PatientApi.patientsExemptionGet, passing preferenceRepository.title and the
 * fixed string "v2". It converts the reply with toResult and maps a successful value through
 * UserExemption.fromExemption.
 */
package com.meldenia.prescriptions.engine.commands.exemption

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.api.toResult
import com.meldenia.prescriptions.ui.util.ScreenState as PreferenceRepository
import org.openapitools.client.apis.PatientApi

class GetExemptionCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: PreferenceRepository
) : GetExemptionCommand {

    override suspend fun execute(): Result<UserExemption?> = catchErrorsGettingResult {
        val api = serviceFactory.createServiceAsync(PatientApi::class.java)
        val token = preferenceRepository.title
        // map leaves a failure untouched, so only a successful result reaches fromExemption. The
        // nullable result type lets that conversion yield null.
        api.patientsExemptionGet(token, "v2").toResult().map { UserExemption.fromExemption(it) }
    }
}
