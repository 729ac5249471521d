/*
 * Two overloads that do one thing: point the extras of an intent or a bundle at the given
 * context's class loader, with no other change and no return value.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Every activity launch passes through here twice: on the launching side with the intent (or the
 * extras bundle a navigation action turns into one) before it is started, and on the receiving
 * side with the activity's own intent before its extras are read. Both times the extras get the
 * app's class loader, so Parcelable extras and nested argument bundles read back as app classes.
 * It starts nothing itself: the caller starts the activity.
 */
object ActivityLauncher {

    fun prepare(context: Context, intent: Intent) {
        intent.setExtrasClassLoader(context.classLoader)
    }

    fun prepare(context: Context, bundle: Bundle) {
        // Set the loader before reading values from the bundle, since reads use it.
        bundle.classLoader = context.classLoader
    }
}
