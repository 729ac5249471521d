/*
 * Shows the user's saved addresses in a list and handles changing the delivery address. It sends
 * each toggled address to AddressPickerViewModel and draws the list and title from the state the
 * view model emits. One-shot events from the view model trigger navigation, error display or the
 * follow-up buttons. An address-change event makes the screen show either the collect card or the
 * delivery card, depending on isPharmacyDelivery(). The binding is shared by every helper and is
 * valid only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.request

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.adapters.AddressAdapter
import com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel
import com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel.State as ViewState
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.showFragmentResponseError
import app.binding.ListScreenBinding
import app.listener.AddressClickListener
import navigation.navController
import app.patient.PatientProfile

class AddressPickerFragment : AddressPickerFragmentBase(), AddressClickListener {

    private val viewModel by viewModels<AddressPickerViewModel>()
    private var _binding: ListScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun getScreenName() = "Delivery_Home_Delivery"
    override fun getToolbarTitle(): Int = R.string.home_delivery_title
    override fun isCancelableOnBack(): Boolean = arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Opens the add-address screen only when the result is OK and the returned intent carries
        // shouldAddAddress set to true; a missing intent or extra does nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data?.getBooleanExtra("shouldAddAddress", false) == true) {
            openAddAddress()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // If arguments are null or the flag is absent, the comparison gives true, so outside the
        // change flow the icon is updated with true.
        getToolbar()?.updateNavigationIcon(arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) != true)
    }

    override fun onPromptDismissed() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSoftKeyboard(view)
        viewModel.messageLiveData.observe(viewLifecycleOwner, EventObserver {
            // The navigation target comes from the event, and the screen is placed into the
            // container id held in the companion object.
            navigate(it, createArguments(), containerViewId)
        })
        viewModel.addressChangeLiveData.observe(viewLifecycleOwner, EventObserver { event ->
            binding.showButtons(event.previousAddress.region, event.newAddress)
        })
        viewModel.deliveryAvailableLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                binding.setLoading(true)
            }
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showFragmentResponseError(it)
        })
        viewModel.stateLiveData.observe(viewLifecycleOwner) { it.handle() }
        // Called after every observer is registered, so any state or event the view model emits
        // from here on has a listener.
        viewModel.onViewCreated()
    }

    override fun onAddressToggled(address: UserAddress) {
        viewModel.onAddressSelected(address)
    }

    private fun ViewState.handle() = with(binding) {
        // Each state emission always updates the spinner but only redraws the title or the list
        // when that field is non-null.
        loadingIndicator.isVisible = isLoading
        profile?.let { showAddressTitle(it) }
        addresses?.let { showAddresses(it) }
    }

    private fun showAddressTitle(profile: PatientProfile) = with(binding) {
        // The title is shown only when the profile is not the primary patient.
        titleText.isVisible = profile.info.primaryPatient.not()
        titleText.text = buildSpannedString {
            val fullName = with(profile.info) {
                "$firstName $lastName"
            }
            append(getString(R.string.address_list_title, fullName))
            // Both spans cover the last fullName.length characters. If the string resolves to
            // "Addresses for Jane Doe", then fullName "Jane Doe" has length 8 and the spans run
            // from 14 to 22. The name is highlighted only if the format string puts it last.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(titleText.context, R.color.highlight)),
                length - fullName.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                length - fullName.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    override fun onAddressClicked(address: UserAddress) {
        // no op
    }

    private fun ListScreenBinding.showButtons(previousPostcode: String, newDeliveryAddress: UserAddress) {
        setLoading(false)
        contentFrame.isVisible = true
        val addressText = getString(R.string.button_postcode_change_back, previousPostcode)
        // Only one card is made visible, so only that card's buttons are wired.
        if (viewModel.isPharmacyDelivery()) {
            setupCollectView(addressText)
        } else {
            setupDeliveryAddressView(newDeliveryAddress, addressText)
        }
    }

    private fun ListScreenBinding.setupDeliveryAddressView(
        newDeliveryAddress: UserAddress,
        addressText: String,
    ) {
        detailCard.isVisible = true
        // Passes the new address to onSelectAnotherMethod, which is captured when this view is set
        // up.
        footerBinding.selectAddressButton.setOnClickListener {
            viewModel.onSelectAnotherMethod(newDeliveryAddress)
        }
        with(footerBinding.retryButton) {
            setText(addressText)
            setOnClickListener {
                setLoading(true)
                viewModel.showCollectMessage()
            }
        }
    }

    private fun ListScreenBinding.setupCollectView(addressText: String) {
        summaryCard.isVisible = true
        headerBinding.primaryButton.setOnClickListener {
            setLoading(true)
            viewModel.onCollectMethodSelected()
        }
        with(headerBinding.backButton) {
            setText(addressText)
            setOnClickListener {
                setLoading(true)
                viewModel.showCollectMessage()
            }
        }
    }

    /**
     * Casts the current list adapter, so showAddresses must have installed an AddressAdapter
     * before this runs. The same flag drives setAllSelected and the action card's enabled,
     * clickable and focusable state.
     */
    private fun ListScreenBinding.setLoading(active: Boolean) {
        (itemList.adapter as AddressAdapter).setAllSelected(active)
        with(actionCard) {
            isEnabled = active
            isClickable = active
            isFocusable = active
        }
    }

    private fun ListScreenBinding.showAddresses(addresses: List<UserAddress>) {
        // Skipped when the fragment has no context. Inside the block, this refers to the context.
        context?.run {
            itemList.layoutManager = LinearLayoutManager(this)
            actionCard.setOnClickListener { openAddAddress() }
            val addressItems = AddressAdapter.createItems(addresses)
            dividerView.isVisible = addressItems.isNotEmpty()
            // A new adapter is built on every state emission that carries addresses, and it
            // reports toggles back to this fragment.
            itemList.adapter = AddressAdapter(this, addressItems, this@AddressPickerFragment)
        }
    }

    override fun onBackPressed(): Boolean {
        // Uses the same argument flag as isCancelableOnBack, defaulting to false when arguments or
        // the flag are missing.
        return arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false
    }

    private fun openAddAddress() {
        val bundle = Bundle()
        // The bundle is prepared first, and KEY_FROM_SETTINGS is then set to false before
        // navigating.
        ActivityLauncher.prepare(requireContext(), bundle)
        bundle.putBoolean("KEY_FROM_SETTINGS", false)
        navController()?.navigate(R.id.action_add_address, bundle)
    }

    companion object {
        private val containerViewId: Int = R.id.deliveryAddressFragment
    }
}
