/*
 * Shows a list of pharmacies from the view model, hands taps on a row back to the view model, and
 * navigates to each destination the view model emits. The view binding exists only between
 * onCreateView and onDestroyView, and requireBinding reaches it inside that window. Once the view
 * is created, the keyboard is hidden, the toolbar navigation icon is shown, and two streams are
 * observed with the view lifecycle before clearPharmacies is called.
 */
package com.meldenia.prescriptions.ui.fragments.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.ui.adapters.PharmacyResultAdapter
import com.meldenia.prescriptions.ui.view_models.request.DirectDeliveryPharmacyPickerViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import app.binding.PharmacyPickerBinding

class DirectDeliveryPharmacyPickerFragment : DirectDeliveryPharmacyPickerFragmentBase(), PharmacyResultAdapter.OnPharmacyClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so it lives as long as the fragment and
     * not just its view.
     */
    private val viewModel: DirectDeliveryPharmacyPickerViewModel by viewModels()
    private var binding: PharmacyPickerBinding? = null
    override fun getScreenName(): String {
        return "Direct_Delivery_Pharmacy_Choose"
    }

    override fun getToolbarTitle(): Int{
        return StringResourceIds.pharmacyPickerTitle
    }
    /**
     * The adapter calls this because the fragment passes itself as the click listener when
     * building the adapter.
     */
    override fun onPharmacySelected(pharmacy: PharmacyLookupResult) {
        viewModel.onPharmacyClicked(pharmacy)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = PharmacyPickerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held, so
        // requireBinding after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSoftKeyboard(view)
        getToolbar()?.updateNavigationIcon(true)

        // Navigates to the destination id emitted by the view model
        viewModel.deliveryResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(it)
        })

        // Every emission replaces the layout manager and adapter, and a null list is shown as an
        // empty one.
        viewModel.pharmacies.observe(viewLifecycleOwner) { pharmacies ->
            requireBinding().recyclerView.layoutManager = LinearLayoutManager(context)
            requireBinding().recyclerView.adapter = PharmacyResultAdapter(requireContext(), pharmacies.orEmpty(), requireBinding().recyclerView, this@DirectDeliveryPharmacyPickerFragment)
        }
        viewModel.clearPharmacies()
    }
    private fun requireBinding(): PharmacyPickerBinding = binding!!


}
