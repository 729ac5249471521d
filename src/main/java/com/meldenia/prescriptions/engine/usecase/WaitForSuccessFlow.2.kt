package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class WaitForSuccessFlow(
  private val source: Flow<Resource<PatientProfile>>
) : Flow<PatientProfile> {
  override suspend fun collect(collector: FlowCollector<PatientProfile>) {
    // A Failure value never ends collection. It stops only when source stops or throws.
    source.collect(WaitForSuccessCollector(collector))
  }
}
