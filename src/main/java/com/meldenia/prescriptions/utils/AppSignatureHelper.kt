/*
 * Returns one short hash per signing certificate of this app: getAppSignatures reads the signers
 * with the API the device supports and passes each one, with the package name, to hash, which
 * digests, truncates and Base64-encodes them.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The app hashes the SMS Retriever matches a one-time-code text against: for each signing
 * certificate, the first 11 Base64 characters of SHA-256("<package> <certificate as hex>").
 */
object AppSignatureHelper {
    /**
     * 9 bytes are 72 bits, which Base64 writes as exactly 12 characters with no padding; keeping
     * 11 drops the last one.
     */
    private const val NUM_HASHED_BYTES = 9
    private const val NUM_BASE64_CHAR = 11

    fun getAppSignatures(context: Context): ArrayList<String> {
        val packageName = context.packageName
        // From API 28 the signers come from signingInfo; a null signingInfo gives a null array.
        val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures
        }
        val appCodes = ArrayList<String>()
        // A null array leaves the list empty instead of failing.
        signatures?.forEach { signature ->
            appCodes.add(hash(packageName, signature.toCharsString()))
        }
        return appCodes
    }

    private fun hash(packageName: String, signature: String): String {
        val appInfo = "$packageName $signature"
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
        val hashSignature = messageDigest.digest().copyOfRange(0, NUM_HASHED_BYTES)
        val base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
        return base64Hash.substring(0, NUM_BASE64_CHAR)
    }
}
