/*
 * Declares a suspending command that sets a named boolean flag on a pharmacy and returns
 * Result<Boolean>.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

interface SetPharmacyFlagCommand {
    suspend fun execute(pharmacyId: String, flagName: String, value: Boolean): Result<Boolean>
}
