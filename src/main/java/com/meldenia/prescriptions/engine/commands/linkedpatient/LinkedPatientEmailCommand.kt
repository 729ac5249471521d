/*
 * Suspending call taking an email; its Result reports only success or failure.
 */
package com.meldenia.prescriptions.engine.commands.linkedpatient

interface LinkedPatientEmailCommand {
    suspend fun execute(email: String): Result<Unit>
}
