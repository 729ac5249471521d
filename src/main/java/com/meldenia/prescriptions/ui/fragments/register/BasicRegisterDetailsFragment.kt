/*
 * Collects an email, a first name and a last name for a quick sign-up and sends them to
 * RegisterBasicUserViewModel. Text watchers copy each field's text into fragment fields, clear
 * that field's error and enable the submit button only while all three are non-blank. Focus
 * listeners flag a blank field when focus leaves it. onViewCreated subscribes to the view model
 * before wiring the toolbar, links and inputs, so the result observer exists before any submit can
 * happen. A success navigates to the mail-sent screen, and a failure shows an alert.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.PrescriptionDetailBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.LoginActivity
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.register.RegisterBasicUserViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.showResponseError
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import org.openapitools.client.models.SignupEmailBasic
import androidx.navigation.fragment.NavHostFragment
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class BasicRegisterDetailsFragment : BasicRegisterDetailsFragmentBase() {

    /**
     * Set in onCreateView and read only through safe calls elsewhere, so a callback that runs
     * while no view exists does nothing.
     */
    private var binding: PrescriptionDetailBinding? = null

    private val viewModel: RegisterBasicUserViewModel by viewModels()

    /**
     * Latest text of each field, written by the watchers. They start empty, so the button stays
     * disabled until every field has received input.
     */
    private var emailText: CharSequence = ""
    private var firstName:CharSequence = ""
    private var lastName:CharSequence = ""

    /**
     * On every edit this hides the email error and stores the new text. Null text keeps the
     * previous value.
     */
    private val emailWatcher =  object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.firstInputLayout?.isErrorEnabled = false
            s?.let{
                emailText = it
            }
            updateSubmitButton()
        }
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}
    }

    private val firstNameWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.secondInputLayout?.isErrorEnabled = false
            s?.let{
                firstName = it
            }
            updateSubmitButton()
        }
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}
    }

    private val lastNameWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.thirdInputLayout?.isErrorEnabled = false
            s?.let{
                lastName = it
            }
            updateSubmitButton()
        }
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}
    }

    private fun updateSubmitButton() {
        val isEnabled = firstName.isNotBlank() &&
                lastName.isNotBlank() &&
                emailText.isNotBlank()
        binding?.submitButton?.isEnabled = isEnabled
    }

    /**
     * Only the email format is checked here, because the names are already non-blank whenever the
     * button or the Go action can call this. Validation uses the trimmed email, while the request
     * carries the text as typed.
     */
    private fun submitForm() {
        if (!InputValidator.isValidEmail(emailText.toString().trim())) {
            binding?.firstInputLayout?.isErrorEnabled = true
            binding?.firstInputLayout?.error = getString(StringResourceIds.emailError)
            return
        }
        viewModel.registerBasicUser(
            SignupEmailBasic(
                email = emailText.toString(),
                firstName = firstName.toString(),
                lastName = lastName.toString()
            )
        )
    }

    /**
     * The character styles are captured once from the same spanned text, so a later click can be
     * mapped back to its URL.
     */
    private fun setupLinks() {
        val privacySpanned =
            HtmlUtils.withLinkHandler(getString(StringResourceIds.privacyAndTermsText))
        val privacyStyles = HtmlUtils.getCharacterStyles(privacySpanned)
        binding?.titleView?.text = privacySpanned

        BetterLinkMovementMethod.linkifyHtml(binding?.titleView).setOnLinkClickListener { view, string ->
            val url = HtmlUtils.findUrlFor(privacyStyles, privacySpanned, string)
            val intent = Intent(requireContext(), WebviewActivity::class.java)
            val bundle = Bundle()
            // The web view receives the target URL under the "EXTRA_LINK" key.
            bundle.putString("EXTRA_LINK", url)
            intent.putExtras(bundle)
            ActivityLauncher.prepare(requireContext(), intent)
            startActivity(intent)

            return@setOnLinkClickListener true
        }
        val signInSpanned =
            HtmlUtils.toLinkText(getString(StringResourceIds.signInText), true)
        binding?.subtitleView?.text = signInSpanned

        // Every link in the sign-in text opens the login screen, whichever one was clicked.
        // activity?.run skips this when the fragment is detached.
        BetterLinkMovementMethod.linkifyHtml(binding?.subtitleView)
            .setOnLinkClickListener { view, _ ->
                activity?.run {

                    val loginIntent = Intent(this, LoginActivity::class.java)
                    ActivityLauncher.prepare(this, loginIntent)
                    this@BasicRegisterDetailsFragment.startActivity(loginIntent)
                }

                return@setOnLinkClickListener true
            }
        binding?.firstInputField?.run {
            // The Go action on the email field submits only while the button is enabled. It still
            // returns true, so the action is consumed even when nothing is sent.
            setOnEditorActionListener{ _, id, _ ->
                when(id){
                    EditorInfo.IME_ACTION_GO -> {
                        if (binding?.submitButton?.isEnabled == true) {
                            submitForm()
                        }
                        true
                    }
                    else -> false
                }
            }

        }
    }

    private fun setupTextWatchers() {
        binding?.firstInputField?.addTextChangedListener(emailWatcher)
        binding?.secondInputField?.addTextChangedListener(firstNameWatcher)
        binding?.thirdInputField?.addTextChangedListener(lastNameWatcher)
        // Disabled from the start because all three stored values begin empty.
        binding?.submitButton?.isEnabled = false
        binding?.submitButton?.setOnClickListener {
            submitForm()
        }
        // Leaving a blank name field shows its error, and the matching watcher hides it again on
        // the next edit.
        binding?.secondInputField?.setOnFocusChangeListener{ v, hasFocus ->
            if (!hasFocus && firstName.isBlank()) {
                binding?.secondInputLayout?.isErrorEnabled = true
                binding?.secondInputLayout?.error = getString(StringResourceIds.firstNameError)
            }
        }
        binding?.thirdInputField?.setOnFocusChangeListener{ v, hasFocus ->
            if (!hasFocus && lastName.isBlank()) {
                binding?.thirdInputLayout?.isErrorEnabled = true
                binding?.thirdInputLayout?.error = getString(StringResourceIds.lastNameError)
            }
        }
        // On focus loss the email field is only checked for blankness. Its format is checked in
        // submitForm.
        binding?.firstInputField?.setOnFocusChangeListener{ v, hasFocus ->
            if (!hasFocus && emailText.isBlank()) {
                binding?.firstInputLayout?.isErrorEnabled = true
                binding?.firstInputLayout?.error = getString(StringResourceIds.emailError)
            }
        }
    }

    private fun setupToolbar() {
        getToolbar()?.run {
            updateNavigationIcon(true)
            setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
            setRootVisible(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrescriptionDetailBinding.inflate(inflater, container, false)
        // Safe because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing first means a result posted during setup still reaches a registered observer.
        observeViewModel()
        setupToolbar()
        setupLinks()
        setupTextWatchers()
        // Runs in lifecycleScope, so the logging call is cancelled if the fragment's lifecycle
        // ends first.
        lifecycleScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.BASIC_REGISTRATION_QUICK_FORM)
        }
    }

    private fun observeViewModel() {

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with a
        // new observer when it is recreated.
        viewModel.getRegisterResult().observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is RegisterBasicUserViewModel.RegisterBasicUserState.Loading -> {
                    // Loading is shown on the button, and both the success and failure branches
                    // hide it again.
                    binding?.submitButton?.showLoading()
                }
                is RegisterBasicUserViewModel.RegisterBasicUserState.Failure -> {
                    submitFormFailure(it)
                }
                is RegisterBasicUserViewModel.RegisterBasicUserState.Success -> {
                    binding?.submitButton?.hideLoading()
                    val bundle = Bundle()
                    // The email sent onward is the stored field text, not the value echoed back in
                    // the result.
                    bundle.putString("email", emailText.toString())
                    // The expiry is added only when the result carries one. Otherwise the bundle
                    // holds just the email.
                    it.expiryInMins?.let { expiryInMins ->
                        bundle.putInt("expiryTime", expiryInMins)
                    }
                    NavHostFragment.findNavController(this)
                        .navigate(ViewIds.accountCreationMailSent, bundle)
                }
            }
        })
    }

    /**
     * Hides the loading state before any message, so the button is restored whichever alert
     * follows.
     */
    private fun submitFormFailure(it: RegisterBasicUserViewModel.RegisterBasicUserState.Failure) {
        binding?.submitButton?.hideLoading()
        val error = it.error
        // Status 423 gets the timed alert, and every other error code goes to the generic
        // response-error display.
        if (error.code == 423) {
            context?.showTimedAlert()
        } else {
            context?.showResponseError(error)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
