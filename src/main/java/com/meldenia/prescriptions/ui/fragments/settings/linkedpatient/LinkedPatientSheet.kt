/*
 * Shows a full-height bottom sheet explaining linked patients. onCreateView inflates the sheet
 * layout, and onViewCreated then looks up the close button and info text in that layout, so both
 * view IDs must exist there. The info string resource is parsed as HTML before display, and
 * callers open the sheet through showSheet.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.FullHeightBottomSheetFragment

/**
 * Bottom sheet with information on linked patients, shown as HTML-formatted text.
 */
class LinkedPatientSheet : FullHeightBottomSheetFragment() {

    override val themeResId: Int
        get() = AppConstants.bottomSheetStyle

    companion object Companion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container only supplies layout params.
        return inflater.inflate(LayoutIds.bottomSheetLinkedPatient, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(ViewIds.closeButton).setOnClickListener { onCloseClick(it) }
        // Legacy mode separates block-level HTML elements with two newlines, so paragraphs in the
        // resource stay visually apart.
        view.findViewById<TextView>(ViewIds.linkedPatientInfoText).text =
            HtmlCompat.fromHtml(getString(StringResourceIds.linkedPatientInfoHtml), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun onCloseClick(view: View) {
        closeSheet()
    }

    fun showSheet(manager: FragmentManager) {
        super.showWithTag(manager, "bs_lp_u16")
    }
}
