/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, deriving the IV for
 * each call from the key, a caller-supplied identifier and the device token. Decryption must be
 * given the same identifier, key and token that were used to encrypt, since all of them feed the
 * IV.
 */
package com.meldenia.prescriptions.engine.cache

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class AesEncryptor(private var key: SecretKey, private val deviceToken: String) {
    // IV is the first 16 bytes of SHA-512 over the encoded key, the identifier and the device token
    private fun ivFor(identifier: String): IvParameterSpec {
        val digest = MessageDigest.getInstance("SHA-512")
        val iv = digest.digest(Base64.encodeToString(key.encoded, Base64.NO_WRAP).plus(identifier).plus(deviceToken).toByteArray()).copyOf(16)
        return IvParameterSpec(iv)
    }

    /**
     * Any exception from cipher setup or doFinal, such as bad padding from mismatched input, is
     * swallowed and returned as null.
     */
    fun decrypt(bytes: ByteArray, identifier: String): ByteArray? {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = ivFor(identifier)
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            cipher.doFinal(bytes)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike decrypt, failures here propagate to the caller as exceptions.
     */
    fun encrypt(bytes: ByteArray, identifier: String): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, ivFor(identifier))
        return cipher.doFinal(bytes)
    }

    companion object AesKeyFactory {
        fun generateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES")
            // The AES block size is 16 bytes, so this requests a key of 16 * 8 = 128 bits.
            generator.init(Cipher.getInstance("AES/CBC/PKCS5Padding").blockSize * 8)
            return generator.generateKey()
        }
    }
}
