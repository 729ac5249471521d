/*
 * Suspending command taking an email and a mobile number together, answering with Result<Unit>.
 */
package com.meldenia.prescriptions.engine.commands.user

interface UpdateContactCommand {
    suspend fun execute(email: String, mobileNumber: String): Result<Unit>
}
