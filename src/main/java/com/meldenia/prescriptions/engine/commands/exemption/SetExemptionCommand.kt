/*
 * Declares a suspending command that takes an Exemption and reports only success or failure.
 */
package com.meldenia.prescriptions.engine.commands.exemption

import org.openapitools.client.models.Exemption

interface SetExemptionCommand {
    suspend fun execute(exemption: Exemption): Result<Unit>
}
