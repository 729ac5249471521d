/*
 * Declares a suspending, argument-free command that yields a nullable UserExemption or a failure.
 */
package com.meldenia.prescriptions.engine.commands.exemption

import com.meldenia.prescriptions.engine.api.UserExemption

interface GetExemptionCommand {
    suspend fun execute(): Result<UserExemption?>
}
