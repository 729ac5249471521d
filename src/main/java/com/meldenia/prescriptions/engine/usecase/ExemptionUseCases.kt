/*
 * Contract for managing a user's exemption: saving one with an optional certificate number,
 * removing one by id, reading the current one (which may be null) and listing the selectable
 * types.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.model.payment.ExemptionType
import org.openapitools.client.models.Exemption

interface ExemptionUseCases {

    suspend fun saveExemption(exemptions: Exemption, certificateNumber: String?): Result<Unit>

    suspend fun removeExemption(exemptionId: String?): Result<Unit>

    suspend fun getUserExemption(): Result<UserExemption?>

    fun getExemptionTypes(): List<ExemptionType>
}
