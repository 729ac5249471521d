/*
 * Declares the suspending contract for fetching the config response as a Result.
 */
package com.meldenia.prescriptions.engine.commands.config

import kotlin.Result
import org.openapitools.client.models.ConfigResponse

interface GetFeatureFlagsCommand {
    suspend fun execute(): Result<ConfigResponse>
}
