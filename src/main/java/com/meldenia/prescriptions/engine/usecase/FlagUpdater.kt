package com.meldenia.prescriptions.engine.usecase

/**
 * The Result carries success or failure, with no value on success.
 */
interface FlagUpdater {
    suspend operator fun invoke(enable: Boolean): Result<Unit>
}
