/*
 * Shows the user's addresses from AddressSelectorViewModel, refreshing on every resume, and
 * renders each UiState into the list screen binding. Toggling an address leads on to the pharmacy
 * selector only when the nav args carry a booking request, with the chosen address id copied into
 * that request. The add card opens the address picker. The binding exists only between
 * onCreateView and onDestroyView, and the observers use viewLifecycleOwner so they stop with the
 * view.
 */
package com.meldenia.prescriptions.ui.fragments.address

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.adapters.AddressAdapter
import com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel
import com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel.UiState
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import app.listener.AddressClickListener
import menu.NavMenuProvider

class AddressSelectorFragment : HiltAddressSelectorFragment() {

    private var _binding: ListScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val navArgs by navArgs<AddressSelectorFragmentArgs>()
    private val viewModel by viewModels<AddressSelectorViewModel>()

    private fun openAddressPicker() {
        // The picker gets the bundle filled by ActivityLauncher.prepare, plus KEY_FROM_SETTINGS
        // set to false.
        val data = Bundle()
        ActivityLauncher.prepare(requireContext(), data)
        data.putBoolean("KEY_FROM_SETTINGS", false)
        findNavController().navigate(R.id.addressPicker, data)
    }

    private fun hasBookingRequest() =
        navArgs.bookingPharmaciesRequest != null

    private fun navigateToPharmacies(address: UserAddress) {
        // Does nothing without a booking request; otherwise the request is copied with the chosen
        // address id, which must be non-null or address.id!! throws.
        navArgs.bookingPharmaciesRequest?.let {
            val action = AddressSelectorFragmentDirections
                .actionAddressPickerFragmentToPharmacySelectorFragment(
                    navArgs.serviceSummary,
                    it.copy(addressId = address.id!!),
                )
            findNavController().navigate(action)
        }
    }

    private fun onAddAddressClick(view: View) {
        openAddressPicker()
    }

    // LIFECYCLE ------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references, since the fragment can outlive its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here reloads the list whenever the screen returns to the foreground, such as
        // after coming back from the picker.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.setTitle(getString(R.string.settings_addresses))

        // The navigation icon and the menu provider are added only in the booking flow; the
        // provider is bound to viewLifecycleOwner and active from STARTED.
        if (hasBookingRequest()) {
            getToolbar()?.updateNavigationIcon(true)
            requireActivity().addMenuProvider(
                NavMenuProvider(
                    findNavController(),
                    R.id.navMenu,
                ),
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
            )
        }

        viewModel.errors.observe(viewLifecycleOwner, EventObserver { error ->
            showFragmentResponseError(this, error)
        })

        // Only toggles act by moving on to the pharmacy selector; plain clicks are ignored.
        val addressClickListener = object : AddressClickListener {
            override fun onAddressToggled(address: UserAddress) {
                navigateToPharmacies(address)
            }

            override fun onAddressClicked(address: UserAddress) {

            }
        }

        viewModel.state.observe(viewLifecycleOwner) { uiState ->
            when(uiState) {
                is UiState.Loading -> binding.loadingIndicator.visibility = View.GONE
                is UiState.Idle -> binding.loadingIndicator.visibility = View.VISIBLE
                is UiState.Content -> {

                    // Set Title
                    val titleSpannableText = SpannableStringBuilder.valueOf(
                        getString(R.string.address_selector_title, uiState.name)
                    )
                    // The name is taken as the tail of the formatted string, so both spans run
                    // from length minus name length to the end; e.g. a 20-character title ending
                    // in a 5-character name gets colour and bold on 15..20, which holds only while
                    // the format string places the name last.
                    titleSpannableText.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(requireContext(), R.color.highlight)
                        ),
                        titleSpannableText.length - uiState.name.length,
                        titleSpannableText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    titleSpannableText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        titleSpannableText.length - uiState.name.length,
                        titleSpannableText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.titleText.text = titleSpannableText

                    // Set Recycler View
                    val models = AddressAdapter.createItems(uiState.addresses)
                    // The divider shows only when there is at least one item.
                    if (models.isNotEmpty()) {
                        binding.dividerView.visibility = View.VISIBLE
                    } else {
                        binding.dividerView.visibility = View.GONE
                    }
                    // Each Content state builds a new layout manager and adapter instead of
                    // updating the existing ones.
                    binding.itemList.layoutManager = LinearLayoutManager(requireContext())
                    binding.itemList.adapter = AddressAdapter(
                        requireContext(),
                        models,
                        addressClickListener
                    )

                    // Title Updates
                    if(uiState.dependent) {
                        // The highlighted title is shown only when uiState.dependent is true, and
                        // hidden otherwise.
                        binding.titleText.visibility = View.VISIBLE
                    } else {
                        binding.titleText.visibility = View.GONE
                    }

                    // Content hides the loading indicator once the list is in place.
                    binding.loadingIndicator.visibility = View.GONE
                }
            }
        }
        binding.actionCard.setOnClickListener { onAddAddressClick(it) }
    }
}
