/*
 * Lets the user ask again for a sign-in code sent by text message to the phone number passed in
 * the fragment arguments, or go on to change that number. The resend button parses the number,
 * starts the activity's SMS retriever, and calls validateToken with the number in E.164 form,
 * inside a coroutine tied to the view's lifecycle. On success it navigates up; on failure it shows
 * an alert or an error. The binding exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.commands.signin.ClientTokenValidator
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommand
import com.meldenia.prescriptions.ui.activities.LoginActivity
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.showResponseError
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoginPhoneNoCodeBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginPhoneNoCodeFragment : Hilt_LoginPhoneNoCodeFragment() {

    /**
     * Null outside the view lifecycle; the binding getter throws then, so only code that runs
     * while the view exists may use it.
     */
    private var _binding: LoginPhoneNoCodeBinding? = null
    private val binding: LoginPhoneNoCodeBinding
        get() = _binding!!
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    @Inject
    lateinit var signinMobileCommand: ClientTokenValidator

    @Inject
    lateinit var signUpMobileCommand: SignupMobileCommand

    override fun getToolbarTitle(): Int? = StringResourceIds.phoneNoCodeTitle
    fun shouldShowBack() = false
    override fun onBackPressed(): Boolean = false

    private fun next() {
        val string = arguments?.getString("phoneNumber")
        val number = try {
            // GB is the region assumed when no + prefix is given: "07700 900123" parses to +44
            // 7700 900123. A missing argument becomes the text "null".
            phoneNumberUtil.parse(string.toString(), "GB")
        } catch (e: NumberParseException) {
            // An unparseable number ends the click silently: no loading state and no request.
            return
        }
        val e164 = phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)

        (activity as? LoginActivity)?.startSmsRetriever()
        context?.let { context ->
            viewLifecycleOwner.lifecycleScope.launch {
                binding.registerPhoneNoCodeResend.showLoading()
                // The first app hash is sent so the SMS can be matched by the retriever
                signinMobileCommand.validateToken(
                    e164,
                    AppSignatureHelper.getAppSignatures(context)[0]
                )
                    .onSuccess { getNavController()?.navigateUp() }
                    .onFailure {
                        val errors = ResponseErrors.fromThrowable(it)

                        // A 423 response gets the timed alert instead of the generic error
                        // message.
                        if (errors.code == 423) {
                            context.showTimedAlert()
                            return@onFailure
                        }

                        showResponseError(context, errors)
                    }
                // Reads _binding directly, so this line does not throw if the view has been torn
                // down.
                _binding?.registerPhoneNoCodeResend?.hideLoading()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginPhoneNoCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        setHasOptionsMenu(true)
        // Listeners are set on every resume, and each new one replaces the previous one.
        binding.registerPhoneNoCodeResend.setOnClickListener { next() }
        binding.registerPhoneNoCodeChangeNumber.setOnClickListener {
            navigate(ViewIds.changePhoneNumber, Bundle().apply {
                putString("phone", arguments?.getString("phoneNumber"))
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The description string is formatted with the phone number as its argument.
        binding.registerPhoneNoCodeDescription.text =
            getString(StringResourceIds.phoneNoCodeDescription, arguments?.getString("phoneNumber"))
    }

    companion object

}
