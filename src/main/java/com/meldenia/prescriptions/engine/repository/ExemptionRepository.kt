/*
 * Declares exemption access: forced or normal refresh, an observable nullable UserExemption,
 * request and save calls returning Result, and invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.api.UserExemption
import kotlinx.coroutines.flow.Flow
import org.openapitools.client.models.Exemption
import resource.Resource

interface ExemptionRepository {
    suspend fun refresh(force: Boolean)

    fun observeExemption(): Flow<Resource<UserExemption?>>

    suspend fun requestExemption(): Result<Unit>

    suspend fun saveExemption(exemption: Exemption): Result<Unit>

    fun invalidate()
}
