package com.meldenia.prescriptions.engine.api

import android.app.Activity
import androidx.annotation.MainThread
import com.meldenia.prescriptions.utils.async.PromiseHandlers

/**
 * Declares a checkout flow: main-thread authentication and cancellation, plus a suspending token
 * request returning a Result.
 */
interface CheckoutFlow {
    @MainThread
    fun authenticate(activity: Activity): PromiseHandlers<Unit>

    @MainThread
    fun cancelPending()

    suspend fun requestToken(): Result<String>
}
