package com.meldenia.prescriptions.ui.fragments.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.model.Address
import com.meldenia.prescriptions.ui.adapters.AddressAdapter2
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import app.binding.FragmentAddressPostcodeSelectionBinding

class AddressPostcodeSelectionFragment :
    HiltAddressPostcodeSelectionFragment(),
    AddressAdapter2.OnAddressClickListener {

    override fun getScreenName(): String = "Address Selection"
    override fun getToolbarTitle(): Int? = if (hasToolbarTitle()) StringResourceIds.postcodeSelectionTitle else null

    private var _binding: FragmentAddressPostcodeSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressPostcodeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        toolbar?.updateNavigationIcon(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideSoftKeyboard()

        // Get addresses from arguments
        arguments?.getParcelableArrayList<Address>("EXTRA_ADDRESSES")
            ?.let { addresses ->
                if (addresses.isEmpty()) {
                    // An empty list shows the empty message instead. With no arguments or no
                    // "EXTRA_ADDRESSES" entry, neither branch runs and both views keep their
                    // layout state.
                    binding.emptyListText.visibility = View.VISIBLE
                    binding.addresses.visibility = View.GONE
                } else {
                    binding.addresses.layoutManager = LinearLayoutManager(context)
                    // This fragment is the click listener, so taps on a row arrive in
                    // onAddressSelected.
                    binding.addresses.adapter = AddressAdapter2(requireContext(), addresses, this)
                }
            }
    }

    /**
     * With no address being edited, nothing is stored, but navigation to confirmation still
     * happens.
     */
    override fun onAddressSelected(address: Address) {
        // Store the selected address on the address being edited
        currentUserAddress()?.let { userAddress ->
            updateUserAddress(userAddress.copy(address = address))
        }

        // Navigate to address confirmation
        navController?.navigate(ViewIds.addressConfirm, navigationArgs())
    }

    companion object
}
