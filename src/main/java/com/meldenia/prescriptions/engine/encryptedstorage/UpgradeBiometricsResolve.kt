/*
 * Function object that passes the Unit success value straight to the wrapped promise's resolve.
 */
package com.meldenia.prescriptions.engine.encryptedstorage

import com.meldenia.prescriptions.utils.async.Promise

internal class UpgradeBiometricsResolve(private val promise: Promise<Unit>) :
  (Unit) -> Unit {
  override fun invoke(value: Unit) {
    promise.resolve(value)
  }
}
