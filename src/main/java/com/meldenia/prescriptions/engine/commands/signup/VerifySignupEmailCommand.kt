/*
 * Declares the suspend verification that yields a pair of strings on success.
 */
package com.meldenia.prescriptions.engine.commands.signup

interface VerifySignupEmailCommand {

    suspend fun execute(code: String, version: Int): Result<Pair<String, String>>

}
