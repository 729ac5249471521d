/*
 * Contract for switching a flag on or off, with success or failure carried in a Result.
 */
package com.meldenia.prescriptions.engine.usecase

interface FlagUpdater {
    suspend fun update(enable: Boolean): Result<Unit>
}
