/*
 * Shows the result screen after a linked profile is added, rendering a child layout or an adult
 * layout depending on the age state the view model derives from the date of birth in the
 * navigation args. onCreateView inflates the binding and attaches a menu provider. onViewCreated
 * passes the date of birth to the view model, observes its email, age and button streams, and
 * wires click listeners that call back into it. Button events end in popToMedications with a
 * chosen tab, and back and up navigation reuse the profiles event. The binding may only be touched
 * between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientSuccessViewModel
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.showFragmentResponseError
import app.binding.SignupFormBinding
import dateutils.toLocalDate
import menu.CardMenuProvider

/**
 * LinkedPatientSuccessFragment is responsible for displaying the result of the add a profile process to the user.
 * It accepts the patient's date of birth and linked patient info; the patient's age state changes how the view is displayed.
 */
class LinkedPatientSuccessFragment : LinkedPatientSuccessFragmentBase(), TextWatcher {

    /**
     * Reference to this fragment's binding.
     */
    private var _binding: SignupFormBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!


    /**
     * LinkedPatientSuccessViewModel for this fragment.
     */
    private val viewModel by viewModels<LinkedPatientSuccessViewModel>()


    private val args: LinkedPatientSuccessFragmentArgs by navArgs()

    /**
     * Lazy, so the args are read on first use, once the fragment is running, rather than at
     * construction.
     */
    private val patient by lazy { args.linkedPatientInfo }

    /**
     * The view model's buttons stream emits these values, and the observer in onViewCreated turns
     * each one into a medication tab to pop back to.
     */
    enum class LinkedPatientSuccessButtons {
        VIEW_MEDICATION_BUTTON,
        VIEW_PROFILES_BUTTON
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is bound to the view lifecycle, so it is active from STARTED and is removed
        // with the view rather than piling up on the activity across recreations.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
        _binding = SignupFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the view cache stops the fragment from holding destroyed views
        // after its view is gone.
        _binding = null
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.updateNavigationIcon(false)

        val patientName = "${patient.firstName} ${patient.lastName}"
        binding.footerText.let {
            it.setOnClickListener { showChildDialog(it) }
        }

        // The date of birth is what the view model uses to produce the ageState that the observer
        // below renders.
        viewModel.onDobSelected(args.dateOfBirth.toLocalDate())

        viewModel.emailState.observe(viewLifecycleOwner) {
            when (it) {
                is LinkedPatientSuccessViewModel.EmailState.InvalidEmail -> {
                    // The error stays shown until afterTextChanged turns it off on the next edit.
                    binding.linkedPatientsSuccessEmailInput.error =
                        getString(R.string.ls_a_link_profile_email_hint_invalid)
                    binding.linkedPatientsSuccessEmailInput.isErrorEnabled = true
                }
                is LinkedPatientSuccessViewModel.EmailState.SendingEmail -> {
                    binding.linkedPatientsSuccessEmailInput.hideSoftKeyboard()
                    binding.linkedPatientsLinkageSuccessEmailSendEmail.showLoading()
                }
                is LinkedPatientSuccessViewModel.EmailState.EmailSent -> {
                    binding.linkedPatientsLinkageSuccessEmailSendEmail.hideLoading()
                    binding.linkedPatientsLinkageSuccessEmailSendEmail.text = getString(R.string.done)
                    // After a send, the input is hidden and the options shown, so the next tap on
                    // the send button goes down the reveal branch of onSendEmailClicked.
                    binding.emailSentText.text = it.email
                    binding.linkedPatientsSuccessEmailInput.visibility = View.GONE
                    binding.optionsLayout.visibility = View.VISIBLE
                }
                is LinkedPatientSuccessViewModel.EmailState.EmailError -> {
                    binding.linkedPatientsLinkageSuccessEmailSendEmail.hideLoading()
                    // Only the loading indicator is cleared, so the input stays visible and the
                    // user can retry.
                    showFragmentResponseError(this, it.error)
                }
            }
        }

