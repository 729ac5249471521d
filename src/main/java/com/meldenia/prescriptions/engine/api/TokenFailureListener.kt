/*
 * Resumes a waiting token coroutine with the task's exception wrapped in a failed Result, so
 * callers receive it instead of having it thrown.
 */
package com.meldenia.prescriptions.engine.api

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenFailureListener(
    private val continuation: Continuation<Result<String>>
) : OnFailureListener {

    override fun onFailure(exception: Exception) = continuation.resume(Result.failure(exception))

}
