package com.meldenia.prescriptions.engine.encryptedstorage

import com.meldenia.prescriptions.utils.async.PromiseHandlers
import javax.crypto.SecretKey

/**
 * A key store holding the encryption key.
 */
interface KeyStore2 {
  /**
   * Sets the encryption key.
   */
  fun setKey(key: SecretKey, pin: CharArray?)

  /**
   * Returns the encryption key, or null if none is set.
   */
  fun getKey(): SecretKey?

  /**
   * Verifies [pin].
   */
  fun restoreKeyStore(pin: CharArray?): PromiseHandlers<Unit>
}
