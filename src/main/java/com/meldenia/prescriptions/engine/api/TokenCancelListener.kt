/*
 * Resumes a waiting token coroutine with a failed Result holding EngineError.Cancelled's error
 * when the Play services task is cancelled.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.engine.util.EngineError
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenCancelListener(
    private val continuation: Continuation<Result<String>>
) : OnCanceledListener {

    /**
     * A second resume would throw, so this relies on cancellation being the task's only outcome.
     */
    override fun onCanceled() = continuation.resume(Result.failure(EngineError.Cancelled.error))

}
