/*
 * Caches the user record in a state flow and reloads it through the user query when the cached
 * value is expired or the caller forces it. It writes state by direct assignment and stamps
 * Success with the medium cache lifetime. Errors are kept as ResponseErrors inside Failure.
 * getAccessToken does not touch the cache; it returns the email query's Result unchanged.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.user.EmailQuery
import com.meldenia.prescriptions.engine.commands.user.UserQuery
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.user.User
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource

class UserRepositoryImpl(
    private val getUserInfoCommand: UserQuery,
    private val cacheExpirationHandler: CacheExpirationHandler,
    private val getNHSLoginSettingsJWTCommand: EmailQuery,
) : UserRepository {

    private val userState = MutableStateFlow<Resource<User>?>(null)
    private val userFlow: StateFlow<Resource<User>?> = userState.asStateFlow()

    override suspend fun refresh(force: Boolean) {
        // Returns early only when the cache is still valid and force is false; force = true
        // reloads even a fresh value.
        if (!cacheExpirationHandler.isExpired(userState.value) && !force) return
        // Loading is published before the query runs and is replaced by Success or Failure once
        // the Result arrives.
        userState.value = Resource.Loading()
        val result = getUserInfoCommand.getUser()

        result.onSuccess { user ->
            val cacheExpiration = cacheExpirationHandler.getLifetimeSeconds(
                CacheExpirationHandler.CacheDuration.Medium,
            )
            userState.value = Resource.Success(user, cacheExpiration)
        }

        result.exceptionOrNull()?.let { error ->
            userState.value = Resource.Failure(ResponseErrors.fromThrowable(error))
        }
    }

    override suspend fun getAccessToken(): Result<String> {
        return getNHSLoginSettingsJWTCommand.getEmail()
    }

    override fun observeUser(): Flow<Resource<User>> {
        return userFlow.filterNotNull()
    }

    /**
     * Observers keep the last non-null value because observeUser filters out null.
     */
    override fun invalidate() {
        userState.value = null
    }
}
