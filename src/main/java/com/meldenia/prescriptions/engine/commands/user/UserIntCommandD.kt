/*
 * Declares a suspending Int command whose outcome is a Result.
 */
package com.meldenia.prescriptions.engine.commands.user

interface UserIntCommandD {
    suspend fun execute(param: Int): Result<Unit>
}
