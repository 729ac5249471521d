/*
 * Lets the user enter a six-digit code sent to a new email address and submit it through
 * ChangeEmailVerifyEmailViewModel. Typing toggles the continue button, and either that button or
 * the keyboard's Go action runs submitVerificationCode, which validates the code, shows loading
 * and calls sendOTP. A success event from sendResult navigates to contact details. An errorResult
 * event stops loading and shows either the inline code error or a general response error. The
 * binding exists only between onCreateView and onDestroyView, so binding_ is only read inside that
 * window.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail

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
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.fragments.bottomsheets.EmailListBottomSheetDialog
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyEmailViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.getMailAppIntents
import com.meldenia.prescriptions.utils.isSixDigitNumber
import com.meldenia.prescriptions.utils.showFragmentResponseError
import app.binding.NestedScrollFieldsBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import navigation.navController

class ChangeEmailVerifyEmailFragment : ChangeEmailVerifyEmailFragmentBase() {

   private val viewModelLazy: ChangeEmailVerifyEmailViewModel by viewModels()
   private val args: ChangeEmailVerifyEmailFragmentArgs by navArgs()
   private var binding: NestedScrollFieldsBinding? = null

   /**
    * Throws if read after onDestroyView has cleared binding. The observers are tied to
    * viewLifecycleOwner, so they stop before that happens.
    */
   private val binding_ get() = binding!!

   override fun getScreenName(): String = "Change email address - Verify new email"

   override fun getToolbarTitle(): Int? = R.string.title_change_email

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      binding = NestedScrollFieldsBinding.inflate(inflater, container, false)
      // Set up the User Interface
      binding_.verifyContinueButton.setOnClickListener(::onContinueClick)
      binding_.inputField.addTextChangedListener(object : TextWatcher {

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
         override fun afterTextChanged(s: Editable?) {}
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any non-empty text enables the button, and the format is checked only on submit, so
            // "12a" enables it but then produces the code error.
            binding_.verifyContinueButton.isEnabled = s?.isNotEmpty() ?: false
            // Hides any earlier code error as soon as the user edits the text.
            binding_.inputLayout.isErrorEnabled = false
         }
      })
      binding_.inputField.setOnEditorActionListener { view, actionId, event ->
         onEditorAction(view, actionId, event)
      }
      // Starts disabled because the watcher only runs after the first text change.
      binding_.verifyContinueButton.isEnabled = false
      // Text
      binding_.labelThree.apply {
         text = HtmlUtils.toHtml(getString(R.string.contact_details_verify_email_details_edit, args.newEmail))
         movementMethod = BetterLinkMovementMethod.linkifyHtml(this).setOnLinkClickListener { view, span ->
            onBackLinkClick(view, span)
         }
      }
      binding_.labelTwo.setOnClickListener(::onEditEmailClick)
      // Open email list dialog
      binding_.labelOne.apply {
         // Hidden when getMailAppIntents finds no app to open, so the link never opens an empty
         // list.
         visibility = if (context.getMailAppIntents().isNotEmpty()) View.VISIBLE else View.GONE
         text = HtmlUtils.toHtml(getString(R.string.button_open_email))
         val linkHandler = BetterLinkMovementMethod.newInstance()
         linkHandler.setOnLinkClickListener { view, span ->
            onOpenEmailListClick(view, span)
         }
         movementMethod = linkHandler
      }
      // Helpers
      getToolbar()?.updateNavigationIcon(true)
      return binding_.root
   }

   override fun onDestroyView() {
      super.onDestroyView()
      binding = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Observe
      viewModelLazy.sendResult.observe(viewLifecycleOwner, EventObserver {
         // Navigate to Contact details
         val action = ChangeEmailDirections.actionChangeEmailVerifyEmailFragmentToContactDetailsFragment()
         navController().navigate(action)
      })
      // Every error path must call hideLoading, or the back link stays blocked by isLoading.
      viewModelLazy.errorResult.observe(viewLifecycleOwner, EventObserver {
         // Stop loading
         binding_.verifyContinueButton.hideLoading()
         // Update the user interface
         if (it.code == 400) {
            showCodeError()
         } else {
            showFragmentResponseError(it)
         }
      })
   }

   private fun onContinueClick(view: View) {
      submitVerificationCode()
   }

   private fun submitVerificationCode() {
      // Get the value
      val code = binding_.inputField.text
      // Only text accepted by isSixDigitNumber is sent. toInt drops leading zeros, so an accepted
      // "012345" would be sent as 12345.
      if (code != null && code.isSixDigitNumber()) {
         // Show loading
         binding_.verifyContinueButton.showLoading()
         // Send the value
         viewModelLazy.sendOTP(code.toString().toInt())
      } else showCodeError()
   }

   private fun showCodeError() {
      binding_.inputLayout.isErrorEnabled = true
      binding_.inputLayout.error = getString(R.string.error_verification_code)
   }

   private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
      // Returning false for other actions leaves them to the default editor behaviour.
      if (actionId == EditorInfo.IME_ACTION_GO) {
         // Get the value
         submitVerificationCode()
         return true
      }
      return false
   }

   private fun onBackLinkClick(view: TextView, span: String): Boolean {
      // Go back unless a request is in progress
      if (!binding_.verifyContinueButton.isLoading) {
         navController().popBackStack()
      }
      return true
   }

   private fun onEditEmailClick(view: View) {
      // Passes the current new address to the entry screen.
      val action = ChangeEmailDirections.actionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment(args.newEmail)
      navController().navigate(action)
   }

   private fun onOpenEmailListClick(view: TextView, span: String): Boolean {
      // Show the email app list
      EmailListBottomSheetDialog().show(childFragmentManager, "bs_email_list")
      return true
   }
}
