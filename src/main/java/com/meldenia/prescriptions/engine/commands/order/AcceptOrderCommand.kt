/*
 * Declares a suspending command that accepts a PatientsAcceptOrderPost and reports the OrderResult
 * inside Result.
 */
package com.meldenia.prescriptions.engine.commands.order

import org.openapitools.client.models.OrderResult
import org.openapitools.client.models.PatientsAcceptOrderPost

/**
 * Accept an order for processing.
 */
interface AcceptOrderCommand {
    suspend fun execute(patientsAcceptOrderPost: PatientsAcceptOrderPost): Result<OrderResult>
}
