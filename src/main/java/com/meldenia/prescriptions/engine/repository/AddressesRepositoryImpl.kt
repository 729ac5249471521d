/*
 * Holds one address list as a Resource in a state flow, loads it through the command and shows it
 * to collectors once the initial null has been skipped. refresh fetches only when forced, when the
 * key differs from the last successful one, or when the handler reports the current state as
 * expired. It publishes Loading first, then Success with a medium cache lifetime or Failure.
 * invalidate clears both the state and the remembered key, so the next refresh always fetches.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.address.GetAddressCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.Address
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource

class AddressesRepositoryImpl(
    private val getAddressesCommand: GetAddressCommand,
    private val cacheExpirationHandler: CacheExpirationHandler,
) : AddressRepository {

    private val state = MutableStateFlow<Resource<List<Address>>?>(null)
    override fun getAddressesFlow() = state.filterNotNull()

    private var lastRefreshKey: String? = null

    override suspend fun refresh(
        forceRefresh: Boolean,
        key: String
    ) {
        val keyChanged = lastRefreshKey != key
        val cacheExpired = cacheExpirationHandler.isExpired(state.value)
        if (forceRefresh || keyChanged || cacheExpired) {
            // The key is cleared before the call so that a failed load leaves keyChanged true, and
            // a later refresh with the same key retries instead of being skipped.
            lastRefreshKey = null
            state.value = Resource.Loading()

            getAddressesCommand.execute(key).run {
                if (isSuccess) {
                    val result = getOrThrow()
                    lastRefreshKey = key
                    state.value = Resource.Success(
                        data = result,
                        expiresAt = cacheExpirationHandler.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Medium),
                    )
                }
                // A Result holds either a value or an exception, so only one of the two state
                // writes runs.
                exceptionOrNull()?.let {
                    state.value = Resource.Failure(
                        error = ResponseErrors.fromThrowable(it)
                    )
                }
            }
        }
    }

    override fun invalidate() {
        lastRefreshKey = null
        state.value = null
    }
}
