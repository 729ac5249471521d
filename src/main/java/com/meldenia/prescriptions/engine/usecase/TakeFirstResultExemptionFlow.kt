package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.UserExemption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/** Turns each Success or Failure for [UserExemption] into a Result, skipping Loading. */
class TakeFirstResultExemptionFlow(
    private val flow: Flow<Resource<UserExemption>>
) : Flow<Result<UserExemption>> {
    /**
     * Each collect starts a new upstream collection, and every Success or Failure is passed on,
     * not just the first.
     */
    override suspend fun collect(collector: FlowCollector<Result<UserExemption>>) {
        flow.collect(TakeFirstResultExemptionCollector(collector))
    }
}
