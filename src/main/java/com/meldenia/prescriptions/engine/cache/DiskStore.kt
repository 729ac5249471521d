/*
 * Keeps cache entries as encrypted files, one per key, and reads them back as typed objects. store
 * serializes an entry with the shared Gson, encrypts it under its key string and writes it to a
 * file named by hashFileName; load reverses each step. For the session and PIN, load falls back to
 * rewriting an older positional JSON layout. initCrypto loads or creates the key synchronously,
 * while restoreKey unlocks it asynchronously and then registers this store with CacheManager.
 */
package com.meldenia.prescriptions.engine.cache

import android.content.Context
import com.meldenia.prescriptions.engine.encryptedstorage.BiometricKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.PinKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.model.cache.LoginState
import com.meldenia.prescriptions.model.cache.UserPin
import com.meldenia.prescriptions.model.cache.UserSession
import com.meldenia.prescriptions.utils.HexUtils
import com.meldenia.prescriptions.utils.assertNotOnMainThread
import com.meldenia.prescriptions.utils.getCoopCacheDir
import com.meldenia.prescriptions.utils.async.Promise
import com.meldenia.prescriptions.utils.async.PromiseHandlers
import org.json.JSONException
import org.json.JSONObject
import org.openapitools.client.infrastructure.Serializer
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.SecretKey

/**
 * Encrypted file cache. Each entry's file is named from a hash of its key plus the device ID.
 * initCrypto or restoreKey must set crypto before store or load is called.
 */
