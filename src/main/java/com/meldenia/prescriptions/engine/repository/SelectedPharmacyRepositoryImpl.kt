/*
 * Loads the user's selected pharmacy and, when it carries an ODS code, looks up that pharmacy's
 * details. The combined result is cached in a state flow that observeStatus exposes without its
 * initial null. refresh runs the two commands in order, because the lookup needs the code returned
 * by the first. Every refresh that runs stores one final Success or Failure after Loading, and
 * each Success uses the same Long-duration expiry.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.pharmacy.GetSelectedPharmacyCommand
import com.meldenia.prescriptions.engine.commands.pharmacy.LookupPharmacyCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import pharmacy.PharmacyLookup
import resource.Resource

class SelectedPharmacyRepositoryImpl(
    private val getSelectedPharmacyCommand: GetSelectedPharmacyCommand,
    private val getPharmacyCommand: LookupPharmacyCommand,
    private val cacheExpirationHandler: CacheExpirationHandler,
) : StatusRepository {
    private val selectedPharmacyState =
        MutableStateFlow<Resource<PharmacyLookup>?>(null)

    /**
     * Hiding the initial null means observers see nothing until the first refresh sets Loading.
     */
    private val selectedPharmacy: Flow<Resource<PharmacyLookup>> =
        selectedPharmacyState.filterNotNull()

    override suspend fun refresh(force: Boolean) {
        // When force is true the fetch always runs; otherwise it runs only if the cached value is
        // expired.
        if (!cacheExpirationHandler.isExpired(selectedPharmacyState.value) && !force) return

        selectedPharmacyState.value = Resource.Loading()

        // getOrElse with a non-local return stops refresh once the Failure is stored, so no lookup
        // runs without a selection.
        val selected = getSelectedPharmacyCommand.execute().getOrElse { error ->
            selectedPharmacyState.value = Resource.Failure(ResponseErrors.fromThrowable(error))
            return
        }
        // Computed once so the no-code branch and both lookup branches share one expiry.
        val expires = cacheExpirationHandler.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Long)

        val odsCode = selected.odsCode
        // Without an ODS code there is nothing to look up, so the selection is stored as Success
        // with a null pharmacy.
        if (odsCode == null) {
            selectedPharmacyState.value = Resource.Success(
                data = PharmacyLookup(response = selected, pharmacy = null),
                expiresAt = expires,
            )
            return
        }

        getPharmacyCommand.execute(odsCode).fold(
            onSuccess = { pharmacy ->
                selectedPharmacyState.value = Resource.Success(
                    data = PharmacyLookup(response = selected, pharmacy = pharmacy),
                    expiresAt = expires,
                )
            },
            onFailure = { error ->
                // An unknown pharmacy keeps the selection without its details.
                if (ResponseErrors.fromThrowable(error).code == 404) {
                    selectedPharmacyState.value = Resource.Success(
                        data = PharmacyLookup(response = selected, pharmacy = null),
                        expiresAt = expires,
                    )
                } else {
                    // Any other error, such as a 500, replaces the state with Failure and discards
                    // the selection that was already fetched.
                    selectedPharmacyState.value = Resource.Failure(ResponseErrors.fromThrowable(error))
                }
            },
        )
    }

    override fun observeStatus(): Flow<Resource<PharmacyLookup>> =
        selectedPharmacy
}
