/*
 * Shows the edit form for a user's prescription exemption and saves or removes it through
 * ExemptionSettingsViewModel. Which inputs appear depends on the exemption type's detail type:
 * none, an NI number, or a certificate plus an expiry date. Text watchers and the expiry-field
 * callback set hasPendingChanges and re-run updateSaveButtonState on every edit. Save runs
 * submitExemption, which validates before saveExemption calls the view model. The outcome returns
 * through the view model's observed results: success and removal navigate to the exemption screen,
 * and errors clear the loading state.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.binding.PrescriptionFormBinding4
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState
import com.meldenia.prescriptions.model.payment.ExemptionDetailType
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.util.TextInputLayout
import com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSettingsViewModel
import com.meldenia.prescriptions.utils.DurationFormatter
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import uc.a_2 as InputMask
import menu.CardMenuProvider
import menu.SkipMenuProvider
import androidx.navigation.fragment.NavHostFragment

class ExemptionSettingsFragment : ExemptionSettingsFragmentBase() {

    companion object {

    }

    private val viewModel by viewModels<ExemptionSettingsViewModel>()

    private val args by navArgs<ExemptionSettingsFragmentArgs>()

    override fun getToolbarTitle(): Int? = StringResourceIds.exemptionSettingsTitle

    override fun getScreenName(): String = "Settings - Exemption Settings"


    private var _binding: PrescriptionFormBinding4? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, since _binding is null
     * outside that span; view-model callbacks are observed with viewLifecycleOwner, so they only
     * run inside it.
     */
    private val binding get() = _binding!!

    /**
     * Set by any edit to the certificate, NI or expiry field and cleared by onSaveSuccess or by
     * choosing No in the unsaved-changes dialog; handleBack reads it to decide whether to
     * interrupt back navigation.
     */
    private var hasPendingChanges = false

    /**
     * Both entry points share handleBack, where true means the back press was consumed here and
     * false lets the caller's default back behaviour run.
     */
    fun onBackPressedHandled(): Boolean = handleBack()
    override fun onBackPressed(): Boolean = handleBack()

    private fun onCertificateLinkClicked(it: View) {
        WebviewActivity.openHrtPpc(requireContext())
    }

    /**
     * Clearing the text also fires the field's FieldTextWatcher, which hides this clear button,
     * hides the error label and sets hasPendingChanges again.
     */
    private fun clearField(
        item: Triple<TextInputLayout, ImageButton, TextView>,
        it: View,
    ) {
        item.first.editText?.text?.clear()
    }

    /**
     * With unsaved edits it hides the keyboard, shows a Yes/No dialog and consumes the press;
     * without a context it returns false so nothing blocks the back press. With no edits, a screen
     * opened from the banner navigates to the default destination itself, and any other screen
     * falls through to normal back handling.
     */
    private fun handleBack(): Boolean {
        if (hasPendingChanges) {
            view?.let { hideSoftKeyboard(it) }
            if (context != null) {
                val builder = AlertDialogBuilder(requireContext())
                builder.setMessage(getString(StringResourceIds.unsavedChangesMessage))
                builder.setPositiveButton(StringResourceIds.dialogYes, ::onConfirmDiscard)
                builder.setNegativeButton(StringResourceIds.dialogNo, ::onCancelDiscard)
                DurationFormatter.applyDialogTypeface(requireContext(), builder.show())
                return true
            }
            return false

        }
        if (args.isFromBanner) {
            navigateToDefault()
            return true
        }
        return false
    }

    /**
     * Yes in the unsaved-changes dialog runs the same validate-then-save path as the Save button,
     * so invalid input shows field errors and stays on the screen.
     */
    private fun onConfirmDiscard(dialog: DialogInterface, whatInt: Int) {
        submitExemption()
    }

    /**
     * Clearing the flag first is required: the activity's back press comes back into handleBack,
     * which would otherwise show the dialog again.
     */
    private fun onCancelDiscard(dialog: DialogInterface, whatInt: Int) {
        hasPendingChanges = false
        activity?.onBackPressed()
    }

    /**
     * Saves the exemption exactly as passed in the navigation args, with no validation and no form
     * values read; returning true tells the menu the click was handled.
     */
    private fun onSkipClicked(): Boolean {
        args.exemption?.let { saveExemption(it) }
        return true
    }

    /**
     * Reads only the fields that belong to the exemption's detail type and leaves the rest null.
     * For example, an NI_NUMBER exemption yields a UserExemption with only niNumber set, and NONE
     * yields one with all three details null. Nothing happens if args.exemption is null.
     */
    private fun submitExemption() {
        args.exemption?.let { currentExemption ->
            var notes: String? = null
            var niNumber: String? = null
            var expiryDate: LocalDate? = null

            when (currentExemption.exemptionType.detailType) {
                ExemptionDetailType.NONE -> {
                    // No additional details required
                }

                ExemptionDetailType.NI_NUMBER -> {
                    niNumber = binding.niEdittext.text.toString()
                }

                ExemptionDetailType.NUMBER_CERT_AND_EXPIRY,
                ExemptionDetailType.TEXT_CERT_AND_EXPIRY -> {
                    notes = binding.certificateEdittext.text.toString()
                    val dateString = binding.expiryEdittext.text
                    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    // Input such as 15/08/2030 parses to 2030-08-15; incomplete input such as
                    // 15/08 throws a DateTimeParseException, a subclass of DateTimeException, so
                    // expiryDate stays null and the view model's validation is left to judge the
                    // missing date.
                    try {
                        expiryDate = LocalDate.parse(dateString, formatter)
                    } catch (_: DateTimeException) {

                    }

                }
            }

            val updatedExemption = UserExemption(
                exemptionType = currentExemption.exemptionType,
                certificateNumber = notes,
                expiryDate = expiryDate,
                niNumber = niNumber
            )
            // The save request is sent only when validation returns an empty list; otherwise every
            // returned error is shown at once and the loading state is never started.
            val validationErrors = viewModel.validateExemption(updatedExemption)
            if (validationErrors.isEmpty()) {
                saveExemption(updatedExemption)
            } else {
                showValidationErrors(validationErrors)
            }
        }
    }

    /**
     * Also used by the Skip menu item, which bypasses validation. The button's loading indicator
     * stays on until the view model's error event hides it or a save result navigates away.
     */
    private fun saveExemption(updatedExemption: UserExemption) {
        hideSoftKeyboard(binding.settingsExemptionDetailsSave)
        binding.settingsExemptionDetailsSave.showLoading()
        val exemption = updatedExemption.toExemption(requireContext())
        viewModel.onSaveClicked(exemption, args.linkedPatientId)
    }

    /**
     * Returns early without a context because every branch calls requireContext. The two date
     * errors share hintText and the two NI errors share noteLabel, so if both errors of a pair are
     * returned, the one later in the list sets the message shown. Each error is cleared by the
     * next edit of its field: FieldTextWatcher for the certificate and NI fields, the expiry
     * callback in onResume for the date.
     */
    private fun showValidationErrors(validationErrors: List<ErrorState>) {
        if (context == null) return
        validationErrors.forEach { error ->
            when (error) {
                ErrorState.ERROR_INVALID_CERT -> {
                    binding.label.text = getString(StringResourceIds.invalidCertificateError)
                    binding.label.visibility = View.VISIBLE
                    binding.certificateEdittext.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.fieldErrorBackground
                    )
                }

                ErrorState.ERROR_INVALID_DATE -> {
                    binding.hintText.text = getString(StringResourceIds.invalidDateError)
                    binding.hintText.visibility = View.VISIBLE
                    binding.expiryEdittext.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.fieldErrorBackground
                    )
                }

                ErrorState.ERROR_PAST_DATE -> {
                    binding.hintText.text = getString(StringResourceIds.pastDateError)
                    binding.hintText.visibility = View.VISIBLE
                    binding.expiryEdittext.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.fieldErrorBackground
                    )
                }

                ErrorState.ERROR_INVALID_NI -> {
                    binding.noteLabel.text = getString(StringResourceIds.invalidNiError)
                    binding.noteLabel.visibility = View.VISIBLE
                    binding.niEdittext.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.fieldErrorBackground
                    )
                }

                ErrorState.ERROR_INVALID_NI_LENGTH -> {
                    binding.noteLabel.text = getString(StringResourceIds.invalidNiLengthError)
                    binding.noteLabel.visibility = View.VISIBLE
                    binding.niEdittext.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.fieldErrorBackground
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Enables Save only when every required field is non-blank; a disabled button is dimmed to
     * half alpha and made non-clickable and non-focusable. For a certificate type, certificate
     * 12345 with an empty date passes the first check but then ends disabled. It checks only for
     * blank text, not for a valid value, which is submitExemption's job.
     */
    private fun updateSaveButtonState() {
        args.exemption?.let {
            val currentExemption = it.exemptionType

            val saveButton = binding.settingsExemptionDetailsSave

            when (currentExemption.detailType) {
                // NONE is always enabled, though onResume hides the Save button for this type.
                ExemptionDetailType.NONE -> {
                    saveButton.alpha = 1f
                    saveButton.isClickable = true
                    saveButton.isFocusable = true
                }

                ExemptionDetailType.NI_NUMBER -> {
                    val niNumber = binding.niEdittext.text.toString()
                    if (niNumber.isNotBlank()) {
                        saveButton.alpha = 1f
                        saveButton.isClickable = true
                        saveButton.isFocusable = true
                    } else {
                        saveButton.alpha = 0.5f
                        saveButton.isClickable = false
                        saveButton.isFocusable = false
                        return
                    }
                }

                ExemptionDetailType.NUMBER_CERT_AND_EXPIRY,
                ExemptionDetailType.TEXT_CERT_AND_EXPIRY -> {
                    val cert = binding.certificateEdittext.text.toString()
                    if (cert.isNotBlank()) {
                        saveButton.alpha = 1f
                        saveButton.isClickable = true
                        saveButton.isFocusable = true
                    } else {
                        saveButton.alpha = 0.5f
                        saveButton.isClickable = false
                        saveButton.isFocusable = false
                        return
                    }
                    val date = binding.expiryEdittext.text.toString()
                    if (date.isNotBlank()) {
                        saveButton.alpha = 1f
                        saveButton.isClickable = true
                        saveButton.isFocusable = true
                    } else {
                        saveButton.alpha = 0.5f
                        saveButton.isClickable = false
                        saveButton.isFocusable = false
                        return
                    }
                }
            }
        }
    }

    private fun onSaveClicked(it: View) {
        submitExemption()
    }

    /**
     * No passes onCancelRemove, which does nothing, so choosing it only closes the dialog.
     */
    private fun showRemoveDialog(it: View) {
        val builder = AlertDialogBuilder(requireContext())
        builder.setMessage(getString(StringResourceIds.removeExemptionMessage))
        builder.setPositiveButton(StringResourceIds.dialogYes, ::onConfirmRemove)
        builder.setNegativeButton(StringResourceIds.dialogNo, ::onCancelRemove)
        DurationFormatter.applyDialogTypeface(requireContext(), builder.show())
    }

    /**
     * The remove button keeps showing its loading state until removeResult navigates away or the
     * error observer hides it.
     */
    private fun onConfirmRemove(dialog: DialogInterface, whatInt: Int) {
        binding.settingsExemptionDetailsRemove.showLoading()
        viewModel.onRemoveClicked(args.linkedPatientId)
    }

    private fun onCancelRemove(dialog: DialogInterface, whatInt: Int) {

    }

    /**
     * Both menu providers are tied to viewLifecycleOwner at STARTED, so they are removed when the
     * view is destroyed rather than piling up across view recreations. Skip is offered only when
     * the exemption is being added, not edited.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!args.isEdit) {
            requireActivity().addMenuProvider(
                SkipMenuProvider(::onSkipClicked),
                viewLifecycleOwner,
                Lifecycle.State.STARTED
            )
        }
        requireActivity().addMenuProvider(
            CardMenuProvider(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )
        _binding = PrescriptionFormBinding4.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is dropped before clearing the base class's view cache so no view references
     * outlive the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        clearViewCache()
    }

    /**
     * Sets up the form for the exemption in the args on each resume. It shows the HRT certificate
     * link only for the HRT type, fills the title bar, switches field visibility by detail type,
     * pre-fills saved values and attaches the text and click listeners. The listeners are added on
     * every resume, not once per view.
     */
    override fun onResume() {
        super.onResume()
        args.exemption?.let {
            if (it.exemptionType == ExemptionType.HRT) {
                val context = context
                if (context != null) {
                    val text = context.getString(StringResourceIds.buyHrtCertificateLink)
                    binding.link.visibility = View.VISIBLE
                    // The underline runs from length minus text.length to length. The builder
                    // starts empty, so for a 20-character label that is 0 to 20, the whole label;
                    // the result is then copied into an immutable SpannedString.
                    binding.link.text = SpannableStringBuilder().apply {
                        val span = UnderlineSpan()
                        append(text)
                        setSpan(
                            span,
                            length - text.length,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }.let { text -> SpannedString(text) }
                    binding.link.setOnClickListener(::onCertificateLinkClicked)
                }
            } else {
                binding.link.visibility = View.GONE
            }

            binding.includedBar.codeText.text = it.exemptionType.code
            binding.includedBar.titleText.text = getString(it.exemptionType.title)

            when (it.exemptionType.detailType) {
                ExemptionDetailType.NONE -> {
                    binding.inputLayout.visibility = View.GONE
                    binding.statusText.visibility = View.GONE
                    binding.secondLayout.visibility = View.GONE
                    binding.helperText.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.niEdittext.visibility = View.GONE
                    binding.valueText.visibility = View.GONE
                    binding.extraValue.visibility = View.GONE
                    binding.extraText.visibility = View.GONE
                    binding.settingsExemptionDetailsSave.visibility = View.GONE
                }

                ExemptionDetailType.NI_NUMBER -> {
                    binding.inputLayout.visibility = View.GONE
                    binding.statusText.visibility = View.GONE
                    binding.secondLayout.visibility = View.GONE
                    binding.helperText.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.noteLayout.visibility = View.VISIBLE
                    binding.valueText.visibility = View.VISIBLE
                    // The saved NI number is appended only while the field is still empty, so
                    // coming back to the screen does not duplicate it or overwrite what the user
                    // typed.
                    it.niNumber?.takeIf { binding.niEdittext.text.isNullOrEmpty() }?.let { ni ->
                        binding.niEdittext.append(ni)
                    }
                    showSoftKeyboard(binding.niEdittext)
                }

                ExemptionDetailType.NUMBER_CERT_AND_EXPIRY,
                ExemptionDetailType.TEXT_CERT_AND_EXPIRY -> {
                    binding.inputLayout.visibility = View.VISIBLE
                    binding.statusText.visibility = View.VISIBLE
                    binding.secondLayout.visibility = View.VISIBLE
                    binding.helperText.visibility = View.VISIBLE
                    binding.detailText.visibility = View.VISIBLE
                    binding.noteLayout.visibility = View.GONE
                    binding.valueText.visibility = View.GONE
                    // Unlike the certificate below, the expiry date is written with setText on
                    // every resume, formatted in the same dd/MM/yyyy pattern that submitExemption
                    // parses back.
                    it.expiryDate?.let { expiryDate ->
                        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                        binding.expiryEdittext.setText(formatter.format(expiryDate))
                    }
                    it.certificateNumber?.takeIf { binding.certificateEdittext.text.isNullOrEmpty() }?.let { cert ->
                        binding.certificateEdittext.append(cert)
                        binding.closeButton.visibility = View.VISIBLE
                    }
                    // Only TEXT_CERT_AND_EXPIRY accepts letters in the certificate field;
                    // NUMBER_CERT_AND_EXPIRY gets a numeric input type.
                    if (it.exemptionType.detailType == ExemptionDetailType.TEXT_CERT_AND_EXPIRY) {
                        binding.certificateEdittext.inputType = InputType.TYPE_CLASS_TEXT
                    } else {
                        binding.certificateEdittext.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    showSoftKeyboard(binding.certificateEdittext)
                }
            }
            // Remove is only made visible here in edit mode; this code never hides it otherwise.
            if (args.isEdit) {
                binding.settingsExemptionDetailsRemove.visibility = View.VISIBLE
            }
        }

        // The exemption bar only displays the code and title, so it takes no focus or clicks.
        binding.includedBar.card.isFocusable = false
        binding.includedBar.card.isClickable = false

        // Each triple pairs an input layout with its clear button and its error label: the
        // certificate field with closeButton and label, the NI field with noteClearButton and
        // noteLabel. The expiry field is not in this list; its edits are handled by the callback
        // below.
        val inputFields = mutableListOf<Triple<TextInputLayout, ImageButton, TextView>>()
        inputFields.add(Triple(binding.inputLayout, binding.closeButton, binding.label))
        inputFields.add(Triple(binding.noteLayout, binding.noteClearButton, binding.noteLabel))

        inputFields.forEach { triple ->
            val textWatcher = FieldTextWatcher(triple, this)
            triple.first.editText?.addTextChangedListener(textWatcher)

            triple.second.setOnClickListener { clearField(triple, it) }
        }

        InputMask.I.c(
            binding.expiryEdittext,
            "[00]{/}[00]{/}[0000]",
            object : InputMask.b_2 {
                // On each call it does for the expiry field what FieldTextWatcher does for the
                // others: marks the form changed, restores the normal background, hides the date
                // error text in hintText and re-checks the Save button.
                override fun a(
                    complete: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                ) {
                    hasPendingChanges = true
                    binding.expiryEdittext.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.fieldBackground
                    )
                    binding.hintText.visibility = View.GONE

                    updateSaveButtonState()
                }

            })

        // The certificate field also gets a MaxLengthWatcher constructed with the limit 15,
        // alongside the FieldTextWatcher added above.
        binding.certificateEdittext.addTextChangedListener(MaxLengthWatcher(binding.certificateEdittext, 15))

        binding.settingsExemptionDetailsSave.setOnClickListener(::onSaveClicked)
        binding.settingsExemptionDetailsRemove.setOnClickListener(::showRemoveDialog)

        // Run once after setup so the Save button's state matches any values pre-filled above
        // before the user types.
        updateSaveButtonState()
    }

    /**
     * Being nested in the fragment, it can set the fragment's private hasPendingChanges and call
     * its private updateSaveButtonState. It does all its work in onTextChanged.
     */
    private class FieldTextWatcher(
        private val triple: Triple<TextInputLayout, ImageButton, TextView>,
        private val fragment: ExemptionSettingsFragment,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The clear button is shown only while its field has text, e.g. hidden after
            // clearField empties it and shown again on the first typed character.
            val isTextEmpty = triple.first.editText?.text?.isEmpty() == true
            if (isTextEmpty) {
                triple.second.visibility = View.GONE
            } else {
                triple.second.visibility = View.VISIBLE
            }

            // Any edit resets the red error background and hides the error label set by
            // showValidationErrors.
            triple.first.editText?.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                DrawableIds.fieldBackground
            )
            triple.third.visibility = View.GONE
            fragment.hasPendingChanges = true

            fragment.updateSaveButtonState()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Results from the view model come back through these three observers bound to the view
     * lifecycle. A save goes to onSaveSuccess, and a removal navigates to the exemption screen,
     * carrying isFromBanner. An error shows the response message and stops the loading indicator
     * on both buttons, since either one may have started it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver {
            onSaveSuccess()
        })
        viewModel.removeResult.observe(viewLifecycleOwner, EventObserver {
            val direction =
                ExemptionSettingsFragmentDirections.actionExemptionSettingsFragmentToExemptionFragment(args.isFromBanner)
            NavHostFragment.findNavController(this).navigate(direction)
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            showFragmentResponseError(it)
            binding.settingsExemptionDetailsRemove.hideLoading()
            binding.settingsExemptionDetailsSave.hideLoading()
        })
    }

    /**
     * A saved exemption leads to the saved screen, as a removal does, passing isFromBanner on; the
     * form no longer holds unsaved changes.
     */
    private fun onSaveSuccess() {
        hasPendingChanges = false
        val direction =
            ExemptionSettingsFragmentDirections.actionExemptionSettingsFragmentToExemptionFragment(args.isFromBanner)
        NavHostFragment.findNavController(this).navigate(direction)
    }

    /**
     * Called from onDestroyView after the binding is released.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }
}
