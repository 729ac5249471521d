/*
 * Suspending query that delivers an email address as a String wrapped in a Result.
 */
package com.meldenia.prescriptions.engine.commands.user

interface EmailQuery {
    suspend fun getEmail(): Result<String>
}
