package com.meldenia.prescriptions.engine.encryptedstorage

import android.content.Context
import com.meldenia.prescriptions.ui.fragments.pin.BiometricManager
import com.meldenia.prescriptions.utils.async.Promise
import com.meldenia.prescriptions.utils.async.PromiseHandlers
import com.meldenia.prescriptions.utils.async.ResponseError

/**
 * This is a singleton which returns an instance of the [KeyStore2].
 * The app will only ever have one instance of Key Store at any time, hence the singleton.
 */
object UnifiedKeyStore {
  /**
   * Null until initBiometrics or initPin runs, and again after clearKeyStore. In that state the
   * create, store and verify calls reject, and getKeyStore throws.
   */
  private var keyStore: KeyStore2? = null

  /**
   * Returns true if any keys are stored and false otherwise.
   */
  fun hasKey(): Boolean {
    return keyStore?.getKey() != null
  }

  /**
   * Creates biometrics on the Biometric Key Store.
   */
  fun createBiometrics(): PromiseHandlers<Unit> {
    val promise = Promise<Unit>()
    // Read into a local so the smart cast below holds. A mutable property can't be smart cast.
    val currentKeyStore = keyStore

    // Only a biometric store can create biometrics. A PIN store, or no store at all, gets a 400
    // rejection with the PIN-store message.
    if (currentKeyStore is BiometricKeyStore) {
      val result = currentKeyStore.createBiometrics()
      result.withSuccessHandler {
        promise.resolve(it)
      }.withErrorHandler {
        promise.reject(it)
      }
    } else {
      promise.reject(
        ResponseError("Cannot create biometrics for a PIN Key Store", 400, null), true
      )
    }

    return promise.then()
  }

  /**
   * Initializes [keyStore] to be a Biometric Key Store and copies the encyrption key
   * if one exists.
   */
  fun initBiometrics(
    context: Context,
    biometricManager: BiometricManager
  ) {
    // Passing the current key carries it over when switching from a PIN store. It is null if no
    // store or key exists yet.
    keyStore = BiometricKeyStore(context, biometricManager, keyStore?.getKey())
  }

  /**
   * Initializes [keyStore] to be a PIN Key Store and copies the encryption key
   * if one exists.
   */
  fun initPin(context: Context) {
    keyStore = PinKeyStore(context, keyStore?.getKey())
  }

  /**
   * Stores [pin] in the PIN Key Store.
   */
  fun storePin(
    pin: CharArray,
    isNewKey: Boolean
  ): PromiseHandlers<Unit> {
    val promise = Promise<Unit>()
    val currentKeyStore = keyStore

    if (currentKeyStore is PinKeyStore) {
      val result = currentKeyStore.storePin(pin, isNewKey)
      result.withSuccessHandler {
        promise.resolve(it)
      }.withErrorHandler {
        promise.reject(it)
      }
    } else {
      promise.reject(
        ResponseError("Cannot store a PIN for a Biometric Key Store", 400, null),
        true
      )
    }
    return promise.then()
  }

  /**
   * This is used to verify biometric signatures in BiometricKeyStore
   */
  fun verifyBiometrics(): PromiseHandlers<Unit> {
    val promise = Promise<Unit>()
    val currentKeyStore = keyStore
    if (currentKeyStore is BiometricKeyStore) {
      val result = currentKeyStore.verifyBiometrics()
      result.withSuccessHandler {
        promise.resolve(it)
      }.withErrorHandler {
        promise.reject(it, true)
      }
    } else {
      promise.reject(
        ResponseError("Cannot verify biometrics for a PIN Key Store", 400, null),
        true
      )
    }
    return promise.then()
  }

  /**
   * Verifies [pin] against the PIN Key Store.
   */
  fun verifyPin(pin: CharArray): PromiseHandlers<Unit> {
    val promise = Promise<Unit>()
    val currentKeyStore = keyStore
    if (currentKeyStore is PinKeyStore) {
      val result = currentKeyStore.verifyPin(pin)
      result.withSuccessHandler {
        // Unlike the other methods here, success is also resolved with the extra flag set.
        promise.resolve(it, true)
      }.withErrorHandler {
        promise.reject(it, true)
      }
    } else {
      promise.reject(
        ResponseError("Cannot verify a PIN for a Biometric Key Store", 400, null),
        true
      )
    }

    return promise.then()
  }

  /**
   * Returns the instance of the store.
   */
  fun getKeyStore(): KeyStore2 {
    // Throws before either init method has run, or after clearKeyStore.
    return keyStore ?: throw Exception("Key store is not initialised")
  }

  /**
   * Clears the key store
   */
  fun clearKeyStore() {
    keyStore = null
  }
}
