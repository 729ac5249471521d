/*
 * Looks up a local pharmacy from a five-character code entered by the user, using
 * LookupPharmacyCommand, and routes on the result. The continue button is enabled only at exactly
 * five characters, and either the button or the keyboard Go action submits the code. A code passed
 * in as the "ODS_CODE" intent extra is filled in and submitted automatically, flagged as
 * auto-captured. A found pharmacy navigates onward. A null result or a 404 opens the cannot-match
 * screen, except that an auto-captured null result restarts the app at the splash screen.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.commands.pharmacy.LookupPharmacyCommand
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import com.meldenia.prescriptions.ui.activities.splash.startSplashFromFragment
import com.meldenia.prescriptions.ui.util.PatternInputFilter
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.consumeIntentExtra
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.toggleSoftKeyboard
import app.binding.FormWithInputBinding
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import java.util.regex.Pattern
import javax.inject.Inject

class RegisterVerifyLocalPharmacyFragment :
    RegisterVerifyLocalPharmacyFragmentBase(),
    TextWatcher {
	
	@Inject
	lateinit var getPharmacyCommand: LookupPharmacyCommand
	
	private var _binding: FormWithInputBinding? = null
	// This property is only valid between onCreateView and onDestroyView.
	private val binding get() = _binding!!
	
	override fun getScreenName(): String = "Add Your Local Pharmacy"
	override fun getToolbarTitle(): Int? = StringResourceIds.verifyLocalPharmacyTitle
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = FormWithInputBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		clearViewCache()
	}
	
	/**
	 * The click listener is set again on each resume and reads the entry text at click time; a
	 * null text skips the submission.
	 */
	override fun onResume() {
		super.onResume()
		binding.registerVerifyLocalPharmacyEntry.toggleSoftKeyboard()
		
		getToolbar()?.setRootVisible(true)
		getToolbar()?.updateNavigationIcon(visible = false)
		
		binding.verifyLocalPharmacyContinueButton.setOnClickListener {
			binding.registerVerifyLocalPharmacyEntry.text?.toString()?.let { submitOdsCode(it) }
		}
	}
	
	private val viewsById: MutableMap<Int, View?> = mutableMapOf()
	
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	
	/**
	 * Any edit clears a shown error. The button is enabled only at length five, for example "AB12"
	 * leaves it disabled and "AB12C" enables it.
	 */
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		binding.verifyLocalPharmacyContinueButton.isEnabled = s != null && s.length == 5
		binding.inputLayout.isErrorEnabled = false
	}
	
	override fun afterTextChanged(editable: Editable?) {}
	
	override fun clearViewCache() = viewsById.clear()
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		binding.registerVerifyLocalPharmacyEntry.addTextChangedListener(this)
		binding.registerVerifyLocalPharmacyEntry.addTextChangedListener(
			MaxLengthWatcher(binding.registerVerifyLocalPharmacyEntry, 5)
		)
		
		// The pattern matches only runs of ASCII letters and digits and is handed to
		// PatternInputFilter, while MaxLengthWatcher above is given the same limit of five used in
		// onTextChanged.
		val pattern = Pattern.compile("[a-zA-Z0-9]*")
		binding.registerVerifyLocalPharmacyEntry.filters = arrayOf(PatternInputFilter(pattern))
		
		binding.registerVerifyLocalPharmacyEntry.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_GO) {
				// The Go action submits whatever text is present and does not apply the
				// five-character rule used for the button.
				val value = binding.inputLayout.editText?.text.toString()
				submitOdsCode(value)
				true
			} else false
		}
		// The button stays disabled until onTextChanged sees five characters.
		binding.verifyLocalPharmacyContinueButton.isEnabled = false
		
		binding.title.setOnClickListener {
			// noCodeExit is a suspend function, so it runs in the fragment's lifecycle scope.
			lifecycleScope.launch { noCodeExit() }
		}
		
		// If an ODS code was passed in, use it as a starting point
		consumeIntentExtra("ODS_CODE") { bundle: Bundle?, key: String -> bundle?.getString(key) }
			?.let { odsCode ->
				lifecycleScope.launch {
					analyticsProvider.log(LogEventData.LogEvent.STORE_ACT_START_WITH_ODS)
				}
				// Setting the text fires onTextChanged, so a five-character code also enables the
				// button before submission.
				binding.registerVerifyLocalPharmacyEntry.setText(odsCode)
				submitOdsCode(odsCode, true)
			}
	}
	
	/**
	 * Logs the no-code event, hides the keyboard, finishes the hosting activity and then starts
	 * the splash screen with no argument.
	 */
	private suspend fun noCodeExit() {
		
		analyticsProvider.log(LogEventData.LogEvent.STORE_ACT_NO_ODS)
		
		view?.hideSoftKeyboard()
		activity?.finish()
		startSplashFromFragment(null)
	}
	
	private suspend fun showCannotMatchCode(autoCaptured: Boolean) {
		if (autoCaptured) {
			analyticsProvider.log(LogEventData.LogEvent.STORE_ACT_ODS_NOT_FOUND)
		}
		navigate(ViewIds.actionCannotMatchCode, Bundle())
	}
	
	private fun submitOdsCode(odsCode: String, autoCaptured: Boolean = false) {
		
		// This runs in the view's lifecycle scope, so the lookup is tied to the current view. The
		// loading state stays on the button until the success or failure handling has run.
		viewLifecycleOwner.lifecycleScope.launch {
			binding.verifyLocalPharmacyContinueButton.showLoading()
			
			getPharmacyCommand.execute(odsCode, isEpsRequest = true)
				.onSuccess { lookup ->
					if (lookup == null) {
						if (autoCaptured) {
							// Restart the app from the splash screen
							context?.let { ctx ->
								val intent = Intent(ctx, SplashActivity::class.java)
								// finishAffinity closes this task's activities, so the new splash
								// activity becomes the restart point.
								ActivityLauncher.prepare(ctx, intent)
								startActivity(intent)
								activity?.finishAffinity()
							}
						} else {
							showCannotMatchCode(autoCaptured)
						}
					} else {
						if (autoCaptured) {
							analyticsProvider.log(LogEventData.LogEvent.STORE_ACT_ODS_FOUND)
						} else {
							analyticsProvider.log(LogEventData.LogEvent.STORE_ACT_ODS_START)
						}
						navigate(
							ViewIds.actionPharmacyFound,
							Bundle().apply {
								// The destination receives the pharmacy under "pharmacy" and the
								// capture flag under "auto_capture".
								putSerializable("pharmacy", lookup.pharmacy)
								putBoolean("auto_capture", autoCaptured)
							},
						)
					}
				}
				.onFailure { error ->
					when (error) {
						is ResponseError -> {
							// Only ResponseError failures are handled here. A 404 is treated like
							// a null lookup, other codes show the shared error display, and any
							// other failure type produces no message.
							when (error.code) {
								404 -> showCannotMatchCode(autoCaptured)
								else -> showFragmentResponseError(error)
							}
						}
					}
				}
			
			binding.verifyLocalPharmacyContinueButton.hideLoading()
		}
	}
	
	companion object
}
