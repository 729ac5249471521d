/*
 * Lets a user finish phone sign-in by entering a six-digit code, either typed or filled in from an
 * SMS caught by a receiver that is registered in onResume and unregistered in onPause. The
 * continue button or the keyboard Go action runs next, which checks the code and launches
 * sendRequest on the view lifecycle scope. A successful verification passes the refresh token to
 * processCodes, which logs in through authController and opens the splash screen. Failures are
 * routed by HTTP status to an inline field error, a timed lock alert or a general error display.
 * The binding is usable only between onCreateView and onDestroyView, and both lateinit
 * collaborators must be assigned before next runs.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import app.binding.SearchFormBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.commands.signin.VerifySigninMobileCommand
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.model.cache.LoginState
import com.meldenia.prescriptions.ui.activities.splash.startSplashWithButton
import com.meldenia.prescriptions.ui.util.SMSBroadcastReceiver
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.show400Dialog
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.showResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.net.HttpURLConnection
import kotlinx.coroutines.launch

class LoginVerifyPhoneFragment : LoginVerifyPhoneBaseFragment(), TextWatcher,
    SMSBroadcastReceiver.CodeReceivedListener {
    private var _binding: SearchFormBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * One receiver instance is reused across every resume and pause cycle, and its listener is
     * pointed back at this fragment on each resume.
     */
    private val receiver = SMSBroadcastReceiver()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        _binding = SearchFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so SMS broadcasts are delivered only while the
        // fragment is resumed.
        this.context?.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        showSoftKeyboard(binding.loginVerifyNumberEntry)
        setHasOptionsMenu(true)
        getToolbar()?.updateNavigationIcon(true)
        // Click listeners are set again on every resume, and each call replaces the previous
        // listener.
        binding.verifyContinueButton.setOnClickListener {
            next()
        }
        binding.changeNumberButton.setOnClickListener {
            // Forwards the unformatted "phoneNumber" argument, while next sends
            // "phoneNumberFormatted" in the verification request.
            val bundle = Bundle().apply {
                putString("phoneNumber", arguments?.getString("phoneNumber"))
            }
            navigate(ViewIds.changeNumberAction, bundle = bundle)
        }
        receiver.listener = this
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 a runtime receiver must declare an export flag; RECEIVER_EXPORTED lets the
        // system SMS broadcast in, limited to senders holding SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context?.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            this.context?.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    private fun next() {
        val phone = arguments?.getString("phoneNumberFormatted")
        val text = binding.inputLayout.editText?.text
        // If either the formatted number argument or the field text is null, nothing happens and
        // no error is shown.
        if (phone != null && text != null) {
            // When the text passes UkFormatUtils.isSixDigitNumber, loading starts and the text is
            // parsed to an Int, so "123456" is sent as 123456.
            if (UkFormatUtils.isSixDigitNumber(text)) {
                binding.verifyContinueButton.showLoading()
                viewLifecycleOwner.lifecycleScope.launch {
                    sendRequest(phone, Integer.parseInt(text.toString()))
                }
            } else {
                binding.inputLayout.isErrorEnabled = true
                binding.inputLayout.error = getString(StringResourceIds.invalidVerificationCode)
            }
        }
    }

    private suspend fun sendRequest(phoneNumber: String, verificationCode: Int) {
        // On success the first element of the result pair is taken as the refresh token.
        verifySigninMobileCommand.execute(phoneNumber, verificationCode).apply {
            onSuccess {
                val refreshToken = it.first
                processCodes(refreshToken)
                // processCodes only launches a coroutine, so loading is hidden here before the
                // login call finishes.
                binding.verifyContinueButton.hideLoading()
            }
            onFailure {
                binding.verifyContinueButton.hideLoading()
                handleResponseError(ResponseErrors.fromThrowable(it))
            }
        }
    }

    private fun handleResponseError(error: ResponseError) {
        when (error.code) {
            HttpURLConnection.HTTP_MOVED_TEMP -> {
                // No action for redirects
            }
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                showCodeError()
            }
            // A 423 shows the same field error as a 400, plus a timed account-locked alert when a
            // context is available.
            423 -> {
                showCodeError()
                this.context?.let {
                    it.showTimedAlert(messageId = StringResourceIds.accountLockedMessage)
                }
            }
            else -> {
                this.context?.let { context -> showResponseError(context, error) }
            }
        }
    }

    private fun showCodeError() {
        binding.inputLayout.isErrorEnabled = true
        binding.inputLayout.error = getString(StringResourceIds.invalidVerificationCode)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any edit clears the error and enables continue only while the field has text; whether the
     * code is valid is checked only in next.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.verifyContinueButton.isEnabled = !s.isNullOrEmpty()
        binding.inputLayout.isErrorEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.loginVerifyNumberEntry.addTextChangedListener(this)
        // The Go action follows the same path as the continue button; returning false for other
        // actions leaves them to default handling.
        binding.loginVerifyNumberEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    next()
                    true
                }
                else -> false
            }
        }
        val phoneString = getString(
            StringResourceIds.verifyPhoneDescription,
            arguments?.getString(
                "phoneNumber"
            )
        )
        // The description embeds the unformatted number and is passed through
        // HtmlUtils.withLinkHandler before display.
        val formattedText = HtmlUtils.withLinkHandler(phoneString)
        binding.titleText.text = formattedText
        arguments?.apply {
            // getInt returns 0 when "expiryTime" is absent, so the helper text would then show 0.
            val expiryTime = this.getInt("expiryTime")
            binding.inputLayout.setHelperText(getString(StringResourceIds.verificationCodeExpiry, expiryTime))
        }
    }

    /**
     * Replacing the text fires onTextChanged, which enables continue and clears the error; the
     * code is not submitted automatically.
     */
    override fun onCodeReceived(oneTimeCode: String) {
        val text = binding.inputLayout.editText?.text
        if (text != null) {
            text.clear()
            text.append(oneTimeCode)
        }
    }

    /**
     * Both must be assigned by whoever creates the fragment, because reading either one unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authController: AuthController
    lateinit var verifySigninMobileCommand: VerifySigninMobileCommand

    private fun processCodes(refreshToken: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            authController.loginWithRefreshToken(refreshToken).apply {
                // On success the cached login state is removed before the splash screen starts,
                // with was_register set to false.
                if (this.isSuccess) {
                    CacheManager.instance.remove(CacheResourceKey.LOGIN_STATE)
                    binding.verifyContinueButton.hideLoading()
                    this@LoginVerifyPhoneFragment.startSplashWithButton(binding.verifyContinueButton,
                        Bundle().apply { putBoolean("was_register", false) })
                }
                // Only ResponseError failures are handled: a 302 is ignored, and any other code
                // hides loading, shows a dialog and caches LoginState AWAITING_PHONE.
                this.exceptionOrNull()?.let { error ->
                    if (error is ResponseError) {
                        when (error.code) {
                            HttpURLConnection.HTTP_MOVED_TEMP -> {
                            }
                            else -> {
                                binding.verifyContinueButton.hideLoading()
                                this@LoginVerifyPhoneFragment.context?.show400Dialog(error)
                                CacheManager.instance.put(LoginState(LoginState.State.AWAITING_PHONE))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getScreenName(): String = "Sign_in_Coop_Health_phone_verify"

    companion object
}
