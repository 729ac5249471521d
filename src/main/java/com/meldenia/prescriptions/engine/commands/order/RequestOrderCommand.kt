/*
 * Declares a suspending command that sends a PatientOrderPost and returns the resulting
 * OrderResult, or a failure, as Result.
 */
package com.meldenia.prescriptions.engine.commands.order

import org.openapitools.client.models.OrderResult
import org.openapitools.client.models.PatientOrderPost

/**
 * Request an order for processing.
 */
interface RequestOrderCommand {
    suspend fun execute(patientOrderPost: PatientOrderPost): Result<OrderResult>
}
