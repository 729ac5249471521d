/*
 * Suspending command taking a single email String, answering with success or failure as
 * Result<Unit>.
 */
package com.meldenia.prescriptions.engine.commands.user

interface UpdateEmailCommand {
    suspend fun execute(email: String): Result<Unit>
}
