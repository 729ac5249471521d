/*
 * Supplies Dispatchers.IO as the dispatcher for blocking work.
 */
package com.meldenia.prescriptions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
}
