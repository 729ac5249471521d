/*
 * Deletes the account when the user presses the confirmation button. A click shows a loading state
 * and launches a coroutine that runs the injected command. On success it marks the account as
 * deleted in preferences and navigates away. Any failure goes to the shared fragment error
 * handler. The binding exists only between onCreateView and onDestroyView, and the click listener
 * is attached in onResume.
 */
package com.meldenia.prescriptions.ui.fragments.settings.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.commands.user.ConfirmChangeCommand
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.handleFragmentError
import menu.CardMenuProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.ScrollButtonBinding3

class DeleteAccountFragment : DeleteAccountFragmentBase() {
    /**
     * Null outside the view's lifetime; it is cleared in onDestroyView so the fragment holds no
     * reference to a destroyed view.
     */
    private var binding: ScrollButtonBinding3? = null

    @Inject
    lateinit var deleteAccountCommand: ConfirmChangeCommand

    @Suppress("DEPRECATION")
    private fun deleteAccount() {
        requireBinding().deleteAccountConfirmation.showLoading()

        lifecycleScope.launch {
            val result = deleteAccountCommand.execute()

            if (result.isSuccess) {
                PreferenceUtils.setAccountMarkedAsDeleted(requireContext())

                findNavController().navigate(ViewIds.accountDeletedDestination)
            }

            result.exceptionOrNull()?.let {
                this@DeleteAccountFragment.handleFragmentError(it)
            }

            // Uses the nullable field rather than requireBinding because the view may be destroyed
            // while the command runs, for example after navigating away on success.
            binding?.deleteAccountConfirmation?.hideLoading()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity()
            .addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        binding = ScrollButtonBinding3.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        requireBinding().deleteAccountConfirmation.setOnClickListener(::onDeleteClicked)
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun getToolbarTitle(): Int? = StringResourceIds.deleteAccountTitle
    override fun getScreenName(): String = "Delete Account"

    private fun onDeleteClicked(view: View) {
        deleteAccount()
    }
}
