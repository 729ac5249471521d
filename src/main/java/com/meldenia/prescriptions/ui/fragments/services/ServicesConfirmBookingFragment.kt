/*
 * Shows the final step of a service booking, where the user reviews the chosen service, pharmacy,
 * date and time, accepts terms and confirms. The summary from the navigation arguments goes to the
 * view model, whose state LiveData then drives the list rows and the confirm button. Each row's
 * change link pops back to its selection screen, and most of them reset selections first. A flag
 * set from the user LiveData, or from the basic-user check, decides whether confirming books
 * directly or goes on to the basic details screen instead. A confirmed event returns the user to
 * the choose-service screen.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerPanelBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter
import com.meldenia.prescriptions.ui.fragments.bottomsheets.HtmlBottomSheet
import com.meldenia.prescriptions.ui.util.tealBodyLinkBold
import com.meldenia.prescriptions.ui.view_models.services.ServicesConfirmBookingViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showResponseError
import menu.NavMenuProvider
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject

class ServicesConfirmBookingFragment : HiltServicesConfirmBookingFragment() {
	private val viewModel by viewModels<ServicesConfirmBookingViewModel>()
	private val args by navArgs<ServicesConfirmBookingFragmentArgs>()

	@Inject
	lateinit var authController: AuthController

	/**
	 * Set in onCreateView and cleared in onDestroyView, so every binding!! access assumes the view
	 * currently exists.
	 */
	private var binding: RecyclerPanelBinding? = null
	/**
	 * True when the user lacks a mobile number or date of birth, or is a basic user; confirming
	 * then navigates to basic details instead of booking.
	 */
	private var termsHidden = false
	private lateinit var adapter: ServicesConfirmBookingAdapter

	/**
	 * Selections are reset before popping, and inclusive=false keeps the date screen itself on the
	 * stack, so the user lands on it.
	 */
	private fun onDateChangeClicked() {
		viewModel.resetSelections()
		NavHostFragment.findNavController(this).popBackStack(R.id.fragment_services_choose_date, false)
	}

	/**
	 * Example: terms shown and not rescheduling gives the booking label with the button disabled.
	 * The state observer also sets isEnabled, so whichever of the two runs last decides the
	 * button.
	 */
	private fun updateTermsUi() {
		if (termsHidden) {
			binding!!.clTerms.visibility = View.GONE
			binding!!.confirmButton.text = getString(R.string.services_confirm_continue_button)
			binding!!.confirmButton.isEnabled = true
		} else {
			binding!!.clTerms.visibility = View.VISIBLE
			if (args.serviceSummary.isRescheduleFlow) {
				binding!!.confirmButton.text = getString(R.string.services_confirm_reschedule_button)
				binding!!.confirmButton.isEnabled = true
			} else {
				binding!!.confirmButton.text = getString(R.string.services_confirm_booking_button)
				binding!!.confirmButton.isEnabled = false
			}
		}
	}

	private fun onPharmacyChangeClicked() {
		viewModel.resetSelections()
		NavHostFragment.findNavController(this).popBackStack(R.id.fragment_services_choose_pharmacy, false)
	}

	private fun onServiceChangeClicked() {
		viewModel.resetSelections()
		NavHostFragment.findNavController(this).popBackStack(R.id.fragment_services_choose_service, false)
	}

	/**
	 * Unlike the other change links, this clears only the time slots and keeps the service,
	 * pharmacy and date selections.
	 */
	private fun onTimeChangeClicked() {
		viewModel.clearTimeSlots()
		NavHostFragment.findNavController(this).popBackStack(R.id.fragment_services_choose_time, false)
	}

	private fun onTermsCheckboxClicked(view: View) {
		// Only the checked state is passed on; the button's enabled state comes back through the
		// view model's state.
		viewModel.setTermsAccepted(binding!!.checkBox.isChecked)
	}

	private fun onConfirmClicked(view: View) {
		if (termsHidden) {
			val directions = ServicesConfirmBookingFragmentDirections.actionToBasicDetails(args.serviceSummary, args.bookingPharmaciesRequest)
			NavHostFragment.findNavController(this).navigate(directions)
		}
		else {
			val summary = args.serviceSummary
			// The view model reports the outcome through confirmedLiveData or errorLiveData, both
			// observed in onViewCreated.
			viewModel.onConfirmBooking(summary)
		}
	}

	override fun onBackPressed(): Boolean {
		// Matches the time-change link, so leaving by back also drops the loaded time slots.
		viewModel.clearTimeSlots()
		return super.onBackPressed()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = RecyclerPanelBinding.inflate(inflater, container, false)

		// The callbacks are passed in the order service, pharmacy, date, time.
		adapter = ServicesConfirmBookingAdapter(
			requireContext(),
			args.serviceSummary.isRescheduleFlow,
			this::onServiceChangeClicked,
			this::onPharmacyChangeClicked,
			this::onDateChangeClicked,
			this::onTimeChangeClicked,
		)
		binding!!.list.adapter = adapter
		binding!!.list.layoutManager = LinearLayoutManager(context)

		// Rescheduling shows a centred message with no checkbox, and updateTermsUi leaves its
		// button enabled.
		if (args.serviceSummary.isRescheduleFlow) {
			binding!!.checkBox.visibility = View.GONE
			binding!!.label.textAlignment = View.TEXT_ALIGNMENT_CENTER
			binding!!.label.text = getString(R.string.services_confirm_reschedule_message)

			binding!!.confirmButton.text = getString(R.string.services_confirm_reschedule_button)
		}
		else {
			// Start text, link text and end text; only the middle part becomes a link that opens
			// the terms sheet.
			val strings = listOf(getString(R.string.services_confirm_terms_start), getString(R.string.services_confirm_terms_link), getString(R.string.services_confirm_terms_end))

			binding!!.checkBox.visibility = View.VISIBLE
			binding!!.checkBox.setOnClickListener(this::onTermsCheckboxClicked)

			binding!!.label.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
			// Without a movement method, taps on the link span would not reach its click handler.
			binding!!.label.movementMethod = LinkMovementMethod.getInstance() // allow links
			binding!!.label.text = buildSpannedString {
				append(strings[0] + " ")
				tealBodyLinkBold(context = requireContext(), onClick = this@ServicesConfirmBookingFragment::onTermsAndConditionsClicked) { append(strings[1]) }
				append(" ${strings[2]}")
			}

			binding!!.confirmButton.text = getString(R.string.services_confirm_booking_button)
		}

		binding!!.confirmButton.setOnClickListener(this::onConfirmClicked)

		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		getToolbar()?.updateNavigationIcon(true)

		val bodyText: String? = args.serviceSummary.serviceTypeTitle
		if (bodyText != null) {
			getToolbar()?.setTitle(bodyText)
		}

		// add menu provider
		requireActivity().addMenuProvider(NavMenuProvider(NavHostFragment.findNavController(this), R.id.fragment_services_choose_service), viewLifecycleOwner, Lifecycle.State.STARTED)

		// Loading shows a spinner on the button and stops checkbox taps; only the Enabled state
		// makes the button tappable.
		viewModel.state.observe(viewLifecycleOwner) { state ->
			val isLoading = state.buttonState is ServicesConfirmBookingViewModel.ButtonState.Loading
			val isEnabled = state.buttonState is ServicesConfirmBookingViewModel.ButtonState.Enabled

			if (isLoading) binding!!.confirmButton.showLoading() else binding!!.confirmButton.hideLoading()
			binding!!.confirmButton.isEnabled = isEnabled

			binding!!.checkBox.isClickable = !isLoading

			adapter.setItems(state.adapterItems)
		}
		// After a booking is confirmed, the stack is popped back to the choose-service screen.
		viewModel.confirmedLiveData.observe(viewLifecycleOwner, EventObserver {
			NavHostFragment.findNavController(this).popBackStack(R.id.fragment_services_choose_service, false)
		})
		viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { error ->
			context?.showResponseError(error)
		})
		viewModel.userLiveData.observe(viewLifecycleOwner) { user ->
			// if we don't have user's phone number or date of birth,
			// hide the terms checkbox and text and change button text
			termsHidden = user?.mobileNumber.isNullOrBlank() || user?.dateOfBirth == null
			updateTermsUi()
		}

		// Called after the observers are registered, so the state it produces is rendered by them.
		viewModel.showSummary(args.serviceSummary)

		// Basic users skip the terms and go to basic details. This runs before the LiveData
		// observers first fire, so a later user emission can set termsHidden again.
		if (authController.isBasicUser()) {
			termsHidden = true
			updateTermsUi()
		}
	}

	private fun onTermsAndConditionsClicked() {
		val sheet = HtmlBottomSheet()
		// Opens the booking terms HTML file in a bottom sheet owned by this fragment's child
		// fragment manager.
		sheet.show(childFragmentManager, HtmlBottomSheet.Settings.WithFile(HtmlBottomSheet.File.BOOKING_TERMS))
	}
}
