/*
 * Suspending contract returning linked patient records paired with an Int, inside a Result.
 */
package com.meldenia.prescriptions.engine.commands.linkedpatient

import org.openapitools.client.models.LinkedPatientInfo

interface FetchLinkedPatientsCommand {
    suspend fun fetchLinkedPatients(): Result<Pair<List<LinkedPatientInfo>, Int>>
}
