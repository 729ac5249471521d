/*
 * Declares the suspending contract for reading consent settings as a Result.
 */
package com.meldenia.prescriptions.engine.commands.consent

import kotlin.Result
import org.openapitools.client.models.ConsentV2

interface GetConsentCommand {
    suspend fun execute(): Result<ConsentV2>
}
