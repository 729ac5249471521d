package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success

internal class WaitForSuccessCollector(
  private val collector: FlowCollector<PatientProfile>
) : FlowCollector<Resource<PatientProfile>> {
  override suspend fun emit(value: Resource<PatientProfile>) {
    // Failure is dropped along with Loading, so downstream sees only profiles and never learns of
    // an error.
    val transformation = when (value) {
      is Loading, is Failure -> null
      is Success -> value.data
    }

    transformation?.let { collector.emit(it) }
  }
}
