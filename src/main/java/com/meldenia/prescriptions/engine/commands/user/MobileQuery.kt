/*
 * Suspending query that delivers a mobile number as a String wrapped in a Result.
 */
package com.meldenia.prescriptions.engine.commands.user

interface MobileQuery {
    suspend fun getMobile(): Result<String>
}
