/*
 * Shows a refreshable list of pharmacy service types and turns a tapped type into navigation. The
 * view is built in onCreateView, where pull-to-refresh and the adapter's click callback are wired
 * to the view model. onViewCreated then observes two streams from the view model: a state stream
 * that switches between a progress bar, the filled list and an error display, and a selection
 * event stream. Each selection event becomes a navigation action to either an option selector or a
 * pharmacy selector. The binding exists only between onCreateView and onDestroyView, so every view
 * access must fall in that window.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerRefreshBinding as RefreshableListBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.engine.usecase.PharmacyServiceTypeUseCase.ServiceTypeSelection
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import com.meldenia.prescriptions.model.services.ServiceSummary
import com.meldenia.prescriptions.ui.adapters.ServiceTypeSelectorAdapter
import com.meldenia.prescriptions.ui.view_models.services.ServiceTypeSelectorViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.ui.fragments.services.ServicesLandingDirections as ServicesFragmentDirections
import androidx.navigation.fragment.NavHostFragment

class ServiceTypeSelectorFragment : ServiceTypeSelectorFragmentBase() {

    private val viewModel: ServiceTypeSelectorViewModel by viewModels()
    private var binding: RefreshableListBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroyView clears it.
     */
    private val requireBinding: RefreshableListBinding get() = binding!!
    /**
     * Assigned in onCreateView; the Ready branch in onViewCreated relies on it already being set.
     */
    private lateinit var adapter: ServiceTypeSelectorAdapter

    private fun refreshServices() {
        // The swipe spinner is hidden at once, so any loading feedback after a refresh comes from
        // the state observer's progress bar rather than the refresh indicator.
        requireBinding.refreshLayout.isRefreshing = false
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RefreshableListBinding.inflate(inflater, container, false)

        val context = requireContext()
        requireBinding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                context, ColorRes.refreshIndicatorColor
            )
        )
        requireBinding.refreshLayout.setOnRefreshListener { refreshServices() }

        adapter = ServiceTypeSelectorAdapter(
            context, object : ServiceTypeSelectorAdapter.ServiceSelectionListener {
                override fun onServiceSelected(serviceTypeDTO: PharmacyServiceTypeDTO) {
                    // The click only forwards the DTO; the view model decides which destination to
                    // emit on itemSelectionEvents.
                    viewModel.onServiceTypeClicked(serviceTypeDTO)
                }
            }
        )

        requireBinding.recyclerView.adapter = adapter
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views while the fragment
        // instance itself may outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner so the observer is removed along with the view that
        // requireBinding points to.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServiceTypeSelectorViewModel.State.Error -> {
                    // Error changes no visibility, so the list or progress bar stays as the
                    // previous state left it.
                    showFragmentResponseError(this@ServiceTypeSelectorFragment, state.error)
                }

                is ServiceTypeSelectorViewModel.State.Loading -> {
                    requireBinding.recyclerView.visibility = View.GONE
                    requireBinding.progressBar.visibility = View.VISIBLE
                }

                is ServiceTypeSelectorViewModel.State.Ready -> {
                    requireBinding.recyclerView.visibility = View.VISIBLE
                    requireBinding.progressBar.visibility = View.GONE

                    adapter.submitItems(state.items)
                }
            }
        }

        // Both branches build a ServiceSummary from the event's title and in-store flag; they
        // differ only in the destination and the second argument passed to it.
        viewModel.itemSelectionEvents.observe(viewLifecycleOwner, EventObserver { navEvent ->
            when (navEvent) {
                is ServiceTypeSelection.OptionSelector -> {
                    // The option selector receives the whole service type DTO, and the summary
                    // title is read from that DTO.
                    val action = ServicesFragmentDirections
                        .actionServicesLandingFragmentToServiceTypeSelectorFragment(
                            ServiceSummary(
                                serviceTypeTitle = navEvent.serviceTypeDTO.title,
                                isInStoreFlow = navEvent.isInStoreFlow
                            ),
                            navEvent.serviceTypeDTO
                        )
                    NavHostFragment.findNavController(this@ServiceTypeSelectorFragment).navigate(action)
                }

                is ServiceTypeSelection.PharmacySelector -> {
                    // The pharmacy selector gets only the type's ID, wrapped in a
                    // GetBookingPharmaciesRequest, plus the title carried directly on the event.
                    val action = ServicesFragmentDirections
                        .actionServicesLandingFragmentToServicesPharmacySelectorFragment(
                            ServiceSummary(
                                serviceTypeTitle = navEvent.serviceTypeTitle,
                                isInStoreFlow = navEvent.isInStoreFlow,
                            ),
                            GetBookingPharmaciesRequest(navEvent.serviceTypeID)
                        )
                    NavHostFragment.findNavController(this@ServiceTypeSelectorFragment).navigate(action)
                }
            }
        })
    }
}
