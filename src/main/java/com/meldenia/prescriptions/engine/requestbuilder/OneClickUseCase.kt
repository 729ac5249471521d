/*
 * Declares a suspending action that takes possibly-null previous-order data and a Google Pay
 * wrapper, and reports its outcome only as a Result.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapper

interface OneClickUseCase {

    suspend fun execute(
        order: PreviousOrderData?,
        googlePayWrapper: GooglePayWrapper
    ): Result<Unit>
}
