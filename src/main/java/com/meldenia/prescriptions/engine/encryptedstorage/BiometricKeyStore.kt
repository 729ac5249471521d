/*
 * Wraps an AES cache key with an Android Keystore key that requires user authentication, using a
 * biometric prompt to unlock the Keystore key. setKey and restoreKeyStore only prepare a cipher
 * and open the prompt. The actual encrypt or decrypt happens later in onAuthenticationSucceeded,
 * with isCreatingKey choosing the direction. The wrapped key goes to a file with a hashed name,
 * and the GCM IV goes to shared preferences. The create, verify and upgrade methods run DiskStore
 * work on the IO dispatcher and report the outcome through promises.
 */
package com.meldenia.prescriptions.engine.encryptedstorage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.security.keystore.UserNotAuthenticatedException
import androidx.biometric.BiometricPrompt
import com.meldenia.prescriptions.engine.cache.DiskStore
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.fragments.pin.BiometricManager
import com.meldenia.prescriptions.utils.ApiHeaders
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.assertNotOnMainThread
import com.meldenia.prescriptions.utils.decodeBase64
import com.meldenia.prescriptions.utils.encodeBase64
import com.meldenia.prescriptions.utils.hashFileName
import com.meldenia.prescriptions.utils.async.Promise
import com.meldenia.prescriptions.utils.async.PromiseHandlers
import com.meldenia.prescriptions.utils.async.ResponseError
import java.io.File
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("NewApi")
class BiometricKeyStore(
    private val context: Context,
    private val biometricManager: BiometricManager,
    secretKey: SecretKey?
) : KeyStore2, BiometricManager.AuthenticationCallback {

    private val job = Job()
    /**
     * Prompts are launched on the main dispatcher. Cancelling job would stop any launch that has
     * not yet run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val filesDir: File = context.filesDir
    /**
     * Only restoreKeyStore assigns this. The success callback resolves or rejects whatever promise
     * is held here.
     */
    private var pendingPromise: Promise<Unit>? = null
    private var secretKey: SecretKey? = secretKey
    /**
     * Set to true by setKey and to false by restoreKeyStore. It selects the encrypt or decrypt
     * branch of the success callback, so the callback follows whichever of the two was called
     * last.
     */
    private var isCreatingKey = false

    /**
     * Holds the Base64 GCM IV under VALUE_KEY. The IV is written when the key is wrapped and read
     * back when it is unwrapped.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName + "_store", Context.MODE_PRIVATE)
    }

    init {
        // Registering here routes the prompt results to the callback methods below.
        biometricManager.callback = this
    }

    /**
     * A KeyStoreException during deletion is swallowed, so the old entry can remain.
     */
    private fun deleteKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (keyStore.containsAlias(KEY_ALIAS)) {
            try {
                keyStore.deleteEntry(KEY_ALIAS)
            } catch (e: KeyStoreException) {
            }
        }
    }

    /**
     * Generates an AES key inside AndroidKeyStore under KEY_ALIAS for GCM with no padding. Every
     * encrypt or decrypt with it needs user authentication.
     */
    private fun createBiometricKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val builder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)

        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()
    }

    /**
     * Must run off the main thread. It reuses the stored key when it can be read, and otherwise
     * generates a new one. A new key cannot decrypt a file wrapped by the old key, so a later
     * doFinal on that file fails.
     */
    private fun getOrCreateKey(): SecretKey {
        assertNotOnMainThread()
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

        if (keyStore.containsAlias(KEY_ALIAS)) {
            return try {
                (keyStore.getEntry(KEY_ALIAS, null) as KeyStore.SecretKeyEntry).secretKey
            } catch (e: UnrecoverableKeyException) {
                createBiometricKey()
            } catch (e: KeyPermanentlyInvalidatedException) {
                createBiometricKey()
            }
        }

        return createBiometricKey()
    }

    override fun restoreKeyStore(pin: CharArray?): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        isCreatingKey = false
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val bytesStr = sharedPreferences.getString(VALUE_KEY, "")
        val nonce = bytesStr?.decodeBase64()
        // Uses a 128-bit tag, with the IV stored by the last wrap as the nonce.
        val params = GCMParameterSpec(128, nonce, 0, nonce?.size ?: 0)

        try {
            // If init succeeds, the promise is parked in pendingPromise and settled later by the
            // success callback. If it throws, one of the catches below rejects it instead.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), params)
            pendingPromise = promise
            scope.launch {
                biometricManager.authenticate(cipher)
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Each Keystore failure below rejects with the same 401 error. The rejection is posted
            // to the main handler rather than raised inline, so it runs after this method has
            // returned its handlers.
            MainHandler.postDelayed2(0.25) {
                promise.reject(ResponseError("Biometrics have changed", 401, null))
            }
        } catch (e: UnrecoverableKeyException) {
            MainHandler.postDelayed2(0.25) {
                promise.reject(ResponseError("Biometrics have changed", 401, null))
            }
        } catch (e: InvalidAlgorithmParameterException) {
            MainHandler.postDelayed2(0.25) {
                promise.reject(ResponseError("Biometrics have changed", 401, null))
            }
        } catch (e: android.security.KeyStoreException) {
            MainHandler.postDelayed2(0.25) {
                promise.reject(ResponseError("Biometrics have changed", 401, null))
            }
        } catch (e: UserNotAuthenticatedException) {
            MainHandler.postDelayed2(0.25) {
                promise.reject(ResponseError("Biometrics have changed", 401, null))
            }
        }

        return promise.then()
    }

    override fun getKey(): SecretKey? = secretKey

    /**
     * The new key is kept in memory at once, so getKey returns it before authentication finishes.
     * Encrypt-mode init lets the Keystore generate a fresh IV, which the callback saves.
     */
    override fun setKey(newKey: SecretKey, pin: CharArray?) {
        isCreatingKey = true
        secretKey = newKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        scope.launch {
            biometricManager.authenticate(cipher, true)
        }
    }

    override fun onAuthenticationStarted() {}

    override fun onAuthenticationError() {}

    /**
     * Runs with the cipher authorized by the prompt. A missing cipher throws instead of settling
     * the pending promise.
     */
    override fun onAuthenticationSucceeded(cryptoObject: BiometricPrompt.CryptoObject?) {
        val crypto = cryptoObject?.cipher ?: throw Exception("No crypto object in biometric callback")
        val outputFile = File(filesDir, context.hashFileName("biometricKey"))
        if (isCreatingKey) {
            val key = secretKey ?: throw Exception("Cache key was unexpectedly null")
            val encrypted = crypto.doFinal(key.encoded)
            // commit writes synchronously, so the IV is stored before the ciphertext file is
            // written.
            sharedPreferences.edit().putString(VALUE_KEY, crypto.iv.encodeBase64()).commit()
            outputFile.writeBytes(encrypted)
        } else if (outputFile.exists()) {
            try {
                val decrypted = crypto.doFinal(outputFile.readBytes())
                secretKey = SecretKeySpec(decrypted, 0, decrypted.size, "AES")
            } catch (e: Exception) {
                // On a decrypt failure, the method returns before resolving or navigating back.
                pendingPromise?.reject(EngineError.fromException(e))
                return
            }
        }

        pendingPromise?.resolve(Unit, true)
        biometricManager.listener?.onNavigateBack()
    }

    override fun onAuthenticationCancelled() {}

    /**
     * Deletes the Keystore entry first, so the next getOrCreateKey generates a fresh key. Only
     * InvalidAlgorithmParameterException becomes a 500 rejection; other exceptions are not caught
     * here.
     */
    fun createBiometrics(): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        scope.launch {
            withContext(Dispatchers.IO) {
                deleteKey()
                val diskStore = DiskStore(context, filesDir, ApiHeaders.getUserAgent())
                try {
                    diskStore.initCrypto(overwriteKey = true)
                    diskStore.restoreCache()
                    promise.resolve(Unit)
                } catch (e: InvalidAlgorithmParameterException) {
                    promise.reject(ResponseError(e.message ?: "", 500, null))
                }
            }
        }

        return promise.then()
    }

    /**
     * Forwards the result of DiskStore.restoreKey to the returned promise.
     */
    fun verifyBiometrics(): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        scope.launch {
            withContext(Dispatchers.IO) {
                val diskStore = DiskStore(context, filesDir, ApiHeaders.getUserAgent())
                diskStore.restoreKey()
                    .withSuccessHandler {
                        promise.resolve(it)
                    }
                    .withErrorHandler {
                        promise.reject(it)
                    }
            }
        }

        return promise.then()
    }

    /**
     * Does the same as createBiometrics but keeps the existing Keystore entry, so the current
     * wrapping key is reused.
     */
    fun upgradeBiometrics(): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        scope.launch {
            withContext(Dispatchers.IO) {
                val diskStore = DiskStore(context, filesDir, ApiHeaders.getUserAgent())
                try {
                    diskStore.initCrypto(overwriteKey = true)
                    diskStore.restoreCache()
                    promise.resolve(Unit)
                } catch (e: InvalidAlgorithmParameterException) {
                    promise.reject(ResponseError(e.message ?: "", 500, null))
                }
            }
        }

        return promise.then()
    }

    companion object {
        /**
         * VALUE_KEY is the preferences key for the IV, and KEY_ALIAS is the Keystore alias of the
         * wrapping key.
         */
        private const val VALUE_KEY = "biometric"
        private const val KEY_ALIAS = "biometricKey"

        /**
         * Uses the same hashed name as the success callback, so this targets the wrapped-key file.
         * It returns whether the file was deleted.
         */
        fun deleteKeyFile(context: Context) =
            File(context.filesDir, context.hashFileName("biometricKey")).delete()

        fun hasKeyFile(context: Context) =
            File(context.filesDir, context.hashFileName("biometricKey")).exists()
    }
}
