/*
 * Adapts a Kotlin lambda to the Play services OnSuccessListener interface and forwards each result
 * to it.
 */
package com.meldenia.prescriptions.engine.api

import com.google.android.gms.tasks.OnSuccessListener

internal class FunctionSuccessListener<T>(
    private val function: (T) -> Unit
) : OnSuccessListener<T> {

    override fun onSuccess(result: T) = function(result)

}
