/*
 * Collects the details needed to link a GP account, keeps the continue button enabled only while
 * four watched fields are non-empty, and checks the date of birth and the surname entry when the
 * user submits. If those checks pass, it builds a SignupRequest and runs signupCommand in the
 * view's lifecycle scope. On success it hands the OTP to registrationUser and opens the OTP
 * screen; on failure it shows an error dialog. The fragment acts as the TextWatcher for all four
 * fields, so each edit clears that field's error and re-evaluates the button. The binding exists
 * only between onCreateView and onDestroyView.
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
import com.meldenia.prescriptions.engine.commands.signup.SignupCommand
import com.meldenia.prescriptions.ui.util.CoopAlertDialog
import com.meldenia.prescriptions.ui.util.PatternInputFilter
import com.meldenia.prescriptions.ui.util.TextInputLayout
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.toggleSoftKeyboard
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.binding.PrescriptionFormBinding2 as PrescriptionFormBinding
import requests.SignupRequest
import uc.a_2

class LinkageInputFragment : LinkageInputFragmentBase(), TextWatcher {
	/**
	 * Set in onCreateView and cleared in onDestroyView; requireBinding throws a
	 * NullPointerException if used outside that window.
	 */
	private var binding: PrescriptionFormBinding? = null
	/**
	 * Must be assigned before confirmDetails runs, because reading a lateinit property before
	 * assignment throws.
	 */
	lateinit var signupCommand: SignupCommand

	private val requireBinding: PrescriptionFormBinding
		get() = binding!!

	override fun getScreenName(): String = "Connecting GP surgery - Step 2"

	override fun beforeTextChanged(
		charSequence: CharSequence?,
		i: Int,
		i2: Int,
		i3: Int
	) {
	}

	override fun onTextChanged(
		charSequence: CharSequence?,
		i: Int,
		i2: Int,
		i3: Int
	) {
	}

	/**
	 * Finds the edited field by comparing hash codes with each field's editable text, and the
	 * first matching branch wins. If nothing matches, tv stays null and only the button state is
	 * refreshed.
	 */
	override fun afterTextChanged(editable: Editable?) {
		var tv: TextInputLayout? = null
		when (editable.hashCode()) {
			requireBinding.phoneInput.editableText.hashCode() -> {
				tv = requireBinding.phoneLayout
			}

			requireBinding.nameInput.editableText.hashCode() -> {
				tv = requireBinding.nameLayout
			}

			requireBinding.registerLinkageInputSurnameEntry.editableText.hashCode() -> {
				// Maps the surname entry to noteLayout, the same layout validateFields marks with
				// the surname error.
				tv = requireBinding.noteLayout
			}

			requireBinding.registerLinkageInputDobEntry.editableText.hashCode() -> {
				// Maps the date entry to emailLayout, the layout validateFields marks with the
				// date errors.
				tv = requireBinding.emailLayout
			}
		}
		tv?.setErrorEnabled(false)
		updateContinueEnabled()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = PrescriptionFormBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		this.binding = null
	}

	override fun onPause() {
		super.onPause()
		view?.let { hideSoftKeyboard(it) }
	}

	override fun onResume() {
		super.onResume()
		getToolbar()?.let {
			it.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
			it.setRootVisible(true)
			it.updateNavigationIcon(true)
		}
		// Focuses the surname entry on every resume.
		toggleSoftKeyboard(requireBinding.registerLinkageInputSurnameEntry)
		// Recomputed on resume because field contents may have been restored while the fragment
		// was away.
		updateContinueEnabled()
		// Tapping the title opens the NHS number screen, popping back to destinationId.
		requireBinding.title.setOnClickListener {
			navigate(
				id = R.id.navigation_register_nhs_number,
				popTo = destinationId
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireBinding.phoneInput.addTextChangedListener(this)
		requireBinding.nameInput.addTextChangedListener(this)
		requireBinding.registerLinkageInputSurnameEntry.addTextChangedListener(this)
		requireBinding.registerLinkageInputDobEntry.addTextChangedListener(this)
		// Replaces any existing filters on the field. The pattern allows up to 16 characters drawn
		// from letters, digits and the listed symbols.
		requireBinding.phoneInput.apply { filters = arrayOf(PatternInputFilter(alphanumericPattern)) }
		requireBinding.nameInput.apply { filters = arrayOf(PatternInputFilter(numericPattern)) }
		// Length is limited by a watcher set to 256 rather than by an input filter.
		requireBinding.registerLinkageInputSurnameEntry.apply { addTextChangedListener(MaxLengthWatcher(requireBinding.registerLinkageInputSurnameEntry, 256)) }
		// The GO action on nameInput submits just like the continue button. Returning false lets
		// the system handle every other action.
		requireBinding.nameInput.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_GO) {
				confirmDetails()
				return@setOnEditorActionListener true
			}
			return@setOnEditorActionListener false
		}
		requireBinding.continueButton.setOnClickListener {
			confirmDetails()
		}

		// The mask's shape matches the dd/MM/yyyy pattern parsed later, and its callback only
		// refreshes the continue button.
		a_2.I.c(requireBinding.registerLinkageInputDobEntry, "[00]{/}[00]{/}[0000]", object :
			a_2.b_2 {
			override fun a(complete: Boolean, extractedValue: String, formattedValue: String) {
				updateContinueEnabled()
			}
		})
	}

	// Returns true when at least one field was marked with an error
	private fun validateFields(): Boolean {
		// Holds the first layout marked with an error; only whether it is null matters to the
		// caller.
		var v: View? = null

		val inputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
		var date: LocalDate? = null

		try {
			// Any parse failure leaves date null; for example, empty text throws a
			// DateTimeParseException, which is a DateTimeException.
			date = LocalDate.parse(requireBinding.registerLinkageInputDobEntry.text, inputFormatter)
		} catch (e: DateTimeException) {
		}


		// Despite the variable's name, this is the surname entry's text, checked with isValidName.
		val phone = requireBinding.registerLinkageInputSurnameEntry.text.toString()

		// isAfter is strict, so today's date passes and tomorrow's gets the in-future message.
		when {
			(date == null || date.isAfter(LocalDate.now())) -> {
				if (date == null) {
					requireBinding.emailLayout.error = this.getString(R.string.register_linkage_input_dob_invalid)
				} else {
					requireBinding.emailLayout.error = this.getString(R.string.register_linkage_input_dob_in_future)
				}
				requireBinding.emailLayout.isErrorEnabled = true
				v = requireBinding.emailLayout
			}
		}

		// Runs even when the date failed, so both errors can show at once; v then keeps the date
		// layout.
		if (!InputValidator.isValidName(phone)) {
			requireBinding.noteLayout.error = this.getString(R.string.register_linkage_input_surname_invalid)
			requireBinding.noteLayout.isErrorEnabled = true
			if (v == null)
				v = requireBinding.noteLayout
		}

		return (v != null)
	}
	/**
	 * Proceeds only when validateFields reports no errors. The date is parsed again because
	 * validateFields does not return it, and `date ?: return` exits silently if parsing failed.
	 */
	private fun confirmDetails() {
		// get the filled fields
		if (!validateFields()) {
			val inputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
			var date: LocalDate? = null
			try {
				date = LocalDate.parse(requireBinding.registerLinkageInputDobEntry.text, inputFormatter)
			} catch (e: DateTimeException) {
			}
			// postcode comes from addressInput, which areFieldsFilled does not check, so it can be
			// empty.
			val signupRequest = SignupRequest(
				gp_id = requireBinding.phoneInput.text.toString(),
				account_number = requireBinding.nameInput.text.toString(),
				postcode = requireBinding.addressInput.text.toString(),
				dob = date ?: return,
				phone_number = requireBinding.registerLinkageInputSurnameEntry.text.toString()
			)
			// The coroutine is cancelled when the view is destroyed; the button shows loading
			// until the response is handled.
			viewLifecycleOwner.lifecycleScope.launch{
				requireBinding.continueButton.showLoading()
				val signupResponse = signupCommand.execute(signupRequest)
				if(signupResponse.isSuccess) {
					view?.let { hideSoftKeyboard(it) }
					// Because isSuccess is true here, getOrThrow returns the value instead of
					// throwing.
					registrationUser?.onOtpReceived(signupResponse.getOrThrow().gpAccountOtp)
					navigate(id = R.id.navigation_register_connect_gp_otp, bundle = registrationBundle)
				}

				// A Result holds either a value or an exception, so exactly one of the two
				// branches runs.
				if(signupResponse.exceptionOrNull()!=null){
					view?.let { hideSoftKeyboard(it) }
					showErrorDialog()
				}
				requireBinding.continueButton.hideLoading()
			}
		}
	}

	/**
	 * Returns false at the first empty field, so all four must hold text to enable continue.
	 */
	private fun areFieldsFilled(): Boolean {
		if (this.requireBinding.phoneInput.text?.toString().isNullOrEmpty())
			return false
		if (this.requireBinding.nameInput.text?.toString().isNullOrEmpty())
			return false
		if (this.requireBinding.registerLinkageInputDobEntry.text?.toString().isNullOrEmpty())
			return false
		return !this.requireBinding.registerLinkageInputSurnameEntry.text?.toString().isNullOrEmpty()
	}

	private fun updateContinueEnabled() {
		this.requireBinding.continueButton.isEnabled = areFieldsFilled()
	}
	/**
	 * Does nothing when the fragment has no context.
	 */
	private fun showErrorDialog(){
		context?.let {
			CoopAlertDialog(it)
				.setIcon(R.drawable.ic_troll_error).setTitle(getString(R.string.signup_error_title)).setMessage(getString(R.string.signup_error_message))
				.applyPositiveButton(getString(R.string.signup_error_button), isBold = true, onClick = { iDialog, _ ->
					iDialog?.dismiss()
				}).show()
		}
	}
	companion object {
		/**
		 * Both patterns can be read from anywhere but reassigned only inside the companion; they
		 * allow 0–16 and 0–12 characters.
		 */
		var alphanumericPattern: Pattern = Pattern.compile("[a-zA-Z0-9!@#\$%^&*(),.?\":{}|<>\\\\\\/]{0,16}")
			private set
		var numericPattern: Pattern = Pattern.compile("[0-9]{0,12}")
			private set
		/**
		 * Used as popTo when the title is tapped.
		 */
		private val destinationId = R.id.navigation_register_connect_online_info
	}
}
