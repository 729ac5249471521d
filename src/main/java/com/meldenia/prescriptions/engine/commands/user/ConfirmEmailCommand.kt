/*
 * Suspending command with no arguments whose Result<Unit> reports only success or failure.
 */
package com.meldenia.prescriptions.engine.commands.user

interface ConfirmEmailCommand {
    suspend fun execute(): Result<Unit>
}
