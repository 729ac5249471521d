/*
 * Contract for verifying an email sign-in code, yielding two strings and a flag.
 */
package com.meldenia.prescriptions.engine.commands.signin

interface VerifySigninEmailCommand {
    suspend fun execute(email: String, verifyCode: Int): Result<Triple<String, String, Boolean>>
}
