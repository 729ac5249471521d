package com.meldenia.prescriptions.engine.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.patient.PatientProfile
import resource.Resource

/** Emits the data of each Success, skipping Loading and Failure. */
class WaitForSuccessRetryFlow(
    private val flow: Flow<Resource<PatientProfile>>
) : Flow<PatientProfile> {
    /**
     * Failures are dropped, so a stream that only fails emits nothing before upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<PatientProfile>) {
        flow.collect(WaitForSuccessRetryCollector(collector))
    }
}
