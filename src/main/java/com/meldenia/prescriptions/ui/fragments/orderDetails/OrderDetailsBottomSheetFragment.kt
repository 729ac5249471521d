/*
 * A full-height bottom sheet with a close button that dismisses it and a details link that passes
 * the tap on to the hosting OrderDetailsActivity's view model. showSheet shows it under a fixed
 * tag, onCreateView inflates its layout, and onViewCreated wires the two click listeners. It must
 * be hosted by OrderDetailsActivity.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity
import com.meldenia.prescriptions.ui.fragments.base.FullHeightBottomSheetFragment

class OrderDetailsBottomSheetFragment : FullHeightBottomSheetFragment() {

    override val themeResId: Int
        get() = AppConstants.bottomSheetStyle

    fun showSheet(manager: FragmentManager) {
        // The fixed tag lets the fragment manager find this sheet again by tag once it is shown.
        super.show(manager, "bs_lp_order")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.orderDetailsBottomSheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close button
        view.findViewById<ImageButton>(ViewIds.closeButton).setOnClickListener {
            dismiss()
        }

        // Details link
        view.findViewById<TextView>(ViewIds.detailsLink).setOnClickListener {
            // requireActivity throws if the sheet is detached, and the cast throws
            // ClassCastException under any other host activity.
            val activity = requireActivity() as OrderDetailsActivity
            activity.viewModel.onDetailsLinkClicked()
        }
    }

    companion object
}
