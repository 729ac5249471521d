/*
 * Forwards each Success's PatientProfile downstream and silently discards Loading and Failure, so
 * a stream that never succeeds emits nothing.
 */
package com.meldenia.prescriptions.engine.usecase

import kotlinx.coroutines.flow.FlowCollector
import app.patient.PatientProfile
import resource.Resource

class WaitForSuccessProfileIdsCollector(
    private val collector: FlowCollector<PatientProfile>,
) : FlowCollector<Resource<PatientProfile>> {
    override suspend fun emit(value: Resource<PatientProfile>) {
        if (value is Resource.Success) collector.emit(value.data)
    }
}
