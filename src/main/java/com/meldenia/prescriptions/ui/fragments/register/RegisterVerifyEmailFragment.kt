/*
 * Screen where the user enters a six-digit code sent to their registration email. The code and the
 * email from the fragment arguments go to VerifySignupEmailCommand, and the first token it returns
 * goes to AuthController. A complete user then goes to the splash screen with the cached login
 * state cleared. An incomplete user gets AWAITING_PHONE cached and moves on to phone registration.
 * The binding exists only between onCreateView and onDestroyView, so bind must only be read inside
 * that window.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.R
import app.binding.FormInputBinding
import com.meldenia.prescriptions.engine.api.HttpStatusRanges
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.commands.signup.VerifySignupEmailCommand
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.model.cache.LoginState
import com.meldenia.prescriptions.ui.activities.splash.startSplashWithButton
import com.meldenia.prescriptions.ui.fragments.bottomsheets.EmailListBottomSheetDialog
import com.meldenia.prescriptions.ui.util.LoadableButton
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.getMailAppIntents
import com.meldenia.prescriptions.utils.isSixDigitNumber
import com.meldenia.prescriptions.utils.logTag
import com.meldenia.prescriptions.utils.show400Dialog
import com.meldenia.prescriptions.utils.show500Dialog
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.toggleSoftKeyboard
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterVerifyEmailFragment : RegisterVerifyEmailFragmentBase(), TextWatcher {
    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var verifySignupEmailCommand: VerifySignupEmailCommand

    private var binding: FormInputBinding? = null

    /**
     * Throws if read while binding is null, that is before onCreateView or after onDestroyView.
     */
    private val bind get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormInputBinding.inflate(inflater, container, false)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later read of bind throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set again on every resume, which replaces the previous ones rather than
        // adding more.
        setHasOptionsMenu(true)
        val registerVerifyEmailEntry = bind.registerVerifyEmailEntry
        registerVerifyEmailEntry.toggleSoftKeyboard()
        bind.verifyContinueButton.setOnClickListener(::onContinueClick)
        bind.subtitleText.setOnClickListener(::onOpenEmailClick)
    }

    private fun onContinueClick(v: View) {
        submitEmail()
    }

    private fun onOpenEmailClick(v: View) {
        // Forwards the same email argument and this fragment's own destination id as the request
        // code.
        navigate(R.id.registerEmailFragment, Bundle().apply { putString("email", arguments?.getString("email")) }, requestCode)
        advanceRegistrationStep()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any text enables the button; the six-digit check happens only in submitEmail.
        bind.verifyContinueButton.isEnabled = !s.isNullOrEmpty()
        // Typing clears any error that showEmailError set.
        bind.inputLayout.isErrorEnabled = false
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.registerVerifyEmailEntry.addTextChangedListener(this)
        // Returning true consumes the Go action; other actions fall through to default handling.
        bind.registerVerifyEmailEntry.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitEmail()
                true
            } else {
                false
            }
        }
        // The button starts disabled until onTextChanged sees text.
        bind.verifyContinueButton.isEnabled = false
        bind.titleText.setText(HtmlUtils.withLinkHandler(getString(R.string.register_verify_email_message, arguments?.getString("email"))))
        bind.inputLayout.setHelperText(
            getString(R.string.register_verify_email_helper, registrationUser?.displayName()),
        )

        bind.hintText.apply {
            // The open-email hint is hidden when no mail app intents are found.
            val visibility = if (context.getMailAppIntents().isNotEmpty()) View.VISIBLE else View.GONE
            this.visibility = visibility
            text = HtmlUtils.withLinkHandler(getString(R.string.button_open_email))

            movementMethod = me.saket.bettermovementmethod.BetterLinkMovementMethod.newInstance().apply {
                // Every link in the hint opens the email list sheet whatever its URL; returning
                // true marks the click as handled.
                setOnLinkClickListener { _, _ ->
                    EmailListBottomSheetDialog().show(childFragmentManager, "bs_email_list")
                    true
                }
            }
        }
    }

    private fun submitEmail() {
        // Returns silently if the input layout has no EditText.
        val code = bind.inputLayout.editText?.text ?: return
        // The code is sent as an Int, so leading zeros are lost: 012345 is sent as 12345.
        if (code.isSixDigitNumber()) {
            // A missing email argument aborts without any feedback to the user.
            val email = arguments?.getString("email") ?: return
            lifecycleScope.launch {
                with(bind.verifyContinueButton) {
                    showLoading()
                    // Awaited inside the coroutine; on success the two returned strings are
                    // destructured and the first becomes the access token passed on.
                    verifySignupEmailCommand.execute(email, code.toString().toInt())
                        .onSuccess { (eAccess, eRefresh) ->
                            processCodes(eAccess, eRefresh, this)
                        }.onFailure { throwable ->
                            if (throwable is ResponseError && throwable.code != 302) {
                                // 423 is checked first because it also lies in the client error
                                // range. Status 302 and failures that are not ResponseError show
                                // nothing.
                                when (throwable.code) {
                                    // 423 Locked
                                    423 -> context?.showTimedAlert()
                                    in HttpStatusRanges.clientErrorRange -> context?.show400Dialog()
                                    in HttpStatusRanges.serverErrorRange -> context?.show500Dialog()
                                }
                            }
                        }
                    // Runs once the result handlers return; on success processCodes has launched
                    // its own coroutine, which keeps running after this.
                    hideLoading()
                }
            }
        } else {
            showEmailError()
        }
    }

    private fun showEmailError() {
        bind.inputLayout.apply {
            isErrorEnabled = true
            error = getString(R.string.error_invalid_verification_code)
        }
    }

    private fun handleVerifyError(button: LoadableButton, responseError: ResponseError) {
        // On 302 the button stays in its loading state and the cached state is untouched.
        if (responseError.code != 302) {
            button.hideLoading()
            showEmailError()
            // A failed login still caches AWAITING_PHONE.
            CacheManager.instance.put(LoginState(LoginState.State.AWAITING_PHONE))
        }
    }

    private fun processCodes(eAccess: String, eRefresh: String, button: LoadableButton) {
        lifecycleScope.launch {
            Logger.log(this@RegisterVerifyEmailFragment.logTag(), "Processing code")
            // Only the first token is passed here; the second is not used.
            authController.loginWithRefreshToken(eAccess)
                .onSuccess { completeUserSession ->
                    Logger.log(this@RegisterVerifyEmailFragment.logTag(), "Code processed successfully isComplete ${completeUserSession.isCompleteUser} isOldDimecUser ${completeUserSession.isOldDimecUser}")
                    if (completeUserSession.isCompleteUser) {
                        // The login state is removed before leaving for the splash screen, so
                        // registration does not resume from it.
                        CacheManager.instance.remove(CacheResourceKey.LOGIN_STATE)
                        startSplashWithButton(button)
                    } else {
                        CacheManager.instance.put(LoginState(LoginState.State.AWAITING_PHONE))
                        button.hideLoading()
                        // The button is stopped before navigating so it is not left spinning.
                        navigate(R.id.registerPhoneFragment, registrationBundle, requestCode)
                    }
                }.onFailure {
                    Logger.log(this@RegisterVerifyEmailFragment.logTag(), "Code processing failed")
                    if (it is ResponseError) handleVerifyError(button, it) else button.hideLoading()
                }
        }
    }

    override fun getScreenName(): String = "Connecting GP surgery - Step 3"

    companion object {
        /**
         * This fragment's own destination id, used as the request code on every navigate call.
         */
        private val requestCode = R.id.registerVerifyEmailFragment
    }
}
