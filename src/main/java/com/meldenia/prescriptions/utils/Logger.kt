/*
 * Each call forwards tag and message unchanged to android.util.Log at debug, info or error
 * priority.
 */
package com.meldenia.prescriptions.utils

import android.util.Log

/**
 * App-wide logging to logcat under the caller's tag.
 */
object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
