/*
 * Verifies the phone number during signup with a six-digit SMS code, then links the new account.
 * Continue stays disabled until the field has text, and an SMS receiver can fill the field.
 * Submitting, by button or keyboard Go action, checks the code and sends it with the formatted
 * number from the arguments to ConfirmSignupCommand. On success, linkAccountsNew calls deleteById
 * with the user's id, logs and records the conversion, drops the cached login state and restarts
 * the splash flagged as a registration. The view binding is valid only between onCreateView and
 * onDestroyView, and the receiver only between onResume and onPause.
 */
package com.meldenia.prescriptions.ui.fragments.register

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
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.api.HttpStatusRanges
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.commands.signup.ConfirmSignupCommand
import com.meldenia.prescriptions.engine.usecase.DeleteByIdUseCase
import com.meldenia.prescriptions.ui.activities.splash.startSplashFromFragment
import com.meldenia.prescriptions.ui.activities.splash.startSplashWithButton
import com.meldenia.prescriptions.ui.util.LoadableButton
import com.meldenia.prescriptions.ui.util.SMSBroadcastReceiver
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.showMessageDialog
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.toggleSoftKeyboard
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FormInputBinding2
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData

@AndroidEntryPoint
class RegisterVerifyMobileFragment : RegisterVerifyMobileFragmentBase(), TextWatcher, SMSBroadcastReceiver.CodeReceivedListener {

    @Inject
    lateinit var linkNewAccountUseCase: DeleteByIdUseCase

    @Inject
    lateinit var verifySignupMobileCommand: ConfirmSignupCommand

    /**
     * One receiver instance is reused; onResume registers it and onPause unregisters it, so those
     * two calls must stay paired.
     */
    private val smsReceiver = SMSBroadcastReceiver()

    override fun getScreenName(): String = "Connecting GP surgery - Step 4"

    private var binding: FormInputBinding2? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, including
     * from a coroutine still running after the view is gone.
     */
    private val requireBinding: FormInputBinding2
        get() = binding!!

    /**
     * Without a user id there is nothing to link, so the user is sent back to the splash. On
     * failure the spinner stops and the same field error as a wrong code is shown.
     */
    private suspend fun linkAccountsNew(loadableButton: LoadableButton) {
        val userId = registrationUser?.userId()
        if (userId == null) {
            startSplashFromFragment(this)
            return
        }
        linkNewAccountUseCase.deleteById(userId)
            .onSuccess {
                analyticsProvider.log(LogEventData.LogEvent.LINKAGE_KEY_FINISH)
                context?.let { ConversionReminder.recordConversion(it) }
                // The cached login state is removed before the splash restarts.
                CacheManager.instance.remove(CacheResourceKey.LOGIN_STATE)
                val data = Bundle().apply {
                    putBoolean("was_register", true)
                }
                startSplashWithButton(loadableButton, data)
            }
            .onFailure {
                loadableButton.hideLoading()
                showNumberError()
            }
    }

    private fun submitVerificationCode() {
        val code = requireBinding.inputLayout.editText?.text ?: return
        // For example, "123456" passes and is sent as 123456, while "12345" shows the field error
        // with no request made.
        if (UkFormatUtils.isSixDigitNumber(code)) {
            val phoneNumber = arguments?.getString("phoneNumberFormatted") ?: return
            viewLifecycleOwner.lifecycleScope.launch {
                requireBinding.verifyContinueButton.showLoading()
                // The conversion to Int drops leading zeros, so "012345" is sent as 12345.
                val codeInt = code.toString().toInt()
                verifySignupMobileCommand.execute(phoneNumber, codeInt)
                    .onSuccess {
                        linkAccountsNew(requireBinding.verifyContinueButton)
                    }
                    .onFailure { exception ->
                        val errorCode = (exception as? ResponseError)?.code
                        // The explicit codes are matched before the ranges, so 423 gets the timed
                        // alert and 302 does nothing. A failure that is not a ResponseError gives
                        // a null code, matches no branch and shows nothing.
                        when (errorCode) {
                            302 -> Unit
                            423 -> context?.showTimedAlert()
                            in HttpStatusRanges.clientErrorRange -> showNumberError()
                            in HttpStatusRanges.serverErrorRange -> showGenericError()
                        }
                    }.also {
                        // This runs after whichever branch ran. On success that is after
                        // linkAccountsNew has returned, so the spinner stops once linking is done.
                        requireBinding.verifyContinueButton.hideLoading()
                    }
            }
        } else {
            showNumberError()
        }
    }

    private fun showNumberError() {
        binding!!.inputLayout.apply {
            isErrorEnabled = true
            error = getString(R.string.verify_mobile_error)
        }
    }

    /**
     * Sets the same field error as a wrong code and also shows a generic dialog.
     */
    private fun showGenericError() {
        binding!!.inputLayout.apply {
            isErrorEnabled = true
            error = getString(R.string.verify_mobile_error)
        }
        showMessageDialog(this, getString(R.string.error_generic_message))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormInputBinding2.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        toggleSoftKeyboard(requireBinding.registerVerifyNumberEntry)
        // Listeners are set again on every resume; each call replaces the previous one.
        requireBinding.verifyContinueButton.setOnClickListener {
            submitVerificationCode()
        }
        getToolbar()?.updateNavigationIcon(true)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        requireBinding.title.setOnClickListener {
            // The change-number screen receives the registration user plus the unformatted phone
            // number from this fragment's arguments.
            val bundle = registrationBundle.apply {
                putString(
                    "phoneNumber",
                    arguments?.getString("phoneNumber")
                )
            }
            navigate(R.id.changeNumber, bundle)
        }
        smsReceiver.listener = this
        val intent = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 the receiver is registered as exported, so the Play services broadcast can
        // reach it. SEND_PERMISSION limits senders to holders of that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                smsReceiver,
                intent,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(smsReceiver, intent, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding!!.verifyContinueButton.apply {
            // Any text at all enables the button; the six-digit check happens only on submit.
            this.isEnabled = s != null && s.isNotEmpty()
        }
        // Editing clears the error shown by a previous failed attempt.
        binding!!.inputLayout.isErrorEnabled = false
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.registerVerifyNumberEntry.addTextChangedListener(this)
        requireBinding.registerVerifyNumberEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    submitVerificationCode()
                    true
                }
                else -> false
            }
        }
        // The button starts disabled and is enabled only by onTextChanged.
        requireBinding.verifyContinueButton.isEnabled = false
        requireBinding.footer.text = HtmlUtils.withLinkHandler(
            getString(
                R.string.verify_mobile_message, arguments?.getString("phoneNumber")
            )
        )
        requireBinding.inputLayout.helperText = getString(
            R.string.verify_mobile_number_hint, registrationUser?.maskedPhoneNumber()
        )
    }

    /**
     * Replacing the text fires onTextChanged, which enables Continue and clears the error. The
     * code is not submitted automatically.
     */
    override fun onCodeReceived(oneTimeCode: String) {
        val text = requireBinding.inputLayout.editText?.text
        text?.clear()
        text?.append(oneTimeCode)
    }

    companion object
}
