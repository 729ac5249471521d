/*
 * A suspending command that takes one Int and returns a Result.
 */
package com.meldenia.prescriptions.engine.commands.user

interface UserIntCommandA {
    suspend fun execute(param: Int): Result<Unit>
}
