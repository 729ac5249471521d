/*
 * Declares a showToast extension on Context whose body shows nothing.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: CharSequence?, duration: Int = Toast.LENGTH_LONG) {
    // No-op.
}
