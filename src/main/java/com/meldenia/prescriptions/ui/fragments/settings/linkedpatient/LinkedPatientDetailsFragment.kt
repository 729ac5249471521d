/*
 * Collects a linked patient's surname and date of birth, sends each edit to
 * LinkedPatientDetailsViewModel, and draws the validation results back onto the input layouts.
 * Edits reach the view model through afterTextChanged. The view model answers through LiveData:
 * dobEvent and surnameEvent set or clear errors, dobValid and surnameValid switch the end icons,
 * and buttonEnabled gates the Continue button. Continue calls onButtonPress, and when
 * linkedPatient emits, the fragment navigates to the summary screen with the user in the bundle.
 * The binding exists only between onCreateView and onDestroyView, and every observer is bound to
 * viewLifecycleOwner.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.binding.FragmentLinkedPatientDetailsBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.showSoftKeyboard
import com.meldenia.prescriptions.utils.visibilityOf
import com.meldenia.prescriptions.utils.visibilityOf
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import uc.a_2 as InputMask
import menu.CardMenuProvider
import app.patient.LinkedPatientSetupUser as LinkedPatientRequest
import androidx.navigation.fragment.NavHostFragment

/**
 * The fragment registers itself as the TextWatcher for both entries, so a single afterTextChanged
 * serves the date of birth and the surname.
 */
internal class LinkedPatientDetailsFragment : LinkedPatientDetailsFragmentBase(), TextWatcher {

    /**
     * Nullable so the view tree is not held after onDestroyView; it is set in onCreateView and
     * cleared in onDestroyView.
     */
    private var binding: FragmentLinkedPatientDetailsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only inside the view lifecycle.
     */
    private val requireBinding get() = binding!!
    /**
     * Scoped to this fragment by viewModels(), so validation state survives configuration changes.
     */
    private val viewModel: LinkedPatientDetailsViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is tied to viewLifecycleOwner at STARTED, so its menu is shown only while
        // the view is at least started and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            CardMenuProvider(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        binding = FragmentLinkedPatientDetailsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from the summary screen, so the surname field
        // takes focus and the keyboard opens each time.
        showSoftKeyboard(requireBinding.linkedPatientsDetailsSurnameEntry)
        getToolbar()?.updateNavigationIcon(true)
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.linkedPatientDetailsTitle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.linkedPatientsDetailsDobEntry.addTextChangedListener(this)
        requireBinding.linkedPatientsDetailsSurnameEntry.addTextChangedListener(this)

        requireBinding.linkedPatientsDetailsSurnameEntry.addTextChangedListener(
            MaxLengthWatcher(
                requireBinding.linkedPatientsDetailsSurnameEntry,
                256
            )
        )

        InputMask.I.c(
            requireBinding.linkedPatientsDetailsDobEntry,
            "[00]{/}[00]{/}[0000]",
            DobMaskListener()
        )


        // Format and range errors show different messages. DobValid shows the under-16 helper and
        // its help button only when isUnder16 is true. Any other event falls through to the
        // force-hide below, so a DobRangeError also hides the helper.
        viewModel.dobEvent.observe(viewLifecycleOwner) { event ->
            when (event) {

                is LinkedPatientDetailsViewModel.LinkedPatientEvent.DobValidationError.DobFormatError -> {
                    requireBinding.linkedPatientsDetailsDobLayout.error = getString(StringResourceIds.dobFormatError)
                    requireBinding.linkedPatientsDetailsDobLayout.isErrorEnabled = true
                }

                is LinkedPatientDetailsViewModel.LinkedPatientEvent.DobValidationError.DobRangeError -> {
                    requireBinding.linkedPatientsDetailsDobLayout.error = getString(StringResourceIds.dobRangeError)
                    requireBinding.linkedPatientsDetailsDobLayout.isErrorEnabled = true
                }

                is LinkedPatientDetailsViewModel.LinkedPatientEvent.DobValid -> {
                    requireBinding.linkedPatientsDetailsDobHelper.visibility = visibilityOf(event.isUnder16)
                    requireBinding.linkedPatientsDetailsDobHelpButton.visibility = visibilityOf(event.isUnder16)
                    requireBinding.linkedPatientsDetailsDobLayout.isErrorEnabled = false
                }

                else -> {}
            }

            // Force hide if not valid (this will override any previous visibility setting)
            if (event !is LinkedPatientDetailsViewModel.LinkedPatientEvent.DobValid) {
                requireBinding.linkedPatientsDetailsDobHelper.visibility = View.GONE
                requireBinding.linkedPatientsDetailsDobHelpButton.visibility = View.GONE
            }
        }


