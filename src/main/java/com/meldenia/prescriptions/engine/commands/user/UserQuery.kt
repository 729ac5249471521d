package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.model.user.User

/**
 * Callers must unwrap the Result; the user is present only on success.
 */
interface UserQuery {
    /**
     * @return The user on success
     */
    suspend fun getUser(): Result<User>
}
