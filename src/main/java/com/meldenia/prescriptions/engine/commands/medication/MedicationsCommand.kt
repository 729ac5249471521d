/*
 * Parameterless suspending contract yielding a MedicationsResponse or a failure inside Result.
 */
package com.meldenia.prescriptions.engine.commands.medication

import org.openapitools.client.models.MedicationsResponse

interface MedicationsCommand{
    suspend fun execute(): Result<MedicationsResponse>
}
