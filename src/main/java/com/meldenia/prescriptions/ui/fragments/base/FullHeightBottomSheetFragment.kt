/*
 * Shows a bottom sheet that fills the screen below the status bar. When the dialog is shown, the
 * design_bottom_sheet container's height is set to the display height minus the status bar height,
 * and its behavior is switched to expanded. The base class's expandBottomSheet then also expands
 * the bottom_sheet view. The status bar height is read from the platform dimen resource and falls
 * back to 0.
 */
package com.meldenia.prescriptions.ui.fragments.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.meldenia.prescriptions.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class FullHeightBottomSheetFragment : BaseBottomSheetFragment() {

    @SuppressLint("InternalInsetResource")
    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        try {
            requireActivity().apply {
                // getIdentifier returns 0 when no such resource exists, which leaves the height at
                // 0.
                val resourceId: Int = resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android",
                )
                if (resourceId > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(resourceId)
                }
            }
        } catch (e: Resources.NotFoundException) {
            // Height stays 0 when the system resource is missing
        }
        return statusBarHeight
    }

    private fun getAvailableHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // The fragment's context must be an Activity, otherwise the cast or !! throws. Example:
        // heightPixels of 2340 with a 63 px status bar gives 2277.
        val display = (context as Activity?)!!.windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        val deviceHeight = displayMetrics.heightPixels - getStatusBarHeight()
        return deviceHeight
    }

    private fun onDialogShown(dialogInterface: DialogInterface) {
        applyFullHeight(dialogInterface as BottomSheetDialog)
        // Also expands the bottom_sheet view, which may differ from design_bottom_sheet.
        expandBottomSheet()
    }

    private fun applyFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The cast throws if design_bottom_sheet, the container BottomSheetDialog holds, is missing or is not a FrameLayout.
        val view = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val currentLayoutParams = view.layoutParams
        // The new height takes effect only when the params are assigned back to the view below.
        currentLayoutParams.height = getAvailableHeight()

        BottomSheetBehavior.from(view).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        view.layoutParams = currentLayoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Replaces any show listener set earlier on this dialog, and the full height is
            // applied again on every show.
            setOnShowListener {
                onDialogShown(it)
            }
        }
    }

    var viewCache2: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        // Clears viewCache2, which is keyed by view id.
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
