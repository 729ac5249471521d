/*
 * Contract for confirming a signup with a code and a numeric id.
 */
package com.meldenia.prescriptions.engine.commands.signup

interface ConfirmSignupCommand {
    suspend fun execute(code: String, id: Int): Result<Unit>
}
