/*
 * Declares a suspending, argument-free command whose Result holds only success or failure.
 */
package com.meldenia.prescriptions.engine.commands.exemption

interface DeleteExemptionCommand {
    suspend fun execute(): Result<Unit>
}
