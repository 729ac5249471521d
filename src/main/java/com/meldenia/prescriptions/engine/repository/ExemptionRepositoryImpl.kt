/*
 * Caches the user's exemption as a Resource in a state flow, loading it through a get command and
 * changing it through set and delete commands. Every successful change forces a refresh, so
 * observers see Loading and then the server's fresh value. A failed change leaves the state
 * untouched and only returns the failure. A successful load carries the handler's Long lifetime,
 * and invalidate resets the state to null.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.commands.exemption.DeleteExemptionCommand
import com.meldenia.prescriptions.engine.commands.exemption.GetExemptionCommand
import com.meldenia.prescriptions.engine.commands.exemption.SetExemptionCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.openapitools.client.models.Exemption
import resource.Resource

internal class ExemptionRepositoryImpl(
    private val cacheExpirationHandler: CacheExpirationHandler,
    private val getExemptionCommand: GetExemptionCommand,
    private val setExemptionCommand: SetExemptionCommand,
    private val deleteExemptionCommand: DeleteExemptionCommand
) : ExemptionRepository {
    /**
     * The inner nullable lets a successful load report that there is no exemption, which differs
     * from the outer null that means nothing is cached yet.
     */
    private val exemptionState = MutableStateFlow<Resource<UserExemption?>?>(null)
    private val exemptionFlow = exemptionState.asStateFlow()
    override fun observeExemption(): Flow<Resource<UserExemption?>> =
        exemptionFlow.filterNotNull()


    override suspend fun refresh(force: Boolean) {
        if (force || cacheExpirationHandler.isExpired(exemptionState.value)) {
            exemptionState.value = Resource.Loading()
            getExemptionCommand.execute()
                .onSuccess {
                    val cacheDuration = cacheExpirationHandler
                        .getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Long)
                    exemptionState.value = Resource.Success(it, cacheDuration)
                }
                .onFailure {
                    exemptionState.value = Resource.Failure(ResponseErrors.fromThrowable(it))
                }
        }
    }

    /**
     * Runs the delete command and returns that command's Result unchanged; the refresh that
     * follows reports its own outcome only through the state flow.
     */
    override suspend fun requestExemption(): Result<Unit> {
        return deleteExemptionCommand.execute().onSuccess {
            refresh(true)
        }
    }

    override suspend fun saveExemption(exemption: Exemption): Result<Unit> {
        return setExemptionCommand.execute(exemption).onSuccess {
            refresh(true)
        }
    }

    override fun invalidate() {
        exemptionState.value = null
    }
}
