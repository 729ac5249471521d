/*
 * Declares a suspending command taking an Int and reporting a Result.
 */
package com.meldenia.prescriptions.engine.commands.user

interface UserIntCommandB {
    suspend fun execute(param: Int): Result<Unit>
}
