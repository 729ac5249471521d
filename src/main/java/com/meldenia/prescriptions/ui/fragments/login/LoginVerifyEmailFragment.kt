/*
 * Runs the screen where a user types the code emailed to them during sign-in and sends it for
 * checking. The layout's text watcher and IME action gate the continue button and trigger
 * submitCode, which validates the text and passes the email argument and the number to the view
 * model. The view model's error and success events come back through observers registered in
 * onViewCreated, which either mark the field invalid or start the splash flow.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.splash.startSplashWithButton
import com.meldenia.prescriptions.ui.fragments.bottomsheets.EmailListBottomSheetDialog
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.getMailAppIntents
import com.meldenia.prescriptions.utils.showMessageDialog
import com.meldenia.prescriptions.utils.showResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import com.meldenia.prescriptions.utils.visibilityOf
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FormInputBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod

@AndroidEntryPoint
class LoginVerifyEmailFragment : Hilt_LoginVerifyEmailFragment(),
        TextWatcher {

    private val viewModel: LoginVerifyEmailViewModel by viewModels()
    private var _binding: FormInputBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only non-null
     * between them.
     */
    private val binding get() = _binding!!

    override fun getScreenName(): String {
        return "Sign_in_Example_App_email_verify"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        _binding = FormInputBinding.inflate(inflater, container, false)

        // the entry field takes the emailed verification code
        binding.registerVerifyEmailEntry.addTextChangedListener(this)
        // Returning true for the keyboard's Go action consumes it after submitting; any other
        // action returns false and keeps its default handling.
        binding.registerVerifyEmailEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    submitCode()
                    true
                }
                else -> false
            }
        }

        // submit button should be disabled by default
        binding.verifyContinueButton.isEnabled = false

        binding.titleText.text = HtmlUtils.fromHtml(getString(R.string.verify_email_pin_title, getEmailArg()))
        // getInt yields 0 when the key is absent, so this is null only when the arguments bundle
        // itself is missing.
        getExpiryTime()?.let { minutes ->
            binding.inputLayout.helperText = getString(R.string.verify_email_pin_helper, minutes)
        }
        // The "open email" link is shown only when at least one mail app intent is found on the
        // device.
        binding.hintText.visibility = visibilityOf(getMailAppIntents(binding.hintText.context).isNotEmpty())
        binding.hintText.text = HtmlUtils.fromHtml(getString(R.string.button_open_email))
        binding.hintText.movementMethod = BetterLinkMovementMethod.newInstance().apply {
            // The click is reported as handled because openEmailListSheet always returns true.
            setOnLinkClickListener { _, _ -> openEmailListSheet() }
        }

        binding.verifyContinueButton.setOnClickListener {
            submitCode()
        }

        // Navigates to the about-you screen, forwarding the same email argument this screen was
        // given.
        binding.subtitleText.setOnClickListener {
            navigate(R.id.nav_login_about_you, Bundle().apply {
                putString("email", getEmailArg())
            }, ALT_NAV_ID)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing any character enables the button and clears a previous error, so an error stays
        // visible only until the next edit.
        binding.verifyContinueButton.isEnabled = !s.isNullOrEmpty()
        binding.inputLayout.isErrorEnabled = false
    }

    override fun afterTextChanged(s: Editable?) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSoftKeyboard(binding.registerVerifyEmailEntry)
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and
        // never touch a null binding.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { response ->
            binding.verifyContinueButton.hideLoading()
            when (response.code) {
                // A 400 response only marks the field invalid. A 423 response also marks it
                // invalid and then shows a dialog with the expired-code message. Any other code
                // goes to the generic response error handler.
                400 -> {
                    showEmailError()
                }
                423 -> {
                    showEmailError()
                    showMessageDialog(message = getString(R.string.verify_email_expired_error))
                }
                else -> {
                    context?.showResponseError(response)
                }
            }
        })
        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            binding.verifyContinueButton.hideLoading()
            // The watcher is removed before the splash starts, so later text changes no longer
            // toggle the button or clear the error.
            binding.registerVerifyEmailEntry.removeTextChangedListener(this)
            startSplashWithButton(binding.verifyContinueButton)
        })
    }

    private fun getEmailArg(): String? = arguments?.getString("email")

    private fun getExpiryTime(): Int? = arguments?.getInt("expiryTime")

    /**
     * Does nothing if the layout has no edit text. Text that fails the six-digit check shows an
     * inline error and sends no request.
     */
    private fun submitCode() {
        val inputText = binding.inputLayout.editText?.text ?: return
        if (!UkFormatUtils.isSixDigitNumber(inputText)) {
            binding.inputLayout.isErrorEnabled = true
            binding.inputLayout.error = getString(R.string.error_invalid_email_verification)
            return
        }

        // With no email argument, no request is sent and the button never enters its loading
        // state.
        getEmailArg()?.let { email ->
            binding.verifyContinueButton.showLoading()
            viewModel.sendOTP(email, inputText.toString().toInt())
        }
    }

    private fun showEmailError() {
        binding.inputLayout.isErrorEnabled = true
        binding.inputLayout.error = getString(R.string.error_invalid_email_verification)
    }

    private fun openEmailListSheet(): Boolean {
        EmailListBottomSheetDialog().show(childFragmentManager, "bs_email_list")
        return true
    }

    companion object {
        private val ALT_NAV_ID = R.id.nav_login_verify_email
    }
}
