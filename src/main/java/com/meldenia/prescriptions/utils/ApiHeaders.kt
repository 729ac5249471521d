/*
 * Supplies the values the app sends as request identifiers: a user agent fixed once per process
 * and the device's Android ID.
 */
package com.meldenia.prescriptions.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

class ApiHeaders {

    companion object {
        /**
         * Built once when the companion is first loaded, so the product name and SDK level are
         * read once and reused by every getUserAgent call.
         */
        private val userAgent =
            "prescriptions/6.0.15" +
                        " (com.example.pharmacy;" +
                        " build:24701; ${Build.PRODUCT};" +
                        " Android ${Build.VERSION.SDK_INT})"

        /**
         * The lint suppression is needed because ANDROID_ID is a hardware-style identifier; the
         * value comes from the secure settings of the given context's resolver.
         */
        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context): String = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )

        fun getUserAgent() = userAgent
    }
}
