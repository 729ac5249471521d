package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.UserRepository
import com.meldenia.prescriptions.model.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource

/**
 * Invokes [execute] methods
 *
 * @property userRepository source of the user data
 */
internal class GetUserUseCaseImpl(private val userRepository: UserRepository): UserUseCase {

    override suspend fun getUser(): Result<User> {
        // Fire off a refresh with the repository's default behaviour
        userRepository.refresh()
        // Suspends until the first Success or Failure, since Loading maps to null and is dropped;
        // if the flow ends without either, first() throws NoSuchElementException.
        return userRepository.observeUser()
            // Map Resources to just something from the flow if success or failure
            .mapNotNull {
                when (it) {
                    is Resource.Success -> Result.success(it.data)
                    is Resource.Failure -> Result.failure(it.error)
                    is Resource.Loading -> null // Ignore loading states
                }
            }.first()
    }

    /**
     * Same as execute, except that true is passed to refresh to force it.
     */
    override suspend fun refreshUser(): Result<User> {
        // Fire off a refresh - force a refresh for this method
        userRepository.refresh(true)

        // The first non-Loading Resource decides the result, just as in execute.
        return userRepository.observeUser()
            // Map Resources to just something from the flow if success or failure
            .mapNotNull {
                when (it) {
                    is Resource.Success -> Result.success(it.data)
                    is Resource.Failure -> Result.failure(it.error)
                    is Resource.Loading -> null // Ignore loading states
                }
            }.first()
    }

}
