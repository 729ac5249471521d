/*
 * Turns a stream of profile-list resources into a stream of the selected patient's profile and
 * sends each result to the wrapped collector. Failure and Loading pass through, and Success takes
 * the first profile flagged as selected.
 */
package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success

internal class SelectedPatientCollector(
  private val collector: FlowCollector<Resource<PatientProfile>>
) : FlowCollector<Resource<Pair<List<PatientProfile>, *>>> {
  override suspend fun emit(value: Resource<Pair<List<PatientProfile>, *>>) {
    val transformation: Resource<PatientProfile>? = when (value) {
      is Failure -> Failure(value.error)

      is Loading -> Loading()

      is Success -> {
        value.data.first.firstOrNull { it.selected }?.let {
          Success(data = it, expiresAt = value.expiresAt)
        }
      }
    }

    // If no profile is selected, nothing is emitted. For example, a list of two unselected
    // profiles gives no emission, and downstream keeps its last value.
    transformation?.let { collector.emit(value = it) }
  }
}
