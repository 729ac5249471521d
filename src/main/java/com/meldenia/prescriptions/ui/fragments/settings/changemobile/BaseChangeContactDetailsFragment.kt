/*
 * Gives each contact details change screen a cancel action: when the view is created, a menu
 * provider is added whose callback opens a confirmation dialog. Confirming pops the back stack to
 * a fixed cancel destination, and dismissing leaves the user on the current screen.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment
import com.meldenia.prescriptions.utils.DurationFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import menu.CallbackMenuProvider

open class BaseChangeContactDetailsFragment : BaseSettingsFragment(){

    // Asks for confirmation before leaving the contact details change flow
    private fun showCancelDialog(): Boolean {
        // With no attached activity, no dialog is shown, but the method still returns true.
        activity?.let { activity ->
            MaterialAlertDialogBuilder(activity).apply {
                setMessage(StringResourceIds.cancelDialogMessage)

                setPositiveButton(StringResourceIds.cancelDialogConfirm) { _, _ ->
                    this@BaseChangeContactDetailsFragment.findNavController().popBackStack(ViewIds.cancelDestination,false)
                }

                setNegativeButton(StringResourceIds.cancelDialogDismiss) { _, _ -> }

            }.show().also { DurationFormatter.applyDialogTypeface(activity, it) }
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner at STARTED, the provider is active only while the view is
        // started and is removed when the view is destroyed.
        requireActivity().addMenuProvider(CallbackMenuProvider { showCancelDialog() },
            viewLifecycleOwner, Lifecycle.State.STARTED)

    }
}
