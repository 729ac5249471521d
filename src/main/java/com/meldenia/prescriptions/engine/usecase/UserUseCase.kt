/*
 * Contract offering a user fetch and a separate refresh, both suspending and returning a Result.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.user.User

interface UserUseCase {
    suspend fun getUser(): Result<User>
    suspend fun refreshUser(): Result<User>
}
