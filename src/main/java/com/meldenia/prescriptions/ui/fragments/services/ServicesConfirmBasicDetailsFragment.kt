/*
 * Collects a phone number and a date of birth to confirm a service booking or a reschedule, and
 * shows the booking summary through an adapter whose change links pop back to earlier booking
 * steps. The fragment is the text watcher for both fields: it stores the raw text and switches the
 * confirm button on or off as the user types. On confirm, the raw values go to two validating view
 * models, and their observed events set the validity flags, the error messages and the formatted
 * phone number. When both flags are set and the date parses, the booking view model submits the
 * request, and its confirmation event returns to the services step.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter
import com.meldenia.prescriptions.ui.fragments.bottomsheets.HtmlBottomSheet
import com.meldenia.prescriptions.ui.util.tealBodyLinkBold
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel
import com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel
import com.meldenia.prescriptions.ui.view_models.services.ServicesConfirmBookingViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showResponseError
import com.google.android.material.textfield.TextInputLayout
import databinding.ScrollFormBinding
import uc.a_2 as InputMask
import menu.NavMenuProvider
import androidx.navigation.fragment.NavHostFragment
import org.openapitools.client.models.PhoneAndBirthdayDTO
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Registered as the TextWatcher of both input fields, so afterTextChanged has to work out which
 * field changed.
 */
class ServicesConfirmBasicDetailsFragment : HiltServicesConfirmBasicDetailsFragment(), TextWatcher {

    /**
     * Its single callback ignores all three values; the date text reaches the fragment through
     * afterTextChanged instead.
     */
    class DobMaskListener : InputMask.b_2 {
        override fun a(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            // No action needed when the mask changes
        }
    }

    private val args: ServicesConfirmBookingFragmentArgs by navArgs()
    private val bookingViewModel: ServicesConfirmBookingViewModel by viewModels()
    private val linkedPatientViewModel: LinkedPatientDetailsViewModel by viewModels()
    private val registerMobileViewModel: RegisterMobileViewModel by viewModels()
    private var _binding: ScrollFormBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ServicesConfirmBookingAdapter
    /**
     * Set only by the phone event observer: true after a FormattedNumber event, false after
     * InvalidInput.
     */
    private var phoneValid: Boolean = false
    /**
     * Set only by the dobEvent observer; it starts false, so confirm does nothing until a DobValid
     * event arrives.
     */
    private var dobValid: Boolean = false
    /**
     * The value from the last FormattedNumber event; this, not the raw phoneText, is what gets
     * submitted.
     */
    private var phoneNumber: CharSequence? = null
    /**
     * Raw text of the date field, kept current by afterTextChanged.
     */
    private var dobText: String = ""
    private var phoneText: CharSequence = ""

    override fun onBackPressed(): Boolean {
        // Drops any loaded time slots before the default back handling runs.
        bookingViewModel.clearTimeSlots()
        return super.onBackPressed()
    }


    /**
     * Sends the raw phone and date text to their view models for validation; the outcome comes
     * back through the observers registered in onViewCreated, not as a return value.
     */
    private fun saveInputs() {
        registerMobileViewModel.formatNumber(
            phoneText
        )
        linkedPatientViewModel.onDobChanged(dobText)
    }

    private fun onServiceChangeClicked() {
        // Clears the chosen booking values, then pops back to the target step and keeps that step
        // on the stack, because inclusive is false.
        bookingViewModel.resetSelections()
        NavHostFragment.findNavController(this)
            .popBackStack(ViewIds.servicesDestination, false)
    }

    private fun onPharmacyChangeClicked() {
        bookingViewModel.resetSelections()
        NavHostFragment.findNavController(this)
            .popBackStack(ViewIds.pharmacyDestination, false)
    }

    private fun onDateChangeClicked() {
        bookingViewModel.resetSelections()
        NavHostFragment.findNavController(this)
            .popBackStack(ViewIds.dateDestination, false)
    }

    private fun onTimeChangeClicked() {
        // Unlike the other change links, this one clears only the time slots, so the service,
        // pharmacy and date choices survive the return to the time step.
        bookingViewModel.clearTimeSlots()
        NavHostFragment.findNavController(this)
            .popBackStack(ViewIds.timeDestination, false)
    }

