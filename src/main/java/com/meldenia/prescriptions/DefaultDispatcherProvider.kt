package com.meldenia.prescriptions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The standard dispatchers: Default for general work, IO for blocking I/O.
 */
class DefaultDispatcherProvider : DispatcherProvider {
    override val dispatcher: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
}
