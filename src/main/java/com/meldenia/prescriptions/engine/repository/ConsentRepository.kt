/*
 * Declares consent access: refresh with a force flag, an observable Resource-wrapped ConsentV2, a
 * Result-returning update, and invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import kotlinx.coroutines.flow.Flow
import org.openapitools.client.models.ConsentV2
import resource.Resource

interface ConsentRepository {
    suspend fun refresh(force: Boolean)

    fun observeConsent(): Flow<Resource<ConsentV2>>

    suspend fun updateConsent(consent: ConsentV2): Result<Unit>

    fun invalidate()
}
