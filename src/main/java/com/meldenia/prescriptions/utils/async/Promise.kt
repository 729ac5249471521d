/*
 * A one-shot result holder: callers register handler pairs with then(), and resolve or reject
 * delivers the value or error to each registered pair on the main dispatcher. The settled flag
 * lets only the first delivery reach handlers, so later resolve or reject calls launch and then
 * return early. Passing settle = true first posts the delivery through MainHandler.postDelayed2.
 */
package com.meldenia.prescriptions.utils.async

import com.meldenia.prescriptions.utils.MainHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Promise<T> {
    private val handlers = mutableListOf<PromiseHandlers<T>>()
    private var settled = false

    fun reject(err: ResponseError, settle: Boolean = false) {
        if(!settle) notifyError(err)
        else MainHandler.postDelayed2(0.01) {
            notifyError(err)
        }
    }

    fun resolve(value: T, settle: Boolean = false) {
        if(!settle) notifySuccess(value)
        else MainHandler.postDelayed2(0.01) {
            notifySuccess(value)
        }
    }

    /**
     * The pair is in the list before the caller sets its callbacks, so callbacks chained onto it
     * still run on delivery.
     */
    fun then(): PromiseHandlers<T> {
        return PromiseHandlers(this).apply {
            handlers.add(this)
        }
    }

    private fun notifyError(err: ResponseError) = GlobalScope.launch(Dispatchers.Main) {
        if (settled) return@launch
        handlers.forEach {
            it.getErrorHandler()?.invoke(err)
        }
        settled = true
    }

    private fun notifySuccess(value: T) = GlobalScope.launch(Dispatchers.Main) {
        if (settled) return@launch
        handlers.forEach {
            it.getSuccessHandler()?.invoke(value)
        }
        settled = true
    }
}
