/*
 * Contract for looking up MedicationInfo records by a list of ID strings.
 */
package com.meldenia.prescriptions.engine.commands.medication

import org.openapitools.client.models.MedicationInfo

interface MedicationInfoCommand {
    suspend fun execute(ids: List<String>): Result<List<MedicationInfo>>
}
