/*
 * Passes each Success or Failure of a UserExemption stream to the wrapped collector as
 * Result.success or Result.failure, and emits nothing for Loading.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.UserExemption
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class TakeFirstResultExemptionCollector(
    private val collector: FlowCollector<Result<UserExemption>>,
) : FlowCollector<Resource<UserExemption>> {
    override suspend fun emit(value: Resource<UserExemption>) {
        val result: Result<UserExemption> = when (value) {
            is Resource.Success -> Result.success(value.data)
            is Resource.Failure -> Result.failure(value.error)
            is Resource.Loading -> return
        }
        // This collector does not stop after the first value: every later Success or Failure is
        // forwarded too.
        collector.emit(result)
    }
}
