/*
 * Declares a PharmacyLookup status that is observed as a Resource and refreshed with force
 * defaulting to false.
 */
package com.meldenia.prescriptions.engine.repository

import kotlinx.coroutines.flow.Flow
import resource.Resource
import pharmacy.PharmacyLookup

interface StatusRepository {
    suspend fun refresh(force: Boolean = false)

    fun observeStatus(): Flow<Resource<PharmacyLookup>>
}
