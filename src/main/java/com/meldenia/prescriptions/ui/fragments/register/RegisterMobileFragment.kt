/*
 * Collects a mobile number and asks RegisterMobileViewModel to send a verification code. Edits to
 * the field enable the continue button and reset the view model. The continue button or the GO key
 * starts the SMS retriever and submits the number. The uiState observer then shows loading, shows
 * an inline or dialog error, or on CodeSent stores the number and expiry on registrationUser and
 * navigates with them to the verify step.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.RegisterActivity
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel
import com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel.ViewState
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.showMessageDialog
import com.meldenia.prescriptions.utils.showSoftKeyboard
import app.binding.PrescriptionFormBinding

/**
 * Registration step that asks for the user's mobile number and has a one-time code sent to it by
 * SMS. Once the code is sent, the verify-mobile step gets the number as typed and in E.164 form.
 */
class RegisterMobileFragment : RegisterMobileFragmentBase(), TextWatcher {

    /**
     * Scoped to this fragment, so the state survives configuration changes and the observer below
     * gets the latest state again when the view is recreated.
     */
    private val viewModel by viewModels<RegisterMobileViewModel>()

    private var _binding: PrescriptionFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescriptionFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        getToolbar()?.updateNavigationIcon(true)
        // The keyboard opens on the number field each time the screen resumes.
        binding.loginPhoneNumberEntry.showSoftKeyboard()
        // Replaced on every resume, so clicks never stack.
        binding.continueButton.setOnClickListener { submitMobileNumber() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)

        binding.titleView.text = getString(R.string.registerMobileTitle)
        binding.inputLayout.hint = getString(R.string.phoneNumberLabel)

        // Added before the saved number is set below, so setting that number runs onTextChanged
        // and the button starts enabled.
        binding.loginPhoneNumberEntry.addTextChangedListener(this)
        binding.loginPhoneNumberEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    submitMobileNumber()
                    true
                }
                else -> false
            }
        }
        // Stays disabled until onTextChanged sees input.
        binding.continueButton.isEnabled = false

        // The change-number action from the verify step passes the number typed before.
        arguments?.getString("phoneNumber")?.let {
            // Through onTextChanged this also calls clearInvalidNumber, putting the view model
            // back to Idle.
            binding.loginPhoneNumberEntry.setText(it)
        }

        viewModel.getUiState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Idle -> binding.continueButton.hideLoading()
                is ViewState.Loading -> binding.continueButton.showLoading()
                is ViewState.CodeSent -> {
                    binding.continueButton.hideLoading()
                    // With no registrationUser nothing is stored here, but navigation still goes
                    // ahead.
                    registrationUser?.phoneNumber = state.number
                    registrationUser?.expiryInMins = state.expiryInMins
                    // apply adds both keys to the bundle registrationBundle returns and passes
                    // that same object to the verify step: the number and its formatted form.
                    val bundle = registrationBundle.apply {
                        putString("phoneNumber", state.number)
                        putString("phoneNumberFormatted", state.formattedNumber)
                    }
                    // Back to Idle, so returning to this screen does not move on again.
                    viewModel.clearInvalidNumber()
                    navigate(R.id.actionRegisterMobileToVerifyMobile, bundle, requestCode)
                }
                is ViewState.Error.InvalidNumber -> {
                    // Both number errors show inline under the field, and the next edit clears
                    // them.
                    binding.continueButton.hideLoading()
                    showNumberError(R.string.invalidMobileNumberError)
                }
                is ViewState.Error.AlreadyRegistered -> {
                    binding.continueButton.hideLoading()
                    showNumberError(R.string.mobileAlreadyRegisteredError)
                }
                is ViewState.Error.GenericError -> {
                    binding.continueButton.hideLoading()
                    // A generic failure shows a dialog and leaves the field as it was.
                    showMessageDialog(this, getString(R.string.error_generic_message))
                }
            }
        }
    }

    private fun submitMobileNumber() {
        // Returns early only when the layout has no edit text attached. The text goes to the view
        // model as typed; the plain and formatted forms come back in CodeSent.
        val number = binding.inputLayout.editText?.text ?: return
        // The code is read from the SMS the number receives, so the retriever starts first.
        (activity as? RegisterActivity)?.startSmsRetriever()
        // The app's signature hashes go with the request; the SMS Retriever only hands on messages
        // that carry the app's hash.
        viewModel.sendMobileNumber(number, AppSignatureHelper.getAppSignatures(requireContext()))
    }

    private fun showNumberError(message: Int) {
        binding.inputLayout.apply {
            // Error display is switched on before the message is set; onTextChanged switches it
            // off again.
            isErrorEnabled = true
            error = getString(message)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null or empty field disables the button; a single character enables it.
        binding.continueButton.isEnabled = s?.isNotEmpty() == true
        // Any edit hides the error and returns the screen to Idle.
        binding.inputLayout.isErrorEnabled = false
        viewModel.clearInvalidNumber()
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        /**
         * Navigation runs only while this step is the current destination.
         */
        private val requestCode = R.id.registerPhoneFragment
    }
}
