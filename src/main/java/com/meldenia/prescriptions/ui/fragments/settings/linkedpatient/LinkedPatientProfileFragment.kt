/*
 * Shows the user's linked patient profiles in a list, lets them open the add-profile screen, and
 * asks for confirmation before removing a profile. The view model's `state` fills the list and
 * controls the loading indicator. Its `deleteState` drives the open confirmation dialog through
 * loading, error and dismissal. The dialog builder and the delete observer share that dialog
 * through `currentDialog`.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LinkedPatientProfileBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.adapters.ProfileListAdapter
import com.meldenia.prescriptions.ui.util.CoopAlertDialog
import com.meldenia.prescriptions.ui.view_models.settings.LinkedPatientProfileSettingsViewModel
import com.meldenia.prescriptions.utils.showFragmentResponseError
import menu.CardMenuProvider
import org.openapitools.client.models.LinkedPatientInfo

class LinkedPatientProfileFragment : LinkedPatientProfileFragmentBase() {
    private var _binding: LinkedPatientProfileBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window throws
     * `IllegalStateException` from `checkNotNull`.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel by viewModels<LinkedPatientProfileSettingsViewModel>()
    private lateinit var adapter: ProfileListAdapter
    override fun getToolbarTitle(): Int = StringResourceIds.linkedPatientProfilesTitle

    // Screen name reported by the base fragment
    override fun getScreenName(): String = "Linked patients profiles"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The menu provider is bound to the view lifecycle, so it is active from STARTED and
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
        _binding = LinkedPatientProfileBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A new adapter is built for each view. Its listener either navigates to the add screen or
        // opens the removal dialog.
        adapter = ProfileListAdapter(requireContext(), object : ProfileListAdapter.ProfileListListener {
            override fun addProfileClicked() {
                findNavController().navigate(ViewIds.addLinkedPatient)
            }

            override fun onProfileClicked(
                profile: LinkedPatientInfo,
                viewHolder: ProfileListAdapter.ProfileViewHolder,
            ) {
                // `context` is null once the fragment is detached, and then no dialog is shown.
                context?.let { showRemoveProfileDialog(it, profile) }
            }
        })
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it sits on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every branch goes through `currentDialog?`, so after the dialog has been cancelled the
        // loading calls do nothing, but an error is still reported.
        viewModel.deleteState.observe(viewLifecycleOwner) {
            when (it) {
                LinkedPatientProfileSettingsViewModel.DeleteStatus.Deleting -> {
                    currentDialog?.startLoading {}
                }

                is LinkedPatientProfileSettingsViewModel.DeleteStatus.Error -> {
                    currentDialog?.stopLoading {}
                    // The dialog stays open after an error, so the user can confirm again or
                    // cancel.
                    showFragmentResponseError(it.error)
                }
                LinkedPatientProfileSettingsViewModel.DeleteStatus.Deleted -> {
                    currentDialog?.stopLoading {}
                    currentDialog?.dismissDialog()
                    // Clearing the field stops later delete states from acting on a dialog that is
                    // already closed.
                    currentDialog = null
                }
                null -> {}
            }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is LinkedPatientProfileSettingsViewModel.State.Empty -> {
                    // The loading indicator stays up until a Loaded or Error state dismisses it.
                    showLoading {}
                }
                is LinkedPatientProfileSettingsViewModel.State.Loaded -> {
                    adapter.updateProfiles(it.profiles)
                    adapter.setMaxProfiles(it.maxProfiles)
                    dismissDialog {}
                }
                is LinkedPatientProfileSettingsViewModel.State.Error -> {
                    showFragmentResponseError(it.error)
                    dismissDialog {}
                }
            }
        }
        // Called after both observers are registered, so the first states it produces reach them.
        viewModel.onViewCreated()
    }

    private var currentDialog: CoopAlertDialog? = null
    private fun showRemoveProfileDialog(context: Context, profile: LinkedPatientInfo) {
        val alertDialog = CoopAlertDialog(context)

        alertDialog.hideIcon()

        alertDialog.setTitle(getString(StringResourceIds.removeProfileDialogTitle, "${profile.firstName} ${profile.lastName}"))

        alertDialog.setMessage(getString(StringResourceIds.removeProfileDialogMessage))

        // Confirming only asks the view model to delete the profile. What the dialog shows next
        // comes from the `deleteState` observer.
        alertDialog.applyPositiveButton(
            getString(StringResourceIds.removeProfileDialogConfirm), true, ColorRes.destructive,
        ) { _, _ ->
            viewModel.onDeleteProfile(profile)
        }
        // Without cancel-by-back or outside touch, the buttons and the Deleted state are the only
        // ways to close the dialog, and each of them resets `currentDialog`.
        alertDialog.setCancelable(false)

        alertDialog.setNegativeButton(getString(StringResourceIds.removeProfileDialogCancel)) { dialog, _ ->
            dialog.dismiss()
            currentDialog = null
        }


        alertDialog.show()
        // Replaces any earlier reference, so delete states always act on the most recently shown
        // dialog.
        currentDialog = alertDialog
    }
}
