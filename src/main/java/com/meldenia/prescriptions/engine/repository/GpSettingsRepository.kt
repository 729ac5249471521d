/*
 * Declares GP settings and medications as two separate refreshable sources, each observed as its
 * own Resource-wrapped Flow, plus invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.api.Medication
import kotlinx.coroutines.flow.Flow
import org.openapitools.client.models.GPSettings
import resource.Resource

interface GpSettingsRepository {
    suspend fun refreshGpSettings()

    suspend fun refreshMedications()

    fun observeGpSettings(): Flow<Resource<GPSettings>>

    fun observeMedications(): Flow<Resource<List<Medication>>>

    fun invalidate()
}
