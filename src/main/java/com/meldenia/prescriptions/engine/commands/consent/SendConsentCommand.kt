/*
 * Declares the suspending contract for sending consent settings, returning Result<Unit>.
 */
package com.meldenia.prescriptions.engine.commands.consent

import kotlin.Result
import kotlin.Unit
import org.openapitools.client.models.ConsentV2

interface SendConsentCommand {
    suspend fun execute(params: ConsentV2): Result<Unit>
}
