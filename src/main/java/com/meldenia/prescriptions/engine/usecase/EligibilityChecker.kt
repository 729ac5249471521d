/*
 * Contract for a suspending yes-or-no eligibility check whose answer or failure comes back in a
 * Result.
 */
package com.meldenia.prescriptions.engine.usecase

interface EligibilityChecker {
    suspend fun check(): Result<Boolean>
}
