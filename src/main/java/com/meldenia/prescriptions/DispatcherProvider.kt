package com.meldenia.prescriptions

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers background work runs on: general work and blocking I/O.
 */
interface DispatcherProvider {
    val dispatcher: CoroutineDispatcher
    val io: CoroutineDispatcher
}
