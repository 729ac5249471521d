/*
 * Same shape as LinkedPatientEmailCommand: suspending, takes an email, returns Result<Unit>.
 */
package com.meldenia.prescriptions.engine.commands.linkedpatient

interface SendLinkedPatientEmailCommand {
    suspend fun execute(email: String): Result<Unit>
}
