/*
 * Contract for starting a sync as a plain, non-suspending call that returns nothing.
 */
package com.meldenia.prescriptions.engine.usecase

interface SyncUseCase {
    fun execute()
}
