/*
 * Suspending command taking a single mobile number String, answering with success or failure as
 * Result<Unit>.
 */
package com.meldenia.prescriptions.engine.commands.user

interface UpdateMobileCommand {
    suspend fun execute(mobileNumber: String): Result<Unit>
}
