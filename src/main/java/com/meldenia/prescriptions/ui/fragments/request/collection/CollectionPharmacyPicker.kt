/*
 * Shows a pickable list of pharmacies passed in the fragment arguments under "addresses" and hands
 * the chosen one to the view model. The view model answers with a destination id, which the
 * fragment then navigates to. The view binding exists only between onCreateView and onDestroyView,
 * and onResume fills the list again on every resume.
 */
package com.meldenia.prescriptions.ui.fragments.request.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPharmacyPickerBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.ui.adapters.PharmacyResultAdapter
import com.meldenia.prescriptions.ui.view_models.CollectionPharmacyPickerViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import androidx.navigation.fragment.NavHostFragment

class CollectionPharmacyPicker : CollectionPharmacyPickerBase(),
    PharmacyResultAdapter.OnPharmacyClickListener {
    private var _binding: FragmentPharmacyPickerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<CollectionPharmacyPickerViewModel>()

    override fun onPharmacySelected(pharmacy: PharmacyLookupResult) {
        // No navigation happens here; it follows when the view model emits an id to the observer
        // set up in onViewCreated.
        viewModel.setCollectionPharmacy(pharmacy)
    }
    override fun getScreenName(): String {
        return "Delivery_Pharmacy_Choose"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentPharmacyPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the field releases the destroyed view, so any later binding access throws.
        _binding = null
    }

    override fun getToolbarTitle(): Int? {
        return StringResourceIds.pharmacyPickerTitle
    }

    override fun onResume() {
        super.onResume()
        // A missing argument or a value that is not an ArrayList returns quietly and leaves the
        // list and empty state untouched.
        val pharmacies =
            arguments?.getSerializable("addresses") as? ArrayList<*> ?: return
        // Only proceed when every entry is a pharmacy lookup result
        val list = pharmacies.filterIsInstance<PharmacyLookupResult>()
            .takeIf { it.size == pharmacies.size } ?: return
        // Only an empty list reaches the else branch; for example, three entries with one
        // non-pharmacy give sizes 2 and 3 and return earlier.
        if (list.isNotEmpty()) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val addresses = ArrayList<PharmacyLookupResult>().apply {
                addAll(list)
            }
            // The adapter is set only while the fragment has a context, so requireContext inside
            // cannot throw.
            context?.let {
                binding.recyclerView.adapter =
                    PharmacyResultAdapter(
                        context = requireContext(),
                        pharmacies = addresses,
                        recyclerView = binding.recyclerView,
                        listener = this,
                    )
            }
        } else {
            binding.emptyState.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.hideSoftKeyboard()

        // Tying the observer to viewLifecycleOwner stops navigation once the view is destroyed.
        viewModel.getCollectionPharmacyId().observe(viewLifecycleOwner, EventObserver<Int> { destinationId ->
            NavHostFragment.findNavController(this)
                .navigate(destinationId)
        })
    }

    companion object

}
