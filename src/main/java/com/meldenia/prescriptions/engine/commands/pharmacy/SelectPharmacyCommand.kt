/*
 * Declares a suspending command that takes a pharmacy id and returns Result<Unit>.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

interface SelectPharmacyCommand {
    suspend fun execute(pharmacyId: String): Result<Unit>
}
