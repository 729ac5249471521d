/*
 * Declares pharmacy service types with suspend refresh and clear calls, a Resource-wrapped list
 * Flow, and invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface ServiceTypesRepository {
    suspend fun refreshServiceTypes()

    suspend fun clearServiceTypes()

    fun observeServiceTypes(): Flow<Resource<List<PharmacyServiceTypeDTO>>>

    fun invalidate()
}
