package com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentDeliveryOptionsBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.requestbuilder.DeliveryMethod
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.request.DeliveryCollectionOptionsViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor

class DeliveryCollectionOptionsFragment : DeliveryCollectionOptionsFragmentBase() {

    companion object {

        private val requestCode = ViewIds.deliveryOptionsRequestCode
    }

    private var _binding: FragmentDeliveryOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: DeliveryCollectionOptionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDeliveryOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view tree.
        _binding = null
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.deliveryOptionsTitle
    /**
     * Missing arguments or a missing key both read as false.
     */
    override fun isChangeFlow() = arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false
    override fun onContentReady() {}
    /**
     * Returns the same change-flow flag as isChangeFlow, so it is false when no arguments were
     * passed.
     */
    override fun onBackPressed(): Boolean = arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false
    override fun getScreenName(): String = "Delivery_Delivery_Options"

    override fun onResume() {
        super.onResume()
        getToolbar()?.setRootVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentNavigationBarColor(this, ColorRes.navigationBar)
        hideSoftKeyboard(view)

        val listener = object: FulfilmentSelectionAdapter.OptionSelectionListener {
            override fun onPharmacyOptionSelected() {
                viewModel.onFulfilmentOptionSelected(DeliveryMethod.PHARMACY_DELIVERY)
            }

            override fun onCollectionOptionSelected() {
                viewModel.onFulfilmentOptionSelected(DeliveryMethod.COLLECT)
            }

            override fun onHomeDeliveryOptionSelected() {
                viewModel.onFulfilmentOptionSelected(DeliveryMethod.HOME_DELIVERY)
            }
        }

        // Observers use viewLifecycleOwner so they stop before the binding is cleared in
        // onDestroyView.
        viewModel.getCount().observe(viewLifecycleOwner, EventObserver {
            showCount(it, selectedItem, requestCode)
        })

        viewModel.getOptions().observe(viewLifecycleOwner) {
            // Each options emission replaces both the layout manager and the adapter.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = FulfilmentSelectionAdapter(requireContext(), listener, it)
        }

        viewModel.onViewCreated()
    }

}
