/*
 * isUnsupported is the plain negation of supportsAutofill, so the two never disagree.
 */
package com.meldenia.prescriptions.utils

import android.os.Build

/**
 * Whether this device has the Android autofill framework (API 26 and later).
 */
object AutofillSupport {
    fun supportsAutofill(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isUnsupported(): Boolean = !supportsAutofill()
}
