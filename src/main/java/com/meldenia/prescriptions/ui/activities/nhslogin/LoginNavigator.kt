/*
 * Relaunches the NHS login activity from itself with a fresh intent that copies the current
 * extras; the extension function builds a navigator bound to the calling activity.
 */
package com.meldenia.prescriptions.ui.activities.nhslogin

import android.content.Intent
import com.meldenia.prescriptions.utils.ActivityLauncher

/**
 * Starts the NHS login again after a failed attempt, with the extras (login, link account) the
 * failed one was opened with.
 */
class LoginNavigator(private val activity: NHSLoginActivity) {
    fun restartNhsLogin() {
        val intent = Intent(activity, NHSLoginActivity::class.java).apply {
            // With no intent or no extras, the new intent carries no extras.
            activity.intent?.extras?.let { putExtras(it) }
        }
        ActivityLauncher.prepare(activity, intent)
        activity.startActivity(intent)
    }
}

fun NHSLoginActivity.loginNavigator() = LoginNavigator(this)
