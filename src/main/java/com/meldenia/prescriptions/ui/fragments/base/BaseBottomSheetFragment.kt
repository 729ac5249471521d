/*
 * Provides a base for bottom-sheet dialogs. Each dialog is a BottomSheetDialog built with the
 * style from themeResId. Once the view exists, the dialog window gets a translucent status bar,
 * and from API 26 a light navigation bar. expandBottomSheet pushes the view with the bottom_sheet
 * id to the expanded state. viewCache is emptied whenever the view is destroyed.
 */
package com.meldenia.prescriptions.ui.fragments.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.meldenia.prescriptions.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
    }

    private fun configureWindow() {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Assigning systemUiVisibility replaces every flag already on the decor view with this
            // single one.
            dialog?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    fun expandBottomSheet() {
        // Nothing happens when there is no dialog, or when the bottom_sheet view is missing or is
        // not a FrameLayout.
        val bottomSheet = dialog?.findViewById<View>(bottomSheetId) as? FrameLayout
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * The style the sheet's dialog is built with; a sheet may name another.
     */
    open val themeResId: Int
        get() = R.style.BottomSheetDialogStyle

    /**
     * onCreateDialog builds the dialog with this style, so overriding themeResId is enough to
     * restyle a sheet.
     */
    override fun getTheme(): Int {
        return themeResId
    }

    fun showWithTag(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    fun closeSheet() {
        dismiss()
    }

    /**
     * Views are keyed by id and dropped in onDestroyView, so none outlive the fragment's view.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        private val bottomSheetId = R.id.bottom_sheet
    }
}
