package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class PrimaryPatientFlow(
  private val source: Flow<Resource<Pair<List<PatientProfile>, *>>>
) : Flow<Resource<PatientProfile>> {
  override suspend fun collect(collector: FlowCollector<Resource<PatientProfile>>) {
    // The pair's second element is ignored. Only the profile list decides the result.
    source.collect(PrimaryPatientCollector(collector))
  }
}
