/*
 * Adapts a collector of Result values to accept Resource values, turning each loaded profile or
 * error into a Result for the downstream collector.
 */
package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success

internal class TakeFirstResultProfileCollector(
  private val collector: FlowCollector<Result<PatientProfile>>
) : FlowCollector<Resource<PatientProfile>> {
  override suspend fun emit(value: Resource<PatientProfile>) {
    // Loading maps to null and is dropped. Every Success and every Failure is forwarded, not only
    // the first one.
    val transformation: Result<PatientProfile>? = when (value) {
      is Loading -> null
      is Success -> Result.success(value.data)
      is Failure -> Result.failure(value.error)
    }

    // emit suspends until the downstream collector has handled the value, and the source keeps
    // flowing afterwards.
    transformation?.let { collector.emit(it) }
  }
}
