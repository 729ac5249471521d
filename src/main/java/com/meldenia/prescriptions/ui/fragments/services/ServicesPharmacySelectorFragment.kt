/*
 * Shows the pharmacies that can book one service and hands the user's choice to
 * ServicesPharmacySelectorViewModel. The navigation args supply the service summary and the
 * pharmacies request. Basic users start a list with a postcode lookup; other users start it
 * through onViewCreated with the request's address id, and pull-to-refresh repeats that load. Five
 * LiveData streams drive the screen: status sets the heading and loading bar, pharmacyList fills
 * the adapter, selectedPharmacy marks or clears a row, navigation moves to the waitlist or date
 * step, and errorMessages shows failures.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.usecase.AddressRepository
import com.meldenia.prescriptions.ui.adapters.ServicesPharmacySelectorAdapter
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel
import com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel.PharmacyEvent
import com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel.PharmacyListState
import com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel.SearchStatus
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.showFragmentResponseError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PrescriptionListBinding2 as PharmacySelectorBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import menu.NavMenuProvider
import z3.BookingPharmacyDto

/**
 * Lists the pharmacies that offer the chosen service. A basic user, who has no address on file,
 * searches by postcode; other users see the pharmacies near their GP-registered address, or near
 * the address picked in the address selector. Picking a pharmacy holds a draft booking and moves
 * on to the date step, or to the waitlist when the pharmacy only takes names.
 */
@AndroidEntryPoint
class ServicesPharmacySelectorFragment : HiltPharmacySelectorBaseFragment() {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var addressesUseCase: AddressRepository

    @Inject
    lateinit var preferenceRepository: ScreenState

    /**
     * Cleared in onDestroyView; requireBinding throws if used outside the view's lifetime.
     */
    private var binding: PharmacySelectorBinding? = null
    private val requireBinding get() = checkNotNull(binding)
    private val viewModel by viewModels<ServicesPharmacySelectorViewModel>()
    private val args by navArgs<ServicesPharmacySelectorFragmentArgs>()

    /**
     * Rebuilt in each onCreateView; the pharmacyList observer gets the latest state again on the
     * new view, so the fresh adapter is refilled.
     */
    private lateinit var adapter: ServicesPharmacySelectorAdapter

    /**
     * The services screens ask the AuthController for a basic user, as ServicesConfirmBookingFragment
     * does.
     */
    private fun isBasicUser() = authController.isBasicUser()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and released in onDestroyView; every view access goes
        // through requireBinding.
        binding = PharmacySelectorBinding.inflate(inflater, container, false)
        // Taps on a row come back through onPharmacySelected.
        adapter = ServicesPharmacySelectorAdapter(requireContext(), ::onPharmacySelected)

        requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.recyclerView.adapter = adapter
        // A refresh repeats the first load with the same service and address ids from the args.
        requireBinding.swipeRefresh.setOnRefreshListener {
            // The list's own loading bar shows progress, so the swipe spinner is hidden at once.
            requireBinding.swipeRefresh.isRefreshing = false
            viewModel.refresh(
                args.bookingPharmaciesRequest.serviceId,
                args.bookingPharmaciesRequest.addressId
            )
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.updateNavigationIcon(true)

        // With no service type title, the toolbar keeps the title it already has.
        args.serviceSummary.serviceTypeTitle?.let {
            getToolbar()?.setTitle(it)
        }

        // Tied to the view's lifecycle, so the provider is active only while STARTED and is
        // removed with the view rather than added twice when the view is recreated.
        requireActivity().addMenuProvider(
            NavMenuProvider(
                findNavController(),
                ViewIds.menuDestination
            ),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        // The retry button has two jobs: it runs the postcode search for basic users and opens the
        // address selector for everyone else.
        if (isBasicUser()) {
            // Without an address on file the search starts from a postcode the user types.
            requireBinding.searchLayout.isVisible = true
            // Nothing loads until a postcode is searched.
            requireBinding.loadingBar.isVisible = false
            requireBinding.searchLayout.hint = getString(R.string.collectionPostcodeTitle)
            // Basic users cannot pull to refresh; their list comes only from a postcode search.
            requireBinding.swipeRefresh.isEnabled = false
            requireBinding.retryButton.text = getString(R.string.servicesPharmacySearchButton)
            requireBinding.retryButton.setOnClickListener { searchPostcode() }
            // The GO key runs the same search as the button; other actions return false and keep
            // their default handling.
            requireBinding.searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    searchPostcode()
                    true
                } else {
                    false
                }
            }
            // Any edit hides the error a search set.
            requireBinding.searchInput.doOnTextChanged { _, _, _, _ ->
                requireBinding.searchLayout.isErrorEnabled = false
            }
        } else {
            requireBinding.searchLayout.isVisible = false
            requireBinding.retryButton.text = getString(R.string.servicesPharmacyChangeAddressButton)
            requireBinding.retryButton.setOnClickListener {
                // Both args are passed on unchanged to the address selector.
                findNavController().navigate(
                    ServicesPharmacySelectorDirections.toAddressSelectorFragment(
                        args.serviceSummary,
                        args.bookingPharmaciesRequest
                    )
                )
            }
        }

