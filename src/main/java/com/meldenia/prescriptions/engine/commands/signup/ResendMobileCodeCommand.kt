/*
 * Declares the suspend operation that resends a code to a mobile number.
 */
package com.meldenia.prescriptions.engine.commands.signup

interface ResendMobileCodeCommand {

    suspend fun execute(mobile: String): Result<Unit>

}