        // Events other than SurnameInvalid and SurnameValid leave the layout unchanged.
        viewModel.surnameEvent.observe(viewLifecycleOwner) {
            when (it) {
                is LinkedPatientDetailsViewModel.SurnameEvent.SurnameInvalid -> {
                    requireBinding.linkedPatientsDetailsSurnameLayout.error =
                        getString(StringResourceIds.surnameInvalidError)
                    requireBinding.linkedPatientsDetailsSurnameLayout.isErrorEnabled = true
                }

                is LinkedPatientDetailsViewModel.SurnameEvent.SurnameValid -> {
                    requireBinding.linkedPatientsDetailsSurnameLayout.isErrorEnabled = false
                }

                else -> {}
            }
        }

        // The custom end icon is shown only while the value is true; false removes the icon.
        viewModel.dobValid.observe(viewLifecycleOwner) {
            requireBinding.linkedPatientsDetailsDobLayout.endIconMode =
                if (it) END_ICON_CUSTOM else END_ICON_NONE
        }

        viewModel.surnameValid.observe(viewLifecycleOwner) {
            requireBinding.linkedPatientsDetailsSurnameLayout.endIconMode =
                if (it) END_ICON_CUSTOM else END_ICON_NONE
        }

        viewModel.buttonEnabled.observe(viewLifecycleOwner) {
            requireBinding.linkedPatientsDetailsContinueButton.isEnabled = it
        }


        // The user goes in under the key "setup_user", and the summary destination must read it
        // with that same key.
        viewModel.linkedPatient.observe(
            viewLifecycleOwner,
            EventObserver { user: LinkedPatientRequest ->
                NavHostFragment.findNavController(this@LinkedPatientDetailsFragment)
                    .navigate(
                        ViewIds.linkedPatientSetupDetailsSummaryFragment,
                        bundleOf("setup_user" to user)
                    )
            }
        )

        // The click only notifies the view model; navigation happens only when linkedPatient later
        // emits.
        requireBinding.linkedPatientsDetailsContinueButton.setOnClickListener {
            viewModel.onButtonPress()
        }

        requireBinding.linkedPatientsDetailsDobHelpButton.setOnClickListener {
            // Shown with childFragmentManager, so the sheet belongs to this fragment rather than
            // the activity.
            LinkedPatientSheet().showSheet(childFragmentManager)
        }
    }

    /**
     * This method and beforeTextChanged are empty; all work happens in afterTextChanged, after the
     * text is final.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    /**
     * Finds the source field by comparing the changed text's hash code with each entry's current
     * editable text. If neither matches, nothing happens.
     */
    override fun afterTextChanged(s: Editable?) {
        when (s.hashCode()) {
            requireBinding.linkedPatientsDetailsDobEntry.editableText.hashCode() -> {
                // Clears the old error before revalidating so a stale message does not linger
                // while typing; dobEvent may set it again.
                requireBinding.linkedPatientsDetailsDobLayout.isErrorEnabled = false
                viewModel.onDobChanged(s.toString())
            }

            requireBinding.linkedPatientsDetailsSurnameEntry.editableText.hashCode() -> {
                // Same order as the date of birth: clear the error first, then let surnameEvent
                // decide whether it returns.
                requireBinding.linkedPatientsDetailsSurnameLayout.isErrorEnabled = false
                viewModel.onSurnameChanged(s.toString())
            }
        }
    }

    fun showHomeButton() = false

    /**
     * Its single override ignores all arguments, so the date-of-birth value reaches the view model
     * only through afterTextChanged.
     */
    private class DobMaskListener : InputMask.b_2 {
        override fun a(
            masked: Boolean,
            extractedValue: String,
            formattedValue: String
        ) {
        }
    }
}
