/*
 * Picks the first screen after launch from the auth state and opens it. routeOnLaunch checks its
 * cases in order, so a biometric user who is still refreshing goes to the unauthenticated modal
 * before the plain biometric case is reached. Biometric and basic users go to the dashboard or PIN
 * creation, and everyone else goes to the landing screen. Every route passes through navigate,
 * which hands the target to onNavigate when one is given and otherwise starts the activity and
 * finishes the launching one.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.UnauthenticatedCollapsibleModalActivity
import com.meldenia.prescriptions.ui.activities.WelcomeActivity
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity
import com.meldenia.prescriptions.utils.ActivityLauncher

class StartupNavigator(
    private val activity: AppCompatActivity,
    private val extras: Bundle?,
    private val authController: AuthController,
    private val intercomApi: IntercomApi,
    private val onNavigate: ((Class<*>, Bundle?) -> Unit)? = null
) {

    fun routeOnLaunch() {
        when {
            authController.isBiometricAvailable() && authController.isRefreshing() -> {
                // The launch extras are nested unchanged under the navigation-arguments key for
                // the modal's graph.
                val args = extras ?: Bundle()
                val bundle = Bundle().apply {
                    putInt("EXTRA_NAVIGATION_GRAPH", NavGraphRes.unauthenticatedModal)
                    putBundle("EXTRA_NAVIGATION_ARGUMENTS", args)
                }
                navigate(UnauthenticatedCollapsibleModalActivity::class.java, bundle)
            }

            authController.isBiometricAvailable() -> {
                routeHome()
            }

            authController.isBasicUser() -> {
                routeHome()
            }

            else -> {
                // When extras exist, this is the caller's own bundle and it is modified in place.
                val landingExtras = (extras ?: Bundle()).apply {
                    // With PIN enabled and no earlier case matched, the session is ended: the
                    // landing screen receives the logout reason, and Intercom and the auth
                    // listeners are told of the logout.
                    if (authController.isPinEnabled()) {
                        putSerializable(
                            "logout_reason",
                            WelcomeActivity.LOGOUT_REASON.SYSTEM_TRIGGERED
                        )
                        intercomApi.logout()
                        authController.notifyAuthListeners(false)
                    }
                }
                navigate(LandingActivity::class.java, landingExtras)
            }
        }
    }

    private fun routeHome() {
        if (authController.hasStoredPin(activity)) {
            navigate(DashboardActivity::class.java, null)
        } else {
            navigate(PinCreateActivity::class.java, extras)
        }
    }

    private fun navigate(activity: Class<*>, extras: Bundle?) {
        // invoke returns Unit, which is non-null, so the elvis fallback runs only when onNavigate
        // is null.
        onNavigate?.invoke(activity, extras) ?: startActivityWith(activity, extras)
    }

    private fun startActivityWith(cls: Class<*>, extras: Bundle?) {
        val intent = Intent(activity, cls).apply { extras?.let { putExtras(it) } }
        ActivityLauncher.prepare(activity, intent)
        activity.startActivity(intent)
        // Finishing removes the launching activity, so back does not return to it.
        activity.finish()
    }
}
