/*
 * Collects a UK mobile number, checks it, converts it to E.164 and sends it to one of two injected
 * commands, chosen by the "isDimec" argument; on success it navigates to the auth-code destination
 * with both forms of the number. The binding exists only between onCreateView and onDestroyView,
 * so every binding access must fall inside that window. onViewCreated wires the link labels, the
 * text watcher and the editor action, and onResume attaches the continue click listener. The
 * continue button and the keyboard Go action both end in submitPhoneNumber. That method starts the
 * SMS retriever on the host LoginActivity and then sends the request from the view lifecycle
 * scope.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.commands.signin.ClientTokenValidator
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommand
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.LoginActivity
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.isValidUkMobile
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.showResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import com.meldenia.prescriptions.utils.async.fromThrowable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PrescriptionFormBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.openapitools.client.models.TokenValidityResponse

/**
 * The fragment is its own TextWatcher, and onViewCreated registers it on the phone entry field.
 */
@AndroidEntryPoint
class LoginPhoneFragment : Hilt_LoginPhoneFragment(), TextWatcher {

    /**
     * Used only when isDimec() is true.
     */
    @Inject
    lateinit var signupMobileCommand: SignupMobileCommand

    /**
     * Used for every request when isDimec() is false.
     */
    @Inject
    lateinit var signinMobileCommand: ClientTokenValidator

    private var _binding: PrescriptionFormBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    private fun onContinueClicked(view: View) {
        submitPhoneNumber()
    }

    /**
     * If the host activity was started with is_from_register, the link hides the keyboard and
     * closes the activity instead of opening LandingActivity. return@apply leaves only the apply
     * block, so true is still returned and the movement method treats the click as handled.
     */
    private fun onSignUpLinkClicked(view: TextView, url: String): Boolean {
        context?.apply {
            if (isFromRegister()) {
                binding.root.hideSoftKeyboard()
                activity?.supportFinishAfterTransition()
                return@apply
            }

            val intent = Intent(this, LandingActivity::class.java)
            ActivityLauncher.prepare(this, intent)
            startActivityForResult(intent, 0)
        }
        return true
    }

    /**
     * Only IME_ACTION_GO submits; other actions return false so default handling still runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                submitPhoneNumber()
                true
            }
            else -> false
        }
    }

    /**
     * The url argument is ignored. Every link in the subtitle navigates to the same destination.
     */
    private fun onDimecLinkClicked(view: TextView, url: String): Boolean {
        navigate(id = R.id.launch_occupations, currentDestinationCondition = requestCode)
        return true
    }

    /**
     * Returns without sending anything if the layout has no EditText. On invalid input it shows
     * the error, which onTextChanged clears on the next edit.
     */
    private fun submitPhoneNumber() {
        val text = binding.inputLayout.editText?.text ?: return

        if (!text.isValidUkMobile()) {
            binding.inputLayout.apply {
                isErrorEnabled = true
                error = getString(R.string.login_phone_number_invalid)
            }

            return
        }

        // format the input values
        val phoneNumber = phoneNumberUtil.parse(text.toString(), "GB")
        // Parsing uses the GB region, so a national entry such as 07700 900123 becomes
        // +447700900123 here.
        val phoneNumberFormatted = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)

        (activity as LoginActivity).startSmsRetriever()

        // The raw text and the E.164 form both go to the auth-code screen.
        val bundle = Bundle().apply {
            putString("phoneNumber", text.toString())
            putString("phoneNumberFormatted", phoneNumberFormatted)
        }

        binding.continueButton.showLoading()

        val context = context ?: return

