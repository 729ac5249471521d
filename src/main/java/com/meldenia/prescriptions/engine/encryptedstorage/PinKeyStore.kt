/*
 * Keeps the cache's AES secret encrypted under a key derived from a user PIN. The ciphertext is
 * stored in a file under the app's files directory, and the GCM IV is stored in private shared
 * preferences under "pin". setKey encrypts the secret, saves both values and caches the secret in
 * memory. restoreKeyStore reads both values back, decrypts them with the entered PIN on an IO
 * coroutine and settles its promise on the main thread. storePin and verifyPin pass the PIN to
 * DiskStore instead. The companion functions check for or erase the stored values without needing
 * an instance.
 */
package com.meldenia.prescriptions.engine.encryptedstorage

import android.annotation.SuppressLint
import android.content.Context

import com.meldenia.prescriptions.engine.cache.DiskStore
import com.meldenia.prescriptions.utils.ApiHeaders
import com.meldenia.prescriptions.utils.assertNotOnMainThread
import com.meldenia.prescriptions.utils.async.Promise
import com.meldenia.prescriptions.utils.async.PromiseHandlers
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.decodeBase64
import com.meldenia.prescriptions.utils.encodeBase64
import com.meldenia.prescriptions.utils.hashFileName
import com.meldenia.prescriptions.utils.runOnMainThread

import java.io.File
import java.security.SecureRandom

import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PinKeyStore(
    private val context: Context,
    key: SecretKey?,
) : KeyStore2 {
    /**
     * With a SupervisorJob, a failing coroutine launched here does not cancel the others in the
     * same scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val filesDir = context.filesDir
    /**
     * The preferences name must match the one clearPin builds, or clearing would miss the stored
     * IV.
     */
    private val sharedPrefs by lazy {
        context.getSharedPreferences("${context.packageName}_store", Context.MODE_PRIVATE)
    }

    private var key: SecretKey? = key

    override fun getKey(): SecretKey? = key

    /**
     * PBKDF2 runs over the PIN with the user agent bytes as salt, 1324 iterations and a 256-bit
     * output. The same PIN and user agent always give the same key, which decryption depends on,
     * so a changed user agent cannot open an existing file. A null iv means encryption, and a
     * fresh random 16-byte IV is drawn; decryption must pass the stored IV.
     */
    private fun createCipher(pin: CharArray, mode: Int, iv: ByteArray? = null): Cipher {
        val pinSalt = ApiHeaders.getUserAgent().toByteArray()
        val keySpec = PBEKeySpec(pin, pinSalt, 1324, 256)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val secretKey = factory.generateSecret(keySpec).encoded
        val aesKey = SecretKeySpec(secretKey, "AES")
        val random = SecureRandom()
        val actualIv = iv ?: ByteArray(16).also { random.nextBytes(it) }
        val ivSpec = IvParameterSpec(actualIv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(mode, aesKey, ivSpec)
        return cipher
    }

    /**
     * setKey must have run first. With no IV stored, the promise rejects with 500. A wrong PIN
     * fails the GCM tag check and rejects with 401.
     */
    override fun restoreKeyStore(pinCode: CharArray?): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        scope.launch {
            withContext(Dispatchers.IO) {
                assertNotOnMainThread()
                pinCode ?: throw Exception("Pin cannot be null when using PinKeyStore")

                val encodedIv = sharedPrefs.getString("pin", "")
                val iv = if (encodedIv != null) encodedIv.decodeBase64() else null
                // A missing or blank "pin" entry counts as no stored key, so the promise rejects
                // before the key file is read.
                if (encodedIv.isNullOrBlank()) {
                    runOnMainThread { promise.reject(ResponseError("", 500, null), true) }
                    return@withContext
                }

                val cipher = createCipher(pinCode, Cipher.DECRYPT_MODE, iv)
                val keyFileBytes = File(filesDir, context.hashFileName("pinKey")).readBytes()
                try {
                    val bytes = cipher.doFinal(keyFileBytes)
                    // The in-memory key is replaced only after the tag check passes.
                    key = SecretKeySpec(bytes, 0, bytes.size, "AES")
                    runOnMainThread { promise.resolve(Unit, true) }
                } catch (e: AEADBadTagException) {
                    runOnMainThread { promise.reject(ResponseError("", 401, null), true) }
                }
            }
        }
        return promise.then()
    }

    @SuppressLint("ApplySharedPref")
    override fun setKey(cacheSecret: SecretKey, pinCode: CharArray?) {
        pinCode ?: throw Exception("Pin cannot be null when using PinKeyStore")

        val cipher = createCipher(pinCode, Cipher.ENCRYPT_MODE)
        val data = cipher.doFinal(cacheSecret.encoded)
        File(filesDir, context.hashFileName("pinKey")).writeBytes(data)
        // The IV of the encrypted key is kept in preferences under "pin"
        sharedPrefs.edit().putString("pin", cipher.iv.encodeBase64()).commit()
        // The key is cached only after both writes succeed. An exception in either write leaves
        // the previous key in place.
        key = cacheSecret
    }

    /**
     * Builds a DiskStore with the same user agent and calls initCrypto and then restoreCache on
     * IO. The promise resolves only after both calls return.
     */
    fun storePin(pin: CharArray, shouldLock: Boolean): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        scope.launch {
            withContext(Dispatchers.IO) {
                val diskStore = DiskStore(context, context.filesDir, ApiHeaders.getUserAgent())
                diskStore.initCrypto(pin, shouldLock)
                diskStore.restoreCache()
            }
            promise.resolve(Unit)
        }
        return promise.then()
    }

    /**
     * Forwards the result of DiskStore.restoreKey unchanged to the returned promise.
     */
    fun verifyPin(pin: CharArray): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        val diskStore = DiskStore(context, context.filesDir, ApiHeaders.getUserAgent())
        diskStore.restoreKey(pin)
            .withSuccessHandler { promise.resolve(it, true) }
            .withErrorHandler { promise.reject(it, true) }
        return promise.then()
    }

    companion object {
        /**
         * Checks only the ciphertext file, not the IV in preferences.
         */
        fun hasPin(context: Context): Boolean {
            val file = File(context.filesDir, context.hashFileName("pinKey"))
            return file.exists()
        }

        /**
         * Removes both the ciphertext file and the IV. Afterwards hasPin returns false, and
         * restoreKeyStore rejects with 500.
         */
        fun clearPin(context: Context) {
            val file = File(context.filesDir, context.hashFileName("pinKey"))
            file.delete()
            val sharedPrefs =
                context.getSharedPreferences("${context.packageName}_store", Context.MODE_PRIVATE)
            sharedPrefs.edit().remove("pin").commit()
        }
    }
}
