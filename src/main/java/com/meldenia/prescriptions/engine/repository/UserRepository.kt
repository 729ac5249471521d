/*
 * Declares the user as a Resource-wrapped Flow, with refresh defaulting force to false, a
 * Result-returning access token call, and invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.user.User
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface UserRepository {
    suspend fun refresh(force: Boolean = false)

    fun observeUser(): Flow<Resource<User>>

    suspend fun getAccessToken(): Result<String>

    fun invalidate()
}
