/*
 * Adds a hidden tap gesture for switching between the UAT and LIVE environments.
 * attachDoubleTapListener installs a touch listener only if the feature check returns true at that
 * moment, and the listener opens a single-choice dialog on the third quick tap. Picking an entry
 * stores it in the EnvironmentHolder, runs the sync use case, clears the shared cache and starts
 * the splash activity, so the app reloads against the new environment.
 */
package com.meldenia.prescriptions.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.meldenia.prescriptions.engine.APIConfig.Environment
import com.meldenia.prescriptions.engine.EnvironmentHolder
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.usecase.FeatureEnabledCheck
import com.meldenia.prescriptions.engine.usecase.SyncUseCase

class EnvironmentSwitcher(
    private val getEnvironmentSwitcherIsEnabledUseCase: FeatureEnabledCheck,
    private val environmentHolder: EnvironmentHolder,
    private val invalidateRepositoriesUseCase: SyncUseCase,
) {

    private fun showEnvironmentDialog(context: Context) {
        val environments = Environment.values().filter { it == Environment.UAT || it == Environment.LIVE }
        val environmentNames = environments.map { it.name }.toMutableList()
        // Only UAT and LIVE are offered; if the current environment is neither, indexOf gives -1
        // and no item starts checked.
        val initialSelected = environments.indexOf(environmentHolder.environment)
        AlertDialog.Builder(context)
            .setTitle("Environment")
            .setCancelable(false)
            .setSingleChoiceItems(environmentNames.toTypedArray(), initialSelected) { dialog, index ->
                environmentHolder.environment = environments[index]
                invalidateRepositoriesUseCase.execute()
                CacheManager.instance.clear()
                context.startSplashActivity()
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show().findViewById<TextView>(context.resources.getIdentifier("android:id/alertTitle", null, null))
            .setTextColor(Color.BLACK)
    }

    // Opens the environment dialog after three quick taps on the view.
    fun attachDoubleTapListener(view: View) {
        if (!isSwitcherEnabled()) return
        view.setOnTouchListener(object : View.OnTouchListener {

            // Timing and count live in this listener object, so each attached view keeps its own
            // tap sequence.
            private var downTime: Long = 0L
            private var upTime: Long = 0L
            private var tapCount = 0


            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        // A tap continues the sequence when its press comes within the double-tap
                        // timeout of the previous release. Because upTime starts at 0, the first
                        // tap counts as 1.
                        tapCount = if (downTime - upTime < ViewConfiguration.getDoubleTapTimeout()) {
                            tapCount + 1
                        } else {
                            1
                        }
                        // Returning true consumes the third release, and zeroing upTime makes the
                        // next tap start a new count at one.
                        if(tapCount == 3) {
                            showEnvironmentDialog(view.context)
                            // Reset values.
                            downTime = 0
                            upTime = 0
                            tapCount = 0
                            return true
                        }
                        upTime = System.currentTimeMillis()
                    }
                }
                // Other events and taps that do not trigger the dialog return false, leaving the
                // view's own touch handling in place.
                return false
            }
        })
    }

    private fun isSwitcherEnabled(): Boolean {
        return getEnvironmentSwitcherIsEnabledUseCase.execute()
    }
}
