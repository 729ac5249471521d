/*
 * Function object that forwards a ResponseError to the wrapped promise's reject, passing true as
 * the second argument.
 */
package com.meldenia.prescriptions.engine.encryptedstorage

import com.meldenia.prescriptions.utils.async.Promise
import com.meldenia.prescriptions.utils.async.ResponseError

internal class UpgradeBiometricsReject(private val promise: Promise<Unit>) :
  (ResponseError) -> Unit {
  override fun invoke(error: ResponseError) {
    promise.reject(error, true)
  }
}
