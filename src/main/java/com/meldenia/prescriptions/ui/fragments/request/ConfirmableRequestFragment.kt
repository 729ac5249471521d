package com.meldenia.prescriptions.ui.fragments.request

import android.os.Bundle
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

    open fun isChangeFlow(): Boolean = arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW") == true

    companion object
}
