/*
 * Suspends while loading previous-order data, which may come back null.
 */
package com.meldenia.prescriptions.engine.requestbuilder

interface PreviousOrderHandler {
    suspend fun load(): PreviousOrderData?
}
