package com.meldenia.prescriptions.ui.fragments.request.exemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExemptionSelectBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.adapters.ExemptionTypeAdapter
import com.meldenia.prescriptions.ui.view_models.request.ExemptionSelectInRequestViewModel
import com.meldenia.prescriptions.utils.EventObserver

class ExemptionSelectFragment: ExemptionSelectFragmentBase() {
    companion object {
        private val navDestinationId = ViewIds.exemptionSelectFragment
    }
    private var binding: ExemptionSelectBinding? = null
    private lateinit var adapter: ExemptionTypeAdapter
    private val viewModel: ExemptionSelectInRequestViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExemptionSelectBinding.inflate(inflater, container, false)
        val context = requireContext()
        // A new adapter is built for each view, and adapter is only safe to use after this line.
        adapter = ExemptionTypeAdapter(context) { exemption ->
            viewModel.onExemptionClicked(exemption)
        }
        with(binding!!) {
            recyclerView.layoutManager = LinearLayoutManager(this@ExemptionSelectFragment.context)
            recyclerView.adapter = adapter
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example while on the back stack, so the binding
        // is dropped here to release the view hierarchy; binding!! is valid only between
        // onCreateView and this call.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties these observers to the current view, so a
        // recreated view gets fresh observers without stacking old ones.
        viewModel.getExemptionTypes().observe(viewLifecycleOwner) { exemptionTypes ->
            adapter.setExemptions(exemptionTypes)
        }
        viewModel.getNextDestination().observe(viewLifecycleOwner, EventObserver { destination ->
            when (destination) {
                ExemptionSelectInRequestViewModel.NextDestination.CONFIRMATION -> {
                    val bundle = createBundle().apply {
                        putBoolean("from_select", true)
                    }
                    navigate(ViewIds.exemptionConfirmation, bundle, navDestinationId)
                }

                ExemptionSelectInRequestViewModel.NextDestination.REQUEST_SUMMARY -> {
                    navigate(
                        ViewIds.requestSummary,
                        createBundle(),
                        navDestinationId
                    )
                }
                else -> {} // nop
            }
        })
        // This runs on every view creation, including a return from the back stack, so the list is
        // reloaded each time.
        viewModel.loadExemptionTypes()
    }

    override fun getScreenName(): String = "Exemption"

    override fun getToolbarTitle(): Int? = StringResourceIds.exemptionTitle

    override fun isProgressHidden(): Boolean = false

    override fun onFragmentReady() {}

    override fun onBackPressed(): Boolean = false
}
