package com.meldenia.prescriptions.ui.util

import android.app.AlertDialog
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import base.NavigationHost
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds

/**
 * Handles creating and dismissing a modal loading dialog
 */
class LoadingDialogHelper(private val activity: NavigationHost) {
    private var dialog: AlertDialog? = null
    private val inflater = LayoutInflater.from(activity)

    fun dismiss() {
        dialog?.run {
            // Only dismiss while the window is still attached. The reference is cleared either
            // way, so show() can build a new dialog.
            if (this.window?.decorView?.windowToken != null) {
                dismiss()
            }
            dialog = null
        }
    }

    /**
     * @param statusBarColor The color of the statusbar when this dialog is visible
     * @param navigationBarColor The color of the navigationbar when this dialog is visible
     */
    fun show(
        text: String,
        @ColorRes statusBarColor: Int,
        @ColorRes navigationBarColor: Int
    ) {
        // dont allow multiple dialogs to be shown at once
        if (this.dialog != null) {
            // A call made while a dialog is up is ignored, including its text.
            return
        }

        val builder = AlertDialog.Builder(this.activity, AppConstants.dialogTheme)
        val view: View = inflater.inflate(LayoutIds.loadingDialog, null)

        // Set the dialog copy
        val message = view.findViewById<TextView>(ViewIds.message)
        // The loading message resource takes text as its format argument.
        message.text = activity.getString(StringResourceIds.loadingMessage, text)
        builder.setView(view)
        // Dont allow back button
        builder.setCancelable(false)

        // The title feature and animations are set before show(), because a window feature must be
        // requested before content is added.
        val dialog = builder.create()

        // Remove the dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.attributes?.windowAnimations = AppConstants.dialogAnimations

        // Render the dialog
        dialog.show()

        // Set all the colours for the various bars
        val decorView = dialog.window?.decorView
        // Below API M neither block runs, and the bars keep the activity's colours.
        if (decorView != null) {
            // ......OREO.......Light navigation bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // OR-ing into the current flags keeps whatever visibility flags are already set.
                var flags = decorView.systemUiVisibility
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                decorView.systemUiVisibility = flags
                dialog.window?.navigationBarColor =
                    ContextCompat.getColor(activity, navigationBarColor)
            }
            // ......MARSHMALLOW.......Light status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var flags = decorView.systemUiVisibility
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = flags
                dialog.window?.statusBarColor =
                    ContextCompat.getColor(activity, statusBarColor)
            }
        }

        // Resize the dialog to fill the screen
        val container = dialog.findViewById<FrameLayout>(ViewIds.dialogContainer)
        // The container is sized to the full display size after the first layout pass. The
        // listener then removes itself so this runs only once. If there is no window manager, the
        // point stays 0 by 0.
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Get available screen size from the activity
                val point = Point()
                val windowManager = activity.windowManager
                windowManager?.defaultDisplay?.getSize(point)
                container.layoutParams = FrameLayout.LayoutParams(point.x, point.y)
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Stored only after show(). dismiss() and the single-dialog check depend on this
        // reference.
        this.dialog = dialog
    }
}
