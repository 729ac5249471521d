/*
 * Converts a Resource stream of a profile list paired with an Int into Results for the wrapped
 * collector, mapping Success to success and Failure to failure and dropping Loading.
 */
package com.meldenia.prescriptions.engine.usecase

import kotlinx.coroutines.flow.FlowCollector
import app.patient.PatientProfile
import resource.Resource

class TakeFirstResultProfileIdsCollector(
    private val collector: FlowCollector<Result<Pair<List<PatientProfile>, Int>>>,
) : FlowCollector<Resource<Pair<List<PatientProfile>, Int>>> {
    override suspend fun emit(value: Resource<Pair<List<PatientProfile>, Int>>) {
        val result: Result<Pair<List<PatientProfile>, Int>> = when (value) {
            is Resource.Success -> Result.success(value.data)
            is Resource.Failure -> Result.failure(value.error)
            is Resource.Loading -> return
        }
        // Suspends until the downstream collector has handled the value.
        collector.emit(result)
    }
}
