/*
 * Wraps an upstream Resource flow so that collecting it yields Results instead, through
 * TakeFirstResultProfileIdsCollector.
 */
package com.meldenia.prescriptions.engine.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.patient.PatientProfile
import resource.Resource

/** Like [TakeFirstResultFlow], for the profile-IDs stream. */
class TakeFirstResultProfileIdsFlow(
    private val flow: Flow<Resource<Pair<List<PatientProfile>, Int>>>
) : Flow<Result<Pair<List<PatientProfile>, Int>>> {
    override suspend fun collect(collector: FlowCollector<Result<Pair<List<PatientProfile>, Int>>>) {
        // A fresh adapter per collect call means collections share no state, and each one collects
        // the upstream again.
        flow.collect(TakeFirstResultProfileIdsCollector(collector))
    }
}