        // Because this runs in the view lifecycle scope, it is cancelled when the view is
        // destroyed, so its callbacks never read a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Taking index 0 throws if getAppSignatures returns nothing, and that would happen inside
            // the coroutine after the loading state is shown.
            val hashString = AppSignatureHelper.getAppSignatures(context)[0]
            sendRequest(
                phoneNumber = phoneNumberFormatted,
                hashString = hashString,
            ).onSuccess { response ->
                binding.continueButton.hideLoading()
                // expiryTime is added only when the response supplies it, so the next screen must
                // cope with it being absent.
                response.expiryInMins?.apply {
                    bundle.putInt("expiryTime", this.toInt())
                }
                bundle.putBoolean("isDimec", isDimec())
                navigate(
                    id = R.id.launch_auth_code,
                    bundle = bundle,
                    currentDestinationCondition = requestCode,
                )
            }.onFailure {
                binding.continueButton.hideLoading()

                val error = it.fromThrowable()
                // A 423 status gets the timed alert. Every other failure goes to the generic
                // response error display.
                if (error.code == 423) { // HTTP 423 Locked
                    context.showTimedAlert()
                } else {
                    context.showResponseError(error)
                }
            }
        }
    }

    private suspend fun sendRequest(
        phoneNumber: String,
        hashString: String,
    ): Result<TokenValidityResponse> {
        // Both branches return a Result, which lets the caller chain onSuccess and onFailure
        // whichever command runs.
        return if (!isDimec()) {
            signinMobileCommand.validateToken(phoneNumber, hashString)
        } else {
            signupMobileCommand.execute(phoneNumber, hashString)
        }
    }

    override fun isCancelableOnBack(): Boolean {
        // Outside Dimec mode, or in Dimec mode reached by redirect, back finishes the host
        // activity. In plain Dimec mode it returns false without finishing.
        return if (!isDimec() || isDimecRedirect()) {
            activity?.finish()
            true
        } else {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescriptionFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every resume, so the keyboard is shown and the click listener is set again each time
     * the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // show options' menu
        setHasOptionsMenu(true)
        // show soft keyboard
        binding.loginPhoneNumberEntry.showSoftKeyboard()
        binding.continueButton.setOnClickListener(::onContinueClicked)
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(string: CharSequence?, offset: Int, count: Int, after: Int) {}

    override fun onTextChanged(string: CharSequence?, offset: Int, before: Int, count: Int) {
        // Any non-empty text enables continue. Format checks wait until submitPhoneNumber.
        binding.continueButton.isEnabled = !string.isNullOrEmpty()
        binding.inputLayout.isErrorEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each label gets its own movement method, so the register link and the subtitle link go
        // to different handlers.
        var text = getString(R.string.login_register_button)
        var string = HtmlUtils.withLinkHandler(text)
        var movementMethod = BetterLinkMovementMethod.newInstance().apply {
            setOnLinkClickListener(::onSignUpLinkClicked)
        }

        binding.labelView.text = string
        binding.labelView.movementMethod = movementMethod
        binding.loginPhoneNumberEntry.addTextChangedListener(this)
        binding.loginPhoneNumberEntry.setOnEditorActionListener(::onEditorAction)
        binding.continueButton.isEnabled = false

        text = getString(R.string.login_phone_number_dimec)
        string = HtmlUtils.withLinkHandler(text)
        movementMethod = BetterLinkMovementMethod.newInstance().apply {
            setOnLinkClickListener(::onDimecLinkClicked)
        }

        binding.subtitleView.text = string
        binding.subtitleView.movementMethod = movementMethod
        binding.continueButton.isEnabled = false
        getToolbar()?.updateNavigationIcon(visible = true)

        val bundle = arguments
        // A "phone" argument prefills the field only if it is a valid UK mobile. A missing or
        // invalid value leaves the field empty.
        if (bundle?.getString("phone").isValidUkMobile()) {
            binding
                .inputLayout
                .editText
                ?.setText(
                    Editable.Factory.getInstance().newEditable(bundle?.getString("phone")))
        }

        // initialise the toolbar style
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)

        // configure the screen to launch dimec, is the case
        if (isDimec()) {
            // Dimec mode overrides the earlier visible navigation icon, hides both link labels and
            // shows the hint instead.
            getToolbar()?.updateNavigationIcon(visible = false)
            binding.subtitleView.visibility = View.GONE
            binding.labelView.visibility = View.GONE
            binding.hintView.visibility = View.VISIBLE
        }
    }

    private fun isDimec(): Boolean {
        // Missing arguments or a missing key both count as false.
        return arguments != null && arguments?.getBoolean("isDimec") == true
    }

    private fun isDimecRedirect(): Boolean {
        return arguments != null && arguments?.getBoolean("isDimecRedirect") == true
    }

    private fun isFromRegister(): Boolean {
        // Read from the host activity's intent, defaulting to false when there is no activity or
        // no extra.
        return activity?.intent?.getBooleanExtra("is_from_register", false) ?: false
    }

    companion object {
        /**
         * The fragment's own destination id, passed as currentDestinationCondition to both
         * navigate calls.
         */
        private val requestCode = R.id.login_phone_fragment
    }

    override fun getScreenName(): String {
        return "Sign_in_Coop_Health_phone"
    }

    /**
     * Returns false for every back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
