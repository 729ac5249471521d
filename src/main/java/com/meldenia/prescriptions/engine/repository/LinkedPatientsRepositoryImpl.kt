/*
 * Keeps the linked-patient list and its total count in one state flow, and fetches again only when
 * asked to force or when the cache handler says the held value has expired. After a successful
 * fetch, each patient is wrapped in a profile that is marked selected when its id equals the
 * session's selected patient id. A fetch publishes Loading first, then Success with a long
 * lifetime or Failure.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.api.SessionStore
import com.meldenia.prescriptions.engine.commands.linkedpatient.FetchLinkedPatientsCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.patient.PatientProfile
import resource.Resource

class LinkedPatientsRepositoryImpl(
    private val getLinkedPatientsCommand: FetchLinkedPatientsCommand,
    private val cacheExpiry: CacheExpirationHandler,
    private val sessionRepository: SessionStore,
) : LinkedPatientsRepository {
    /**
     * Null stands for nothing loaded or an invalidated cache; observers never see it, so after
     * invalidate they keep the last emitted value until the next refresh publishes one.
     */
    private val _state = MutableStateFlow<Resource<Pair<List<PatientProfile>, Int>>?>(null)
    override fun observePagedItems(): Flow<Resource<Pair<List<PatientProfile>, Int>>> = _state.filterNotNull()

    override suspend fun refresh(force: Boolean) {
        // Whether a null or Loading value counts as expired is decided by the cache handler, not
        // here.
        if (!force && !cacheExpiry.isExpired(_state.value)) return

        // Loading replaces the previous success value for the length of the fetch, so observers
        // see progress rather than stale data.
        _state.value = Resource.Loading()

        getLinkedPatientsCommand.fetchLinkedPatients()
            .onSuccess { (linkedPatients, count) ->
                // Get the currently selected patient ID from the session
                val currentSession = sessionRepository.getSession()
                // The session is read when the fetch succeeds, so the selected flags reflect that
                // moment; a later change of selection has no effect until the next refresh.
                val selectedPatientId = currentSession?.selectedPatientId

                // Map linked patients to PatientProfile with correct isCurrent flag
                val profiles = linkedPatients.map { linkedPatient ->
                    PatientProfile(
                        info = linkedPatient,
                        selected = linkedPatient.id == selectedPatientId
                    )
                }

                val result = Pair(profiles, count)
                // The lifetime travels with the Success value so that a later isExpired call can
                // judge it.
                val ttl = cacheExpiry.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Long)
                _state.value = Resource.Success(result, ttl)
            }
            .onFailure {
                _state.value = Resource.Failure(ResponseErrors.fromThrowable(it))
            }
    }

    override fun invalidate() {
        _state.value = null
    }
}