    private fun updateConfirmEnabled() {
        // A date and a phone number are needed, and outside the reschedule flow the ticked terms
        // checkbox too.
        binding.confirmButton.isEnabled =
            dobText.isNotEmpty() && phoneText.isNotEmpty() &&
                (args.serviceSummary.isRescheduleFlow || binding.checkBox.isChecked)
    }

    /**
     * Inflates the form and sets the label, checkbox and button text for either the reschedule
     * flow or the booking flow; the confirm click is wired here, while the observers wait until
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollFormBinding.inflate(inflater, container, false)

        adapter = ServicesConfirmBookingAdapter(
            requireContext(),
            args.serviceSummary.isRescheduleFlow,
            ::onServiceChangeClicked,
            ::onPharmacyChangeClicked,
            ::onDateChangeClicked,
            ::onTimeChangeClicked
        )

        // The reschedule flow has no terms checkbox, so updateConfirmEnabled skips that
        // requirement.
        if (args.serviceSummary.isRescheduleFlow) {
            binding.checkBox.visibility = View.GONE
            binding.labelView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.labelView.text = getString(StringResourceIds.rescheduleConfirmMessage)
            binding.confirmButton.text = getString(StringResourceIds.rescheduleConfirmButton)
        } else {
            val texts = listOf(
                getString(StringResourceIds.bookingTermsPrefix),
                getString(StringResourceIds.bookingTermsLink),
                getString(StringResourceIds.bookingTermsSuffix)
            )

            binding.checkBox.visibility = View.VISIBLE
            // Copies the checkbox state into the view model on every click.
            binding.checkBox.setOnClickListener {
                bookingViewModel.setTermsAccepted(binding.checkBox.isChecked)
            }

            binding.labelView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            // Without this movement method, taps on the clickable span in the label do nothing.
            binding.labelView.movementMethod = LinkMovementMethod.getInstance()
            binding.labelView.text =
                buildSpannedString {
                    // The label reads prefix, linked text and suffix joined by single spaces; only
                    // the middle part opens the terms sheet.
                    append("${texts[0]} ")
                    tealBodyLinkBold(
                        requireContext(),
                        ::onTermsAndConditionsClicked
                    ) { this.append(texts[1]) }
                    append(" ${texts[2]}")
                }
            binding.confirmButton.text = getString(StringResourceIds.confirmBookingButton)
        }

        // Buttons
        binding.confirmButton.setOnClickListener {
            // Validation starts here, before the flags are read, so the check below sees whatever
            // the observers have recorded by the time it runs.
            saveInputs()
            if (dobValid && phoneValid) {
                val dobString = dobText
                val messageDate = try {
                    // Needs a two-digit day, a two-digit month and a four-digit year: "07/03/1990"
                    // gives 7 March 1990, while "7/3/1990" throws and yields null.
                    LocalDate.parse(dobString, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                } catch (_: DateTimeException) {
                    null
                }
                if (messageDate == null) {
                    // An unparseable date only re-sends the inputs for validation; nothing is
                    // submitted.
                    saveInputs()
                } else {
                    val phoneAndBirthday = PhoneAndBirthdayDTO(
                        phoneNumber.toString(),
                        messageDate
                    )
                    bookingViewModel.onConfirmBasicBooking(args.serviceSummary, phoneAndBirthday)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.updateNavigationIcon(true)
        args.serviceSummary.serviceTypeTitle?.let { getToolbar()?.setTitle(it) }
        // Tied to the view lifecycle at STARTED, so the provider is added while the view is
        // started and removed when it stops or is destroyed.
        requireActivity().addMenuProvider(
            NavMenuProvider(
                NavHostFragment.findNavController(this),
                ViewIds.servicesDestination
            ),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        bookingViewModel.state.observe(viewLifecycleOwner) { state ->
            val isLoading = state.buttonState is ServicesConfirmBookingViewModel.ButtonState.Loading
            // Unlike updateConfirmEnabled, this ignores the terms checkbox; whichever of the two
            // runs last decides whether the button is enabled.
            val enableBtn = (state.buttonState is ServicesConfirmBookingViewModel.ButtonState.Enabled) && dobText.isNotEmpty() && phoneText.isNotEmpty()
            if (isLoading) binding.confirmButton.showLoading() else binding.confirmButton.hideLoading()
            binding.confirmButton.isEnabled = enableBtn
            // Stops the terms checkbox from being toggled while a request is loading.
            binding.checkBox.isClickable = !isLoading
            adapter.setItems(state.adapterItems)

        }

        bookingViewModel.confirmedLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                // After a confirmed booking, returns to the services step and leaves that step on
                // the stack.
                NavHostFragment.findNavController(this)
                    .popBackStack(ViewIds.servicesDestination, false)
            }
        )
        bookingViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { error ->
            context?.showResponseError(error)
        })
        // Called after the state observer is attached, so any state it produces reaches the
        // adapter and the button.
        bookingViewModel.showSummary(args.serviceSummary)

        // Digit groups of two, two and four separated by slashes, matching the dd/MM/yyyy pattern
        // parsed on confirm.
        val mask = "[00]{/}[00]{/}[0000]"
        val listener = DobMaskListener()
        val input = binding.linkedPatientsDetailsDobEntry

        InputMask.I.c(input, mask, listener)

        linkedPatientViewModel.dobValid.observe(
            viewLifecycleOwner
        ) { isShowing ->
            if (isShowing) {
                // The end icon appears only while the view model reports the date as valid.
                binding.firstInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            } else {
                binding.firstInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }

        linkedPatientViewModel.dobEvent.observe(viewLifecycleOwner) {
            // Both error kinds clear dobValid and show their message on the date layout, and
            // DobValid hides the error and sets the flag; any other event changes nothing.
            if (it is LinkedPatientDetailsViewModel.LinkedPatientEvent.DobValidationError.DobFormatError) {
                dobValid = false
                binding.firstInputLayout.error = getString(StringResourceIds.dobFormatError)
                binding.firstInputLayout.isErrorEnabled = true
            } else if (it is LinkedPatientDetailsViewModel.LinkedPatientEvent.DobValidationError.DobRangeError) {
                dobValid = false
                binding.firstInputLayout.error = getString(StringResourceIds.dobRangeError)
                binding.firstInputLayout.isErrorEnabled = true
            } else if (it is LinkedPatientDetailsViewModel.LinkedPatientEvent.DobValid) {
                binding.firstInputLayout.isErrorEnabled = false
                dobValid = true
            }
        }



        registerMobileViewModel.getEvents().observe(viewLifecycleOwner) {
            if (it is RegisterMobileViewModel.Event.FormattedNumber) {
                // Stores the formatted value that onConfirmBasicBooking later submits.
                phoneNumber = it.value
                binding.secondInputLayout.isErrorEnabled = false
                phoneValid = true
            } else if (it is RegisterMobileViewModel.Event.InvalidInput) {
                binding.secondInputLayout.isErrorEnabled = true
                binding.secondInputLayout.error = getString(StringResourceIds.invalidPhoneNumberError)
                phoneValid = false
            }
        }

        // Registered last, after every observer, with this fragment watching both fields.
        binding.linkedPatientsDetailsDobEntry.addTextChangedListener(this)
        binding.secondInput.addTextChangedListener(this)
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Tell the two inputs apart by the hash of their editable text
        when (s.hashCode()) {
            binding.linkedPatientsDetailsDobEntry.editableText.hashCode() -> {
                binding.firstInputLayout.isErrorEnabled = false
                dobText = s.toString()
                updateConfirmEnabled()
            }
            binding.secondInput.editableText.hashCode() -> {
                binding.secondInputLayout.isErrorEnabled = false
                phoneText = s.toString()
                updateConfirmEnabled()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view.
        _binding = null
    }
    private fun onTermsAndConditionsClicked() {
        // Shows the BOOKING_TERMS file in a bottom sheet held by this fragment's child fragment
        // manager.
        HtmlBottomSheet().show(childFragmentManager, HtmlBottomSheet.Settings.WithFile(HtmlBottomSheet.File.BOOKING_TERMS))
    }
}
