/*
 * Shows the list of linked patient profiles for exemption settings and opens the right exemption
 * screen when one is tapped. The view model drives everything: the fragment registers observers
 * for errors, a blocking loading dialog, the list state and a one-shot navigation event, then
 * calls onViewCreated on the view model. A row tap goes back to the view model through
 * onProfileClicked, which answers through exemptionDetailsLiveData. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListLoadingBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.adapters.LinkedPatientAdapter
import com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel
import com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel.ViewState
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment

class ExemptionProfileListFragment: ExemptionBaseFragment() {
    private val viewModel by viewModels<ExemptionProfileListViewModel>()

    private var binding: ListLoadingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * the view's lifetime.
     */
    private val requireBinding: ListLoadingBinding
        get() = binding!!

    private lateinit var adapter: LinkedPatientAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tying the menu provider to viewLifecycleOwner removes it when the view is destroyed, so
        // re-creating the view does not stack providers.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        binding = ListLoadingBinding.inflate(inflater, container, false)

        // The adapter is rebuilt with each view; a row tap passes the tapped item straight to the
        // view model.
        adapter = LinkedPatientAdapter(requireContext()) { viewModel.onProfileClicked(it) }

        requireBinding.list.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.list.adapter = adapter

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showFragmentResponseError(it)
        })

        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow == true) {
                // This dialog is separate from the in-list spinner that uiState controls.
                showLoadingDialog(onShow = {})
            } else {
                dismissDialog {}
            }
        })

        viewModel.uiState.observe(viewLifecycleOwner, Observer {state ->
            when (state) {
                is ViewState.Loading -> {
                    // Clearing the rows while loading keeps stale profiles from showing under the
                    // spinner.
                    adapter.updateProfiles(emptyList(), emptyList())
                    requireBinding.spinner.visibility = View.VISIBLE
                }

                is ViewState.Loaded -> {
                    // The adapter receives only each profile's info plus the ids of profiles with
                    // incomplete exemptions, which it uses to mark those rows.
                    adapter.updateProfiles(state.profiles.map { it.info }, state.profileIdsWithIncompleteExemptions)
                    requireBinding.spinner.visibility = View.GONE
                }

                is ViewState.Error -> {
                    adapter.updateProfiles(emptyList(), emptyList())
                    requireBinding.spinner.visibility = View.GONE
                    showFragmentResponseError(state.error)
                }
            }
        })

        viewModel.exemptionDetailsLiveData.observe(viewLifecycleOwner, EventObserver {
            // A missing exemption or one without a type leads to type selection first; an
            // exemption with a type opens its settings directly.
            if (it.exemption?.exemptionType == null) {
                NavHostFragment.findNavController(this).navigate(ExemptionProfileListFragmentDirections.actionToExemptionSelectSettings(it.selectedLinkedPatientId, true))
            } else {
                NavHostFragment.findNavController(this).navigate(ExemptionProfileListFragmentDirections.actionToExemptionSettings(it.selectedLinkedPatientId, it.exemption, false, true))
            }
        })

        // Loading starts only after every observer above is attached.
        viewModel.onViewCreated()
    }

    override fun isCancelableOnBack(): Boolean {
        // Returns true only while the list is still loading.
        return viewModel.uiState.value is com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel.ViewState.Loading
    }

    override fun onBackPressed(): Boolean {
        return viewModel.uiState.value is com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel.ViewState.Loading
    }

    override fun getToolbarTitle(): Int {
        return StringResourceIds.exemptionProfileListTitle
    }
}
