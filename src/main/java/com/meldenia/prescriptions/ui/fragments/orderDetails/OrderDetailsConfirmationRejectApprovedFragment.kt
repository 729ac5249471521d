/*
 * Shows a final error screen after an order rejection. It disables the host activity's back and
 * submit controls and shows an error message. The user then has two exits: opening the messenger
 * or finishing the activity.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsConfirmationActivity
import app.binding.ButtonWithIncludeBinding

internal class OrderDetailsConfirmationRejectApprovedFragment :
    OrderDetailsConfirmationRejectApprovedBaseFragment() {

    private var binding: ButtonWithIncludeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ButtonWithIncludeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as OrderDetailsConfirmationActivity).apply {
            setBackEnabled(false)
            setSubmitEnabled(false)
        }
        with(getBinding()) {
            includedLayout.helpText.text = getString(R.string.label_oops_error)
            includedLayout.helpButton.setOnClickListener { onRetryClick() }
            button.setOnClickListener { onCloseClick() }
        }
    }

    private fun onRetryClick() {
        intercomAPI.showMessenger()
    }

    private fun onCloseClick() {
        // This finishes the whole activity, not just this fragment, so the order flow is closed.
        requireActivity().finish()
    }

    /**
     * Throws if called outside the window between onCreateView and onDestroyView.
     */
    private fun getBinding(): ButtonWithIncludeBinding = binding!!

    override fun getScreenName(): String = "Awaiting_Payment_Order_Reject_Approved"

    override fun getToolbarTitle(): Int? = R.string.title_accepted
}
