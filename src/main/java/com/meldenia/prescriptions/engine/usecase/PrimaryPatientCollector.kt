/*
 * Turns a stream of profile-list resources into a stream of the primary patient's profile and
 * sends each result to the wrapped collector. Failure and Loading pass through. Success takes the
 * first profile whose info marks it as primary.
 */
package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success

internal class PrimaryPatientCollector(
  private val collector: FlowCollector<Resource<PatientProfile>>
) : FlowCollector<Resource<Pair<List<PatientProfile>, *>>> {
  override suspend fun emit(value: Resource<Pair<List<PatientProfile>, *>>) {
    val transformation: Resource<PatientProfile>? = when (value) {
      is Failure -> Failure(value.error)

      is Loading -> Loading()

      is Success -> {
        value.data.first.firstOrNull { it.info.primaryPatient }?.let {
          // The source's expiresAt is copied, so the single profile keeps the list's expiry time.
          Success(data = it, expiresAt = value.expiresAt)
        }
      }
    }

    // Null means the list, even an empty one, has no primary profile, so nothing is emitted for
    // that Success.
    transformation?.let { collector.emit(value = it) }
  }
}
