package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.api.HttpStatusRanges
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommand
import com.meldenia.prescriptions.ui.activities.RegisterActivity
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.show400Dialog
import com.meldenia.prescriptions.utils.show500Dialog
import com.meldenia.prescriptions.utils.showTimedAlert
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.binding.FragmentRegisterMobileNoCodeBinding

class RegisterMobileNoCodeFragment : RegisterMobileNoCodeFragmentBase() {

    private var _binding: FragmentRegisterMobileNoCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    lateinit var signupMobileCommand: SignupMobileCommand

    override fun getToolbarTitle(): Int = StringResourceIds.registerTitle

    private fun requestCode() {
        val msisdn = try {
            // A missing argument becomes the text "null", which fails to parse; any unparseable
            // number returns without sending a request or showing feedback. Numbers without a
            // country code are read as GB.
            phoneNumberUtil.parse(arguments?.getString("phoneNumber").toString(), "GB")
        } catch (e: NumberParseException) {
            return
        }
        val e164FormattedNumber = phoneNumberUtil.format(msisdn, PhoneNumberUtil.PhoneNumberFormat.E164)

        (activity as? RegisterActivity)?.startSmsRetriever()

        context?.let { context ->
            lifecycleScope.launchWhenStarted {
                binding.registerPhoneNoCodeResend.showLoading()

                // Only the first hash is sent; an empty list throws here.
                val hash = AppSignatureHelper.getAppSignatures(context)
                signupMobileCommand.execute(
                    e164FormattedNumber,
                    hash[0]
                ).onSuccess {
                    navController?.navigateUp()
                }.onFailure { failure ->
                    if (failure is ResponseError) {
                        when (failure.code) {
                            // A when takes the first matching branch, so 423 gets the locked
                            // dialog even if the client-error range also covers it.
                            423 -> {
                                context.showTimedAlert()
                            }
                            in HttpStatusRanges.clientErrorRange -> {
                                context.show400Dialog(failure)
                            }
                            in HttpStatusRanges.serverErrorRange -> {
                                context.show500Dialog(failure)
                            }
                        }
                        // Only a ResponseError leaves the screen; other failures keep the user
                        // here.
                        navController?.navigateUp()
                    }
                }
                binding.registerPhoneNoCodeResend.hideLoading()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterMobileNoCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.supportingTextTv.text = getString(StringResourceIds.registerMobileNoCodeSupportingText, arguments?.getString("phoneNumber"))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onResume() {
        super.onResume()

        setHasOptionsMenu(true)

        toolbar?.updateNavigationIcon(true)

        // Reassigned on every resume; each call replaces the previous listener, so clicks never
        // stack.
        binding.registerPhoneNoCodeResend.setOnClickListener { requestCode() }
        binding.continueBtn.setOnClickListener {
            otpListener?.phoneNumber = arguments?.getString("phoneNumber")
            navigate(ViewIds.actionRegisterMobileNoCodeContinue, getNavigationBundle())
        }
    }

    companion object
}
