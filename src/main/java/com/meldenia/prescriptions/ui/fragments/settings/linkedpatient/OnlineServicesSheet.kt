/*
 * Shows a full-height bottom sheet about online services, built like the linked-patient sheet.
 * onCreateView inflates its layout, onViewCreated wires the close button to the base class's
 * closeSheet, and callers open it through showSheet, which passes its own fixed tag.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.FragmentManager
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.FullHeightBottomSheetFragment

/**
 * Bottom sheet about online services.
 */
class OnlineServicesSheet : FullHeightBottomSheetFragment() {

    override val themeResId: Int
        get() = AppConstants.bottomSheetStyle

    companion object Companion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.bottomSheetOnlineServices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the close button is wired here; unlike the linked-patient sheet, this code fills in
        // no text at runtime.
        view.findViewById<ImageButton>(ViewIds.closeButton).setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        closeSheet()
    }

    fun showSheet(manager: FragmentManager) {
        super.showWithTag(manager, "bs_online_services")
    }
}
