/*
 * Keeps one fetched medications response in a single state flow and derives two views from it: the
 * medication list and the GP settings. Both refresh methods call the same fetch, so refreshing
 * either one updates both views. Before the first fetch, or after invalidate, the state is null,
 * and filterNotNull keeps both views from emitting.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.engine.api.toMedication
import com.meldenia.prescriptions.engine.commands.medication.MedicationsCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.openapitools.client.models.GPSettings
import org.openapitools.client.models.MedicationsResponse
import resource.Resource
import resource.isLoaded

class PrescriptionsRepositoryImpl(
    private val cacheExpirationHandler: CacheExpirationHandler,
    private val getMedicationsCommand: MedicationsCommand,
) : GpSettingsRepository {
    /**
     * Null stands for "nothing fetched or invalidated" and is kept apart from Loading, so
     * observers get no value before the first refresh.
     */
    private val medicationsState = MutableStateFlow<Resource<MedicationsResponse>?>(null)

    /**
     * On Success each API medication goes through toMedication, and a null list becomes empty, so
     * a response without medications gives Success(emptyList()) rather than a failure; the expiry
     * is carried over unchanged.
     */
    private val medications: Flow<Resource<List<Medication>>> =
        medicationsState.filterNotNull().map { state ->
            when (state) {
                is Resource.Success ->
                    Resource.Success(
                        data = state.data.medications?.map { it.toMedication() }.orEmpty(),
                        expiresAt = state.expiresAt,
                    )

                is Resource.Failure -> Resource.Failure(state.error)
                is Resource.Loading -> Resource.Loading()
            }
        }

    /**
     * Reads the same response as the medication view, so a failed fetch shows as Failure in both
     * views.
     */
    private val gpSettings: Flow<Resource<GPSettings>> =
        medicationsState.filterNotNull().map { state ->
            when (state) {
                is Resource.Success ->
                    Resource.Success(
                        // Missing settings fall back to the model's defaults.
                        data = state.data.gpSettings ?: GPSettings(),
                        expiresAt = state.expiresAt,
                    )

                is Resource.Failure -> Resource.Failure(state.error)
                is Resource.Loading -> Resource.Loading()
            }
        }

    private suspend fun emitFromApi() {
        // Loading is set before the call so both views emit Loading while the command runs.
        medicationsState.value = Resource.Loading()
        // The outcome replaces Loading with either Success carrying a Long-duration expiry or a
        // Failure built from the thrown error.
        getMedicationsCommand.execute()
            .onSuccess { data ->
                medicationsState.value = Resource.Success(
                    data = data,
                    expiresAt = cacheExpirationHandler.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Long),
                )
            }
            .onFailure { error ->
                medicationsState.value = Resource.Failure(ResponseErrors.fromThrowable(error))
            }
    }

    override suspend fun refreshGpSettings() {
        // This refresh is gated on the cached response's expiry, while refreshMedications is gated
        // on isLoaded; either path refetches the whole response.
        if (cacheExpirationHandler.isExpired(medicationsState.value)) {
            emitFromApi()
        }
    }

    override suspend fun refreshMedications() {
        if (!medicationsState.value.isLoaded()) {
            emitFromApi()
        }
    }

    override fun observeGpSettings(): Flow<Resource<GPSettings>> = gpSettings

    override fun observeMedications(): Flow<Resource<List<Medication>>> = medications

    override fun invalidate() {
        // Because null is filtered out, collectors receive nothing new until a later refresh
        // stores a result.
        medicationsState.value = null
    }
}
