/*
 * Contract for verifying a mobile sign-in code, yielding a pair of strings.
 */
package com.meldenia.prescriptions.engine.commands.signin

interface VerifySigninMobileCommand {
    suspend fun execute(phoneNumber: String, verifyCode: Int): Result<Pair<String, String>>
}
