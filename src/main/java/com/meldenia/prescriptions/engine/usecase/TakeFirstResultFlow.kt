package com.meldenia.prescriptions.engine.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.patient.PatientProfile
import resource.Resource

/** Turns each Success into a successful Result and each Failure into a failed one, skipping Loading. */
class TakeFirstResultFlow(
    private val flow: Flow<Resource<Pair<List<PatientProfile>, Int>>>
) : Flow<Result<Pair<List<PatientProfile>, Int>>> {
    /**
     * Each collect starts a new upstream collection, and every Success or Failure is passed on,
     * not just the first.
     */
    override suspend fun collect(collector: FlowCollector<Result<Pair<List<PatientProfile>, Int>>>) {
        flow.collect(TakeFirstResultCollector(collector))
    }
}
