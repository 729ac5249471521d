/*
 * Code reads io here instead of naming a dispatcher, so the injected implementation decides where
 * blocking work runs.
 */
package com.meldenia.prescriptions

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher that blocking work (network, disk) is moved to; injected so that it can be
 * swapped where the work must run elsewhere.
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher
}