        // The child state shows the age title and the footer links and hides the email section;
        // the adult state does the opposite.
        viewModel.ageState.observe(viewLifecycleOwner) {
            when (it) {
                is LinkedPatientSuccessViewModel.AgeState.ChildState -> {
                    //Age
                    binding.titleText.text = if (it.age == "1") {
                        getString(R.string.ls_a_link_profile_success_message_one)
                    } else {
                        getString(R.string.ls_a_link_profile_success_message_two, it.age)
                    }
                    binding.titleText.visibility = View.VISIBLE

                    //Name
                    binding.footerLinkText.text = getString(R.string.ls_a_literal_string, it.expiryDate)
                    binding.footerLinkText.visibility = View.VISIBLE
                    binding.footerText.visibility = View.VISIBLE

                    binding.labelOne.visibility = View.GONE
                    binding.helperText.visibility = View.GONE
                    binding.container.visibility = View.GONE
                    binding.linkedPatientsLinkageSuccessEmailSendEmail.visibility = View.GONE
                }
                is LinkedPatientSuccessViewModel.AgeState.AdultState -> {
                    binding.footerLinkText.visibility = View.GONE
                    binding.footerText.visibility = View.GONE
                    binding.titleText.visibility = View.GONE

                    binding.labelOne.visibility = View.VISIBLE
                    binding.helperText.visibility = View.VISIBLE
                    binding.container.visibility = View.VISIBLE
                    binding.linkedPatientsLinkageSuccessEmailSendEmail.visibility = View.VISIBLE
                }
            }
        }

        // VIEW_MEDICATION_BUTTON opens the prescriptions tab and VIEW_PROFILES_BUTTON opens the
        // profiles tab.
        viewModel.buttons.observe(viewLifecycleOwner, EventObserver {
            when(it) {
                LinkedPatientSuccessButtons.VIEW_MEDICATION_BUTTON -> {
                    popToMedications(MedicationViewModel.Tabs.PRESCRIPTIONS)
                }
                LinkedPatientSuccessButtons.VIEW_PROFILES_BUTTON -> {
                    popToMedications(MedicationViewModel.Tabs.PROFILES)
                }
                else -> { }
            }
        })

        // These texts use the patient's name and are set whatever the age state, because
        // visibility alone decides which of them the user sees.
        binding.labelOne.text = getString(R.string.ls_a_prescriptions_success_label, patient.firstName)
        binding.helperText.text = getString(R.string.ls_a_prescriptions_success_helper, patient.firstName)
        binding.labelTwo.text = patientName

        binding.emailField.addTextChangedListener(this)
        binding.linkedPatientsLinkageSuccessEmailSendEmail.setOnClickListener {
            // Clicks on this button trigger different actions based on the current state of the UI. Visibility of email layout tells us which is which.
            onSendEmailClicked(it)
        }
        binding.primaryButton.setOnClickListener {
            onViewMedicationClicked(
                it
            )
        }
        binding.secondaryButton.setOnClickListener { onViewProfilesClicked(it) }
    }

    private fun showChildDialog(v: View) {
        val child = LinkedPatientSheet()
        child.showSheet(childFragmentManager)
    }

    /**
     * Works in two steps: when the input is hidden, a tap reveals it, hides the options and
     * relabels the button "send"; when the input is showing, a tap sends the typed address with
     * the patient id.
     */
    private fun onSendEmailClicked(view: View) {
        if (binding.linkedPatientsSuccessEmailInput.visibility == View.GONE) {
            binding.linkedPatientsSuccessEmailInput.visibility = View.VISIBLE
            binding.optionsLayout.visibility = View.GONE
            binding.linkedPatientsLinkageSuccessEmailSendEmail.text = getString(R.string.send)
        } else {
            viewModel.sendEmail(binding.emailField.text.toString(), patient.id)
        }
    }

    /**
     * Goes through the view model instead of navigating directly, so navigation happens only in
     * the buttons observer.
     */
    private fun onViewMedicationClicked(view: View) {
        viewModel.onButtonClicked(patient, LinkedPatientSuccessButtons.VIEW_MEDICATION_BUTTON)
    }

    private fun onViewProfilesClicked(view: View) {
        viewModel.onButtonClicked(patient, LinkedPatientSuccessButtons.VIEW_PROFILES_BUTTON)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getToolbarTitle(): Int? = R.string.ls_a_link_profile_title

    /**
     * Returns true to mark the up press as handled, sending the user to the profiles tab.
     */
    fun handleUpNavigation(): Boolean {
        viewModel.onButtonClicked(patient, LinkedPatientSuccessButtons.VIEW_PROFILES_BUTTON)
        return true
    }

    /**
     * Typing clears the invalid-email error set by the email state observer.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.linkedPatientsSuccessEmailInput.isErrorEnabled = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Back is handled like up: it is consumed and leads to the profiles tab instead of the
     * previous screen.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onButtonClicked(patient, LinkedPatientSuccessButtons.VIEW_PROFILES_BUTTON)
        return true
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
