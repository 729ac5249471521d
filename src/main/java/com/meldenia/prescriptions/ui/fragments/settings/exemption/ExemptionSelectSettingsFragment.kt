/*
 * Shows a list of exemption types and lets the user pick one for the linked patient. A pick opens
 * a loading dialog, builds an exemption from the chosen type and passes it to the view model. The
 * view model's edit state then leads to the saved screen or to the exemption settings screen, and
 * its errors are shown instead. The adapter and binding are created in onCreateView, before the
 * observers in onViewCreated push data into them.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExemptionSelectBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.ui.adapters.ExemptionTypeAdapter
import com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSelectSettingsViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment

class ExemptionSelectSettingsFragment : ExemptionSelectSettingsFragmentBase() {

    private val args: ExemptionSelectSettingsFragmentArgs by navArgs()

    private val viewModel: ExemptionSelectSettingsViewModel by viewModels()

    private lateinit var adapter: ExemptionTypeAdapter

    private var _binding: ExemptionSelectBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * The settings title is used only when args.isFromSettings is true; false falls to the general
     * exemption title.
     */
    override fun getToolbarTitle(): Int? = when (args.isFromSettings) {
            true -> StringResourceIds.settingsExemptionTitle
            else -> StringResourceIds.exemptionTitle
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tied to viewLifecycleOwner, so the menu is removed with the view and acts only while at
        // least STARTED.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
        _binding = ExemptionSelectBinding.inflate(inflater, container, false)
        // Each row tap calls back into onExemptionSelected with that row's type.
        adapter = ExemptionTypeAdapter(requireContext(), ::onExemptionSelected)
        binding.exemptionList.layoutManager = LinearLayoutManager(context)
        binding.exemptionList.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is no longer held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.exemptionTypes.observe(viewLifecycleOwner) { exemptions ->
            adapter.setExemptions(exemptions)
        }

        viewModel.editState.observe(viewLifecycleOwner, EventObserver {
            // Each state first closes the loading dialog opened in onExemptionSelected, so a null
            // state also clears it.
            dismissDialog { }
            when (it) {
                is ExemptionSelectSettingsViewModel.ExemptionSelectState.Completed -> {
                    val direction =
                        ExemptionSelectSettingsFragmentDirections.actionToExemptionSaved(false)
                    NavHostFragment.findNavController(this).navigate(direction)
                }
                is ExemptionSelectSettingsViewModel.ExemptionSelectState.Edit -> {
                    val direction = ExemptionSelectSettingsFragmentDirections.actionToExemptionSettings(
                        args.linkedPatientId,
                        UserExemption(it.exemptionType),
                        false,
                        false
                    )
                    NavHostFragment.findNavController(this).navigate(direction)
                }
                null -> {}
            }
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            // The error is shown from the dismiss callback, after the loading dialog has been
            // closed.
            dismissDialog { showFragmentResponseError(it) }
        })

        // Called after every observer is registered, so loaded types reach the adapter.
        viewModel.loadExemptionTypes()
    }

    private fun onExemptionSelected(type: ExemptionType) {
        // Stays open until the editState or error observer dismisses it.
        showLoadingDialog { }
        val exemption = UserExemption(type).toExemption(requireContext())
        viewModel.onExemptionSelected(type, exemption, args.linkedPatientId)
    }

    override fun getScreenName(): String = "Settings - Exemption Select"

    val isSwipeEnabled: Boolean
        get() = false

    override fun onBackPressed(): Boolean {
        return false
    }
}
