/*
 * Presents the profile's Resource stream as a stream of Result values, converting inside a
 * collector rather than through flow operators.
 */
package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class TakeFirstResultProfileFlow(
  private val source: Flow<Resource<PatientProfile>>
) : Flow<Result<PatientProfile>> {
  override suspend fun collect(collector: FlowCollector<Result<PatientProfile>>) {
    // Each collect call re-collects source through a fresh TakeFirstResultProfileCollector.
    source.collect(TakeFirstResultProfileCollector(collector))
  }
}
