package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/**
 * Only the list half of each pair is read. The second element never affects output.
 */
internal class SelectedPatientFlow(
  private val source: Flow<Resource<Pair<List<PatientProfile>, *>>>
) : Flow<Resource<PatientProfile>> {
  override suspend fun collect(collector: FlowCollector<Resource<PatientProfile>>) {
    source.collect(SelectedPatientCollector(collector))
  }
}