class DiskStore(
    private val context: Context,
    private val filesDirectory: File,
    private val deviceId: String
): CacheStore {
    /**
     * Built from the UnifiedKeyStore key and deviceId; replaced on each successful initCrypto or
     * restoreKey.
     */
    private lateinit var crypto: AesEncryptor

    /**
     * Reads fields only by position: the first seven keys, in the order keys() yields them, become
     * expirationTime, accessToken, refreshToken and the four flags; later keys are dropped.
     */
    private fun <T: Cacheable> parseLegacySession(rawJson: String, classOfT: Class<T>): T? {
        return try {
            val json = JSONObject(rawJson)
            val newJson = JSONObject()
            json.keys().withIndex().forEach {
                when (it.index) {
                    0 -> newJson.put("expirationTime", json.getLong(it.value))
                    1 -> newJson.put("accessToken", json.getString(it.value))
                    2 -> newJson.put("refreshToken", json.getString(it.value))
                    3 -> newJson.put("isLinkedUser", json.getBoolean(it.value))
                    4 -> newJson.put("isCompleteUser", json.getBoolean(it.value))
                    5 -> newJson.put("isOldDimecUser", json.getBoolean(it.value))
                    6 -> newJson.put("consentRequired", json.getBoolean(it.value))
                }
            }
            // A wrong value type throws JSONException and Gson errors are RuntimeExceptions; these
            // and AssertionError all yield null.
            Serializer.gson.fromJson(newJson.toString(), classOfT)
        } catch (ex: AssertionError) {
            null
        } catch (ex: RuntimeException) {
            null
        } catch (ex: JSONException) {
            null
        }
    }

    /**
     * Same rewrite for a PIN: the first key becomes expirationTime, the second becomes pin.
     */
    private fun <T: Cacheable> parseLegacyPin(rawJson: String, classOfT: Class<T>): T? {
        return try {
            val json = JSONObject(rawJson)
            val newJson = JSONObject()
            json.keys().withIndex().forEach {
                when (it.index) {
                    0 -> newJson.put("expirationTime", json.getLong(it.value))
                    1 -> newJson.put("pin", json.getString(it.value))
                }
            }
            Serializer.gson.fromJson(newJson.toString(), classOfT)
        } catch (ex: AssertionError) {
            null
        } catch (ex: RuntimeException) {
            null
        } catch (ex: JSONException) {
            null
        }
    }

    /**
     * SHA-256 of the key followed by deviceId, so file names differ per device; e.g. "USER_PIN"
     * with deviceId "d1" hashes "USER_PINd1". Without SHA-256 the raw key is the name.
     */
    private fun hashFileName(input: String): String {
        val digest = try {
            MessageDigest.getInstance("SHA-256")
        } catch (ex: NoSuchAlgorithmException) {
            return input
        }

        val fullString = input + deviceId
        val hash = digest.digest(fullString.toByteArray())
        return HexUtils.toHexString(hash)
    }

    override fun remove(key: String) {
        val file = File(filesDirectory, hashFileName(key))
        if (file.exists()) file.delete()
    }

    override fun store(cacheable: StaleableCacheable) {
        // Only AssertionError is caught; failures from Gson, encryption or the write reach the
        // caller.
        try {
            val jsonString = Serializer.gson.toJson(cacheable)
            val reductBytes = jsonString.toByteArray()

            // E.g. USER with keyExtra "42" gives "USER42"; this string both names the file and
            // goes to encrypt, so load and remove need the same full string.
            val keyExtra = cacheable.keyExtra
            val key: String
            if (keyExtra != null) {
                key = cacheable.resourceKey.name + keyExtra
            } else {
                key = cacheable.resourceKey.name
            }
            val file = File(filesDirectory, hashFileName(key))
            val encryptedBytes = crypto.encrypt(reductBytes, key)
            if (file.parentFile?.exists() != true) file.parentFile?.mkdirs()
            file.writeBytes(encryptedBytes)
        } catch (ex: AssertionError) {
            // nothing is written
        }
    }

    /**
     * Returns null for a missing file, a null decrypt result, or a parse failure on keys other
     * than the session and PIN.
     */
    override fun <T: StaleableCacheable> load(key: String, classOfT: Class<T>): T? {
        val file = File(filesDirectory, hashFileName(key))
        if (file.exists()) {
            val encryptedBytes = file.readBytes()
            val decryptedBytes = crypto.decrypt(encryptedBytes, key)
            if (decryptedBytes != null) {
                val decryptedString = String(decryptedBytes, StandardCharsets.UTF_8)

                try {
                    val cacheable = Serializer.gson.fromJson(decryptedString, classOfT)
                    // The literals equal the USER_SESSION and USER_PIN enum names without
                    // keyExtra; a zero expirationTime is taken to mean the JSON has the older
                    // layout.
                    if (key == "USER_SESSION" && cacheable.expirationTime == 0L) {
                        return parseLegacySession(decryptedString, classOfT)
                    } else if(key == "USER_PIN" && cacheable.expirationTime == 0L) {
                        return parseLegacyPin(decryptedString, classOfT)
                    }
                    return cacheable
                } catch (ex: AssertionError) {
                    // falls through to null
                } catch (ex: RuntimeException) {
                    // Gson's RuntimeException on malformed or mismatched JSON gets the same
                    // fallback for those two keys.
                    if (key == "USER_SESSION") {
                        return parseLegacySession(decryptedString, classOfT)
                    } else if(key == "USER_PIN") {
                        return parseLegacyPin(decryptedString, classOfT)
                    }
                }
            }
        }
        return null
    }

    override fun clear() {
        // If the directory cannot be listed, the method returns before the biometric key file and
        // PIN are cleared.
        val files = getCoopCacheDir(context).listFiles() ?: return
        files.forEach { it.delete() }
        BiometricKeyStore.deleteKeyFile(context)
        PinKeyStore.clearPin(context)
    }

    /**
     * Reuses the stored key if present, else generates and stores one under pin; overwriteKey
     * stores the existing key again under the given pin.
     */
    fun initCrypto(pin: CharArray? = null, overwriteKey: Boolean = false) {
        assertNotOnMainThread()

        var key = loadKey()
        if (key == null) {
            key = AesEncryptor.generateKey()
            storeKey(key, pin)
        } else if (overwriteKey) {
            storeKey(key, pin)
        }
        crypto = AesEncryptor(key, deviceId)
    }

    /**
     * Only after the key store unlocks are crypto set and CacheManager initialized with this
     * store, and then the promise resolves; a key store error rejects it.
     */
    fun restoreKey(pin: CharArray? = null): PromiseHandlers<Unit> {
        val p = Promise<Unit>()
        val keyStore = UnifiedKeyStore.getKeyStore()
        keyStore.restoreKeyStore(pin)
            .withSuccessHandler {
                val key = keyStore.getKey() ?: throw Exception("Key is null")
                crypto = AesEncryptor(key, deviceId)
                CacheManager.initialize(this@DiskStore)
                p.resolve(Unit, true)
            }
            .withErrorHandler { p.reject(it, true) }
        return p.then()
    }

    /**
     * cacheManager is captured before initialize, so the three entries are read through that
     * earlier instance and put through whatever CacheManager.instance is afterwards.
     */
    fun restoreCache() {
        val cacheManager = CacheManager.instance
        CacheManager.initialize(this)

        val userSession = cacheManager[CacheResourceKey.USER_SESSION, UserSession::class.java]
        if (userSession != null) {
            CacheManager.instance.put(userSession)
        }

        val userPin = cacheManager[CacheResourceKey.USER_PIN, UserPin::class.java]
        if (userPin != null) {
            CacheManager.instance.put(userPin)
        }

        val loginState = cacheManager[CacheResourceKey.LOGIN_STATE, LoginState::class.java]
        if (loginState != null) {
            CacheManager.instance.put(loginState)
        }
    }

    private fun loadKey(): SecretKey? {
        val unifiedKeyStore = UnifiedKeyStore.getKeyStore()
        return unifiedKeyStore.getKey()
    }

    private fun storeKey(key: SecretKey, pin: CharArray?) {
        val unifiedKeyStore = UnifiedKeyStore.getKeyStore()
        unifiedKeyStore.setKey(key, pin)
    }
}
