/*
 * Extension entry points that build a StartupNavigator from the calling activity, optional
 * arguments, and the auth controller and intercom manager from BaseApplication's engine holder,
 * then call routeOnLaunch. The fragment variants cast their host activity to AppCompatActivity, so
 * they need to be hosted by one.
 */
package com.meldenia.prescriptions.ui.activities.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldenia.prescriptions.BaseApplication
import com.meldenia.prescriptions.ui.util.LoadableButton
import com.meldenia.prescriptions.ui.util.StartupNavigator

fun AppCompatActivity.startSplash(args: Bundle? = null) {
    val splashScreenNavigator = StartupNavigator(
        this, args,
        BaseApplication.requireEngineHolder().authController,
        BaseApplication.requireEngineHolder().intercomManager
    )
    splashScreenNavigator.routeOnLaunch()
}

fun Fragment.startSplashFromFragment(args: Bundle? = null) {
    (activity as AppCompatActivity).startSplash(args)
}

// Callers also pass the fragment as an argument.
@JvmName("startSplashFromFragmentPassed")
fun startSplashFromFragment(fragment: Fragment, args: Bundle? = null) = fragment.startSplashFromFragment(args)

fun Fragment.startSplashWithButton(
    loadableButton: LoadableButton,
    args: Bundle? = null
) {
    // The button shows loading only while routeOnLaunch runs synchronously on this thread, then
    // hides it again.
    loadableButton.showLoading()
    (activity as AppCompatActivity).startSplash(args)
    loadableButton.hideLoading()
}
