/*
 * Asks the user to confirm a six-digit code sent to their mobile during an email change, showing
 * that number as the subtitle. The code can be typed or filled in from an SMS that the SMS
 * Retriever API delivers to a broadcast receiver, which is registered in onResume and unregistered
 * in onPause. Submitting checks the format and passes the number to the view model. Its otpSent
 * event moves to the enter-email screen, while its errors event shows an inline message or a
 * shared error response. The binding exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.InputFormBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.util.SMSBroadcastReceiver
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyMobileViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.logTag
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.google.android.gms.auth.api.phone.SmsRetriever

class ChangeEmailVerifyMobileFragment : ChangeEmailVerifyMobileFragmentBase() {
    
    private var binding: InputFormBinding? = null
    /**
     * Throws if read while binding is null, so it is only safe between onCreateView and
     * onDestroyView.
     */
    private val boundBinding: InputFormBinding
        get() = binding!!
    private val viewModel: ChangeEmailVerifyMobileViewModel by viewModels()
    private val args: ChangeEmailVerifyMobileFragmentArgs by navArgs()

    private val smsReceiver = SMSBroadcastReceiver()

    override fun getScreenName(): String {
        return "Change email address - Verify mobile"
    }

    override fun getToolbarTitle(): Int? {
        return StringResourceIds.screenTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = InputFormBinding.inflate(inflater, container, false)

        getToolbar()?.updateNavigationIcon(true)

        boundBinding.subtitleText.text = args.user.mobileNumber

        boundBinding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Continue is enabled only while the field has text, and any edit clears an inline
                // invalid-code error left from the last attempt.
                boundBinding.verifyContinueButton.isEnabled = !s.isNullOrEmpty()

                boundBinding.inputLayout.isErrorEnabled = false
            }

        })

        // Tapping the title opens the no-code screen for the same user.
        boundBinding.titleText.setOnClickListener(::onNoCodeClick)

        boundBinding.input.setOnEditorActionListener(this::handleEditorAction)

        // Starts disabled because the field starts empty and onTextChanged only runs on edits.
        boundBinding.verifyContinueButton.isEnabled = false
        boundBinding.verifyContinueButton.setOnClickListener(::onContinueClick)

        return boundBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in each onResume, so register and unregister calls stay
        // paired.
        context?.unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Filling the field by clear then append triggers onTextChanged, which enables Continue,
        // but does not submit the code.
        smsReceiver.listener = object : SMSBroadcastReceiver.CodeReceivedListener {
            override fun onCodeReceived(oneTimeCode: String) {
                if (!isAdded) return
                boundBinding.input.text?.clear()
                boundBinding.input.text?.append(oneTimeCode)
            }
        }

        // From API 33 a runtime receiver needs an exported flag; it is exported because the
        // broadcast comes from another app, and SmsRetriever.SEND_PERMISSION limits which senders
        // can deliver it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.otpSent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ChangeEmailVerifyMobileDirections.actionToEnterEmail(args.user)
            )
        })

        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            // The button leaves its loading state first so the user can retry after any error.
            boundBinding.verifyContinueButton.hideLoading()

            // A 400 is treated as a wrong code and shown inline; every other failure goes to the
            // shared response handler.
            if (it.code == 400) showCodeError()
            else showFragmentResponseError(it)
        })

        // Started each time the view is created; matching messages reach smsReceiver only while it
        // is registered.
        listenForSms()
    }

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Go key submits; returning false for other actions leaves them to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            submitCode()
            return true
        }

        return false
    }

    private fun onContinueClick(v: View) {
        submitCode()
    }

    private fun showCodeError() {
        boundBinding.inputLayout.isErrorEnabled = true
        boundBinding.inputLayout.error = getString(StringResourceIds.invalidCodeError)
    }

    private fun submitCode() {
        val code = boundBinding.input.text

        // For example, "123456" passes and is sent as 123456, while "12345" or "12a456" shows the
        // error without calling the view model.
        if (code == null || !UkFormatUtils.isSixDigitNumber(code)) {
            showCodeError()
            return
        }

        // Loading stays shown until an error event hides it; on success the screen navigates away
        // instead.
        boundBinding.verifyContinueButton.showLoading()

        viewModel.sendOtp(code.toString().toInt())
    }

    private fun listenForSms() {
        val client = SmsRetriever.getClient(requireContext())

        // The matching SMS message is delivered to smsReceiver via a broadcast
        // with action SmsRetriever#SMS_RETRIEVED_ACTION.
        val task = client.startSmsRetriever()

        // Success only means the retriever started; the code itself arrives later as a broadcast.
        task.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
            Logger.log(logTag(), "Listening for SMS")
        }

        task.addOnFailureListener { e ->
            // Failed to start retriever
            onSmsStartFailure(e)
        }
    }

    private fun onSmsStartFailure(e: Exception) {
        // The failure is only logged, so the user can still type the code by hand.
        Logger.log(logTag(), "Failed to get SMS")
    }

    private fun onNoCodeClick(v: View) {
        findNavController().navigate(ChangeEmailVerifyMobileDirections.actionToMobileNoCode(args.user))
    }
}
