/*
 * Adjusts an activity's window: it makes the bars transparent, draws content behind them, blocks
 * captures and sets the launch animation.
 */
package com.meldenia.prescriptions.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.meldenia.prescriptions.R

fun setStatusBarTransparent(activity: Activity) {
    activity.window.statusBarColor = Color.TRANSPARENT
}

/**
 * Content is laid out behind the system bars, which are made transparent.
 */
fun enableEdgeToEdge(activity: Activity) {
    val window = activity.window
    // With false, the window no longer pads content for the system bars, so views must handle
    // insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

/**
 * Order screens show prescription details, so, like the dashboard, their window is kept out of
 * screenshots, screen recordings and the recents thumbnail.
 */
fun setupWindow(activity: Activity) {
    // Passing FLAG_SECURE as both the value and the mask sets only that flag and leaves the other
    // flags as they were.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

/**
 * Call right after starting an activity, so its launch uses the app's activity animation.
 */
fun overrideTransition(activity: Activity?) {
    // A null activity makes this do nothing.
    @Suppress("DEPRECATION")
    activity?.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
}
