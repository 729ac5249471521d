package com.meldenia.prescriptions.ui.fragments.request

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment

abstract class ConfirmableRequestFragment : BaseFragment() {

    /** True when opened in the change flow or while the current destination is [ViewIds.confirmationDestination]. */
    private var isConfirmationFlow: Boolean = false

    var canShow: Boolean = true

    open fun onPromptDismissed() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key counts as false.
        val isChangeFlow = arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW") == true
        isConfirmationFlow = if (isChangeFlow) {
            true
        } else {
            // Checked once at creation. A missing nav controller or destination gives false, and
            // later navigation does not update it.
            getNavController()?.currentDestination?.run {
                id == ViewIds.confirmationDestination
            } == true
        }
    }

    override fun onResume() {
        super.onResume()
        getToolbar()?.updateNavigationIcon(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun createArguments(): Bundle = Bundle()

    /** The view a message snackbar sits above; null leaves it at the bottom of the screen. */
    open fun snackbarAnchor(): View? = null

    /** Shows the message in a snackbar in the container view, or in this screen when the host has none. */
    fun showMessage(messageId: Int, anchor: View?, containerViewId: Int) {
        val container = activity?.findViewById<View>(containerViewId) ?: requireView()
        Snackbar.make(container, messageId, Snackbar.LENGTH_LONG).setAnchorView(anchor).show()
    }

    open fun isChangeFlow(): Boolean = arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW") == true

    companion object
}
