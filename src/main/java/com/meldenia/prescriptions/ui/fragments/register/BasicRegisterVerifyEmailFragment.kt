/*
 * Runs the email check in basic registration: the user types the six-digit code sent to the
 * address in the "email" argument, and the fragment submits it through LoginVerifyEmailViewModel.
 * Edits turn the submit button on or off and clear errors. Both the button and the keyboard GO
 * action call submitCode, which checks the format before calling sendOTP. The view model's error
 * and success events then show an inline error or dialog, or move on to the next screen. onResume
 * acts on a dismiss flag that the activity holds.
 */
package com.meldenia.prescriptions.ui.fragments.register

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
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity
import com.meldenia.prescriptions.ui.fragments.bottomsheets.EmailListBottomSheetDialog
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.getMailAppIntents
import com.meldenia.prescriptions.utils.showMessageDialog
import com.meldenia.prescriptions.utils.showResponseError
import com.meldenia.prescriptions.utils.visibilityOf
import app.binding.SearchFormBinding2 as SearchFormBinding
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData

class BasicRegisterVerifyEmailFragment : BasicRegisterVerifyEmailFragmentBase() {
    /**
     * Set in onCreateView; every other member reaches it through safe calls.
     */
    private var binding: SearchFormBinding? = null

    private val viewModel: LoginVerifyEmailViewModel by viewModels()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Turns submit on only for non-empty text and hides any error from showCodeError as soon
        // as the user edits.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.submitButton?.isEnabled = !s.isNullOrEmpty()
            binding?.inputLayout?.isErrorEnabled = false
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun showCodeError() {
        binding?.inputLayout?.isErrorEnabled = true
        binding?.inputLayout?.error = getString(R.string.text_mfa_code_incorrect)
    }

    private fun submitCode() {
        // Returns without doing anything when the binding or the edit text is absent.
        val emailVerifyCode = binding?.inputLayout?.editText?.text ?: return

        // Rejects anything that is not six digits before any network call, using the same message
        // as a server 400.
        if (!UkFormatUtils.isSixDigitNumber(emailVerifyCode)) {
            binding?.inputLayout?.isErrorEnabled = true
            binding?.inputLayout?.error = getString(R.string.text_mfa_code_incorrect)
            return
        }
        // With no email argument, nothing is sent and no loading state is shown.
        emailArg?.let { email ->
            binding?.submitButton?.showLoading()
            // toInt drops leading zeros, so "012345" is sent as 12345.
            viewModel.sendOTP(email, emailVerifyCode.toString().toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Handles a pending dismiss request from the activity
        if((requireActivity() as BasicRegisterActivity).isDismissEnabled()) {
            (requireActivity() as BasicRegisterActivity).setDismissEnabled(false)
            getNavController()?.navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.submitButton?.setOnClickListener(::onContinueClicked)

        configureToolbar()

        // Starts off because the field is empty; the text watcher turns it on once text is
        // entered.
        binding?.submitButton?.isEnabled = false

        binding?.headerText?.text =
            HtmlUtils.fromHtml(getString(R.string.verify_email_desc, emailArg))
        // expiryTime falls back to 15 when the bundle has no "expiryTime" entry.
        binding?.inputLayout?.helperText = getString(R.string.mfa_email_verify_helper_text, expiryTime)

        binding?.footerText?.apply {
            // The "open email" link is shown only when at least one mail app intent resolves.
            visibility = visibilityOf(context.getMailAppIntents().isNotEmpty())
            text = HtmlUtils.fromHtml(getString(R.string.button_open_email))
            movementMethod = me.saket.bettermovementmethod.BetterLinkMovementMethod.newInstance().apply {
                setOnLinkClickListener(::onOpenEmailLinkClicked)
            }
        }

        binding?.descriptionText?.setOnClickListener(::onResendClicked)
        binding?.searchInput?.addTextChangedListener(textWatcher)
        binding?.searchInput?.setOnEditorActionListener(::onEditorActionSubmit)

        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->

            binding?.submitButton?.hideLoading()

            // 400 means a wrong code and gets the inline error; 423 adds the account-locked
            // dialog; every other code goes to the generic response error.
            when (error.code) {
                400 -> {
                    showCodeError()
                }

                423 -> {
                    showCodeError()
                    showMessageDialog(message = getString(R.string.text_account_locked))
                }

                else -> context?.showResponseError(error)
            }
        })

        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            binding?.submitButton?.hideLoading()
            // The watcher is removed before leaving, so it no longer changes this screen's views.
            binding?.searchInput?.removeTextChangedListener(textWatcher)
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_email_verified)
        })

        // Logged each time the view is created, so returning to this screen logs the event again.
        lifecycleScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.BASIC_REGISTRATION_EMAIL_VERIFY)
        }
    }

    private fun configureToolbar() {
        getToolbar()?.updateNavigationIcon(true)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        getToolbar()?.setRootVisible(true)
    }

    private val emailArg: String?
        get() {
            return arguments?.getString("email")
        }

    private val expiryTime: Int?
        get() {
            // This is null only when the fragment has no arguments bundle at all.
            return arguments?.getInt("expiryTime", 15)
        }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        submitCode()
    }

    private fun onOpenEmailLinkClicked(
        @Suppress("UNUSED_PARAMETER") view: TextView,
        @Suppress("UNUSED_PARAMETER") link: String
    ): Boolean {
        EmailListBottomSheetDialog().show(childFragmentManager, "bs_email_list")
        // Returning true marks the link click as handled, so only the bottom sheet of mail apps
        // opens.
        return true
    }

    private fun onResendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Forwards the same email to the resend screen so it knows which address to use.
        navigate(R.id.action_resend_email, Bundle().apply {
            putString("email", emailArg)
        }, R.id.basic_register_verify_email_fragment)
    }

    private fun onEditorActionSubmit(
        @Suppress("UNUSED_PARAMETER") view: TextView,
        actionId: Int,
        @Suppress("UNUSED_PARAMETER") keyEvent: KeyEvent?
    ): Boolean {
        // Only the GO action submits; returning false for other actions leaves them to the default
        // handling.
        return if (actionId == EditorInfo.IME_ACTION_GO) {
            submitCode()
            true
        } else {
            false
        }
    }

    companion object
}
