/*
 * Keeps the user's consent record as a cached Resource in a state flow that callers observe. It
 * fetches the record through a get command and writes it through a send command. refresh loads
 * only when forced or when the cache handler deems the current value expired, and it publishes
 * Loading and then Success or Failure. updateConsent forces a reload after a successful send, and
 * invalidate clears the state so that the next unforced refresh decides from null.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.consent.GetConsentCommand
import com.meldenia.prescriptions.engine.commands.consent.SendConsentCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.openapitools.client.models.ConsentV2
import resource.Resource

internal class ConsentRepositoryImpl(
    private val cacheExpirationHandler: CacheExpirationHandler,
    private val getConsentCommand: GetConsentCommand,
    private val sendConsentCommand: SendConsentCommand
) : ConsentRepository {
    /**
     * Null means nothing is loaded or the state was invalidated; observeConsent filters it out, so
     * after invalidate collectors keep the last value they saw until a refresh publishes a new
     * one.
     */
    private val consentState = MutableStateFlow<Resource<ConsentV2>?>(null)
    private val consentFlow = consentState.asStateFlow()
    override fun observeConsent(): Flow<Resource<ConsentV2>> = consentFlow.filterNotNull()

    override suspend fun refresh(force: Boolean) {
        if (force || cacheExpirationHandler.isExpired(consentState.value)) {
            consentState.value = Resource.Loading()
            getConsentCommand.execute()
                .onSuccess {
                    val cacheDuration = cacheExpirationHandler
                        .getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Medium)
                    consentState.value = Resource.Success(it, cacheDuration)
                }
                .onFailure {
                    consentState.value = Resource.Failure(ResponseErrors.fromThrowable(it))
                }
        }
    }

    override suspend fun updateConsent(consent: ConsentV2): Result<Unit> {
        // The returned Result is the send command's alone; the forced refresh reports its own
        // outcome only through the state flow.
        return sendConsentCommand.execute(consent).onSuccess {
            refresh(true)
        }
    }

    override fun invalidate() {
        consentState.value = null
    }
}
