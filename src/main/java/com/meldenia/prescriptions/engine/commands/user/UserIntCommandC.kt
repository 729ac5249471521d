/*
 * A suspending command contract: one Int in, a Result out.
 */
package com.meldenia.prescriptions.engine.commands.user

interface UserIntCommandC {
    suspend fun execute(param: Int): Result<Unit>
}
