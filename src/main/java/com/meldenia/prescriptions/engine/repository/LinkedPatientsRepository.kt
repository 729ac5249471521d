/*
 * Declares linked patient profiles observed as a Resource-wrapped pair of a list and an Int, with
 * refresh and invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import kotlinx.coroutines.flow.Flow
import app.patient.PatientProfile
import resource.Resource

interface LinkedPatientsRepository {
    suspend fun refresh(force: Boolean)

    fun observePagedItems(): Flow<Resource<Pair<List<PatientProfile>, Int>>>

    fun invalidate()
}