        // Only the Searching status shows the loading bar from here; the list states below hide it
        // again.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                is SearchStatus.Idle -> {
                    requireBinding.statusText.isVisible = false
                }
                is SearchStatus.Searching -> {
                    requireBinding.statusText.isVisible = true
                    requireBinding.statusText.text =
                        getString(R.string.servicesPharmaciesNear, status.postcode)
                    requireBinding.loadingBar.isVisible = true
                }
                is SearchStatus.SearchFailed -> {
                    // The error itself comes through errorMessages; the address button stays
                    // so another address can be chosen.
                    requireBinding.statusText.isVisible = false
                    requireBinding.loadingBar.isVisible = false
                }
            }
        }

        // Empty hides the list, Loaded shows and fills it, and Failed only hides the bar, so any
        // earlier list stays on screen.
        viewModel.pharmacyList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PharmacyListState.Empty -> {
                    requireBinding.loadingBar.isVisible = false
                    requireBinding.recyclerView.isVisible = false
                }
                is PharmacyListState.Loaded -> {
                    requireBinding.loadingBar.isVisible = false
                    requireBinding.recyclerView.isVisible = true
                    // setItems gets the whole list each time a Loaded state arrives.
                    adapter.setItems(state.pharmacies)
                }
                is PharmacyListState.Failed -> {
                    requireBinding.loadingBar.isVisible = false
                }
            }
        }

        // Event content may be null, which EventObserver would skip, so the event is read here.
        viewModel.selectedPharmacy.observe(viewLifecycleOwner) { event ->
            if (event.isHandled) return@observe
            // A null pharmacy clears the adapter's loading state; any other value marks that
            // pharmacy as selected.
            val pharmacy = event.getContentIfNotHandled()
            if (pharmacy == null) {
                adapter.clearLoading()
            } else {
                adapter.setSelectedPharmacy(pharmacy)
            }
        }

        // The waitlist step gets only the summary, with the service and pharmacy ids taken from
        // the event; the date step also gets the pharmacies request.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { event ->
            val action = when (event) {
                is PharmacyEvent.ToJoinWaitlist ->
                    ServicesPharmacySelectorDirections.toJoinWaitlistFragment(
                        args.serviceSummary.copy(
                            serviceId = event.serviceId,
                            pharmacyId = event.pharmacyId,
                        )
                    )
                // The view model puts the draft booking's id in pharmacyId.
                is PharmacyEvent.ToDateSelector ->
                    ServicesPharmacySelectorDirections.toDateSelectorFragment(
                        args.serviceSummary.copy(
                            bookingId = event.pharmacyId,
                            pharmacyName = event.pharmacyName,
                            contactInfo = event.contactInfo,
                            price = event.price,
                        ),
                        args.bookingPharmaciesRequest
                    )
            }
            findNavController().navigate(action)
        })

        viewModel.errorMessages.observe(viewLifecycleOwner, EventObserver { error ->
            showFragmentResponseError(error)
        })

        // The observers above are attached before this first load. Basic users load nothing here;
        // their list starts in searchPostcode.
        if (!isBasicUser()) {
            viewModel.onViewCreated(
                args.bookingPharmaciesRequest.serviceId,
                args.bookingPharmaciesRequest.addressId
            )
        }
    }

    private fun onPharmacySelected(pharmacy: BookingPharmacyDto) {
        // A missing service type title is passed as an empty string.
        viewModel.onPharmacySelected(
            pharmacy,
            args.serviceSummary.serviceTypeTitle.orEmpty(),
            args.serviceSummary.serviceName
        )
    }

    /**
     * Looks the postcode up first, so only a postcode with addresses starts a pharmacy search.
     */
    private fun searchPostcode() {
        // Only outer spaces are trimmed, so " AB1 2CD " is checked as "AB1 2CD"; null text becomes
        // an empty string.
        val postcode = requireBinding.searchInput.text?.toString()?.trim().orEmpty()
        if (!UkFormatUtils.isValidUkPostcode(postcode)) {
            showPostcodeError(R.string.invalidPostcode)
            return
        }
        // The keyboard closes and the button shows loading only once the format check passes.
        requireBinding.searchInput.hideSoftKeyboard()
        requireBinding.retryButton.showLoading()
        // Launched in the view's lifecycle scope, which is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // getOrNull turns a failed lookup into null, so a failure and an empty result both
            // show the no-addresses error.
            val addresses = addressesUseCase.findAddresses(postcode).getOrNull()
            requireBinding.retryButton.hideLoading()
            if (addresses.isNullOrEmpty()) {
                showPostcodeError(R.string.noAddressesFound)
            } else {
                // The found addresses serve only as a check; the view model gets just the service
                // id and the postcode.
                viewModel.createBasicCollectorFlow(args.bookingPharmaciesRequest.serviceId, postcode)
            }
        }
    }

    private fun showPostcodeError(message: Int) {
        // The text watcher set up for basic users switches this error off on the next edit.
        requireBinding.searchLayout.isErrorEnabled = true
        requireBinding.searchLayout.error = getString(message)
    }
}
