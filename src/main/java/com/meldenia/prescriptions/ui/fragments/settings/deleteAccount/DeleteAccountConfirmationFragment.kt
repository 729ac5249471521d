/*
 * Shows the delete-account confirmation screen: it adds a CardMenuProvider to the host activity
 * for the view's lifetime, inflates a fixed layout, and gives its base class a fixed toolbar title
 * and screen name.
 */
package com.meldenia.prescriptions.ui.fragments.settings.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.StringResourceIds
import menu.CardMenuProvider

class DeleteAccountConfirmationFragment : DeleteAccountConfirmationFragmentBase() {
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding the provider to viewLifecycleOwner removes the menu when the view is destroyed,
        // so a recreated view does not add a second copy.
        requireActivity()
            .addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        return inflater.inflate(LayoutIds.fragmentDeleteAccountConfirmation, container, false)
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.deleteAccountTitle
    override fun getScreenName(): String = "Delete Account Confirmation"
}
