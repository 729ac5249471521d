/*
 * Runs the screen where the user enters the one-time code sent to a new mobile number while
 * changing it. The view binding exists only between onCreateView and onDestroyView. Typing, the
 * keyboard Go action and the continue button all end in submitVerification, which checks the code
 * locally and then calls the view model's sendOTP. Results observed in onViewCreated either
 * navigate to contact details or show an error. The SMS Retriever is started from onViewCreated,
 * and a receiver registered in onResume and removed in onPause writes a code from an incoming SMS
 * into the field.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile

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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.util.SMSBroadcastReceiver
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileVerifyMobileViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.isSixDigitNumber
import com.meldenia.prescriptions.utils.logTag
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.binding.FormBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class ChangeMobileVerifyMobileFragment : VerifyMobileFragmentBase() {

    private val viewModel by viewModels<ChangeMobileVerifyMobileViewModel>()
    private val args by navArgs<ChangeMobileVerifyMobileFragmentArgs>()
    private var _binding: FormBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FormBinding
        get() = _binding!!

    override fun getToolbarTitle(): Int? {
        return StringResourceIds.verifyMobileTitle
    }

    override fun getScreenName(): String {
        return "Change mobile number - Verify new mobile"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FormBinding.inflate(inflater, container, false)

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables the button; the six-digit check only runs on submit,
                // so "12" enables it and tapping then shows the error.
                binding.verifyContinueButton.isEnabled = s?.isNotEmpty() == true
                // Hides an earlier error as soon as the user edits the code.
                binding.inputLayout.isErrorEnabled = false
            }
        })

        // Returning true consumes the Go action; other actions return false and keep their default
        // handling.
        binding.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitVerification()
                true
            } else {
                false
            }
        }

        binding.apply {
            // The description is built around the new number and parsed as HTML so that its link
            // can be made clickable below.
            hint.text = HtmlUtils.fromHtml(getString(StringResourceIds.verifyMobileDescription, args.newNumber))

            // The link in the description goes back to editing the number, unless a verification is in progress
            hint.movementMethod = BetterLinkMovementMethod.linkifyHtml(binding.hint)
                    .setOnLinkClickListener { _, _ ->
                        if (!binding.verifyContinueButton.isLoading) {
                            findNavController()
                                    .navigateUp()
                        }

                        // The click counts as handled even when it is ignored during loading, so
                        // the link gets no other handling.
                        true
                    }

            // Passes the same number on to the screen for users who received no code.
            helperText.setOnClickListener {
                findNavController()
                        .navigate(
                                ChangeMobileVerifyMobileFragmentDirections
                                        .actionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment(
                                                args.newNumber
                                        )
                        )
            }

            // Starts disabled because the field starts empty; the TextWatcher enables it later.
            verifyContinueButton.isEnabled = false
            verifyContinueButton.setOnClickListener {
                submitVerification()
            }
        }

        return binding.root
    }

    /**
     * Used both when the local format check fails and when the server answers 400.
     */
    private fun showMobileError() {
        binding.apply {
            inputLayout.isErrorEnabled = true
            inputLayout.error = getString(StringResourceIds.invalidCodeError)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.unitResult.observe(
                viewLifecycleOwner,
                EventObserver {
                    findNavController()
                            .navigate(
                                    ChangeMobileVerifyMobileFragmentDirections
                                            .actionChangeMobileVerifyMobileFragmentToContactDetailsFragment()
                            )
                }
        )

        viewModel.errorResult.observe(
                viewLifecycleOwner,
                EventObserver { error: ResponseError ->
                    binding.verifyContinueButton.hideLoading()
                    // The loading state is cleared first so any error leaves the button usable;
                    // 400 means a rejected code and is shown inline, while other codes, such as
                    // 500, use the shared error display.
                    when (error.code) {
                        400 -> showMobileError()
                        else -> showFragmentResponseError(error)
                    }
                }
        )

        startSmsListener()
    }

    private fun startSmsListener() {
        val client = SmsRetriever.getClient(requireContext())
        // Success only means listening has started; the code itself arrives later as an
        // SMS_RETRIEVED_ACTION broadcast handled by smsReceiver.
        val task = client.startSmsRetriever()

        task.addOnSuccessListener {
            Logger.log(logTag(), "Listening for SMS")
        }

        task.addOnFailureListener { onSmsFailure(it) }
    }

    private fun onSmsFailure(it: Exception) {
        // The failure is only logged, so the user can still type the code by hand.
        Logger.log(logTag(), "Failed to get SMS")
    }

    private fun submitVerification() {
        val code = binding.input.text?.toString()

        if (code?.isSixDigitNumber() == true) {
            binding.verifyContinueButton.showLoading()
            // toInt drops leading zeros, so "012345" is sent as 12345.
            viewModel.sendOTP(code.toInt())
        } else {
            showMobileError()
        }
    }

    /**
     * The same receiver instance is registered on every resume and unregistered on every pause.
     */
    private val smsReceiver = SMSBroadcastReceiver()

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        context?.unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Fill the code field with the one-time code read from the SMS
        smsReceiver.listener = object : SMSBroadcastReceiver.CodeReceivedListener {
            override fun onCodeReceived(oneTimeCode: String) {
                // Skips the update when the fragment is no longer attached.
                if (!isAdded) {
                    return
                }

                // Replaces any existing text; this fires the TextWatcher, which enables the
                // button, but nothing is submitted automatically.
                binding.input.text?.apply {
                    clear()
                    append(oneTimeCode)
                }
            }
        }

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android 13 the export flag must be given explicitly; the broadcast is only accepted
        // from senders holding SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            context?.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is destroyed, while the fragment itself may
        // live on.
        _binding = null
    }
}
