/*
 * Lets the user resend the sign-up e-mail or go back and change the address. Both actions use the
 * "email" argument passed in by the previous screen. onViewCreated fills the caption from that
 * argument, and onResume wires the resend and change-address buttons. A resend runs the same
 * command as the e-mail entry screen and, on success, pops back to the previous destination.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.api.HttpStatusRanges
import com.meldenia.prescriptions.engine.commands.signup.TokenValidityCommand
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.show400Dialog
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.show500Dialog
import app.binding.ScrollButtonBinding2
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterEmailNoCodeFragment : RegisterEmailNoCodeFragmentBase() {
    @Inject
    lateinit var signupEmailCommand: TokenValidityCommand

    /**
     * Valid only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ScrollButtonBinding2? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollButtonBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)

        binding.registerNoCodeResend.setOnClickListener(::onResendClicked)
        binding.footerView.setOnClickListener(::onChangeEmailClicked)
    }

    private fun submitEmail() {
        // Without an "email" argument, nothing is sent and no loading state is shown.
        arguments?.getString("email")?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.registerNoCodeResend.showLoading()

                signupEmailCommand.execute(it.trim()).onSuccess {
                    getNavController()?.popBackStack()
                }.onFailure {
                    when (it) {
                        is ResponseError -> {
                            when (it.code) {
                                // The when checks its branches in order, so 423 gets the timed
                                // alert ahead of the client-error range below.
                                423 -> context?.let { c -> c.showTimedAlert() }
                                in HttpStatusRanges.clientErrorRange -> context?.let { c ->
                                    c.show400Dialog(it)
                                }
                                in HttpStatusRanges.serverErrorRange -> context?.let { c ->
                                    c.show500Dialog(it)
                                }
                            }
                        }
                    }
                }

                // Cleared after either branch, including failures that show no dialog.
                binding.registerNoCodeResend.hideLoading()
            }
        }
    }

    override fun getToolbarTitle(): Int =
        StringResourceIds.noCodeTitle

    private fun onResendClicked(button: View) {
        submitEmail()
    }

    private fun onChangeEmailClicked(view: View) {
        // Passes the current address back through the shared registration bundle so the
        // destination screen can prefill it.
        val bundle = registrationBundle

        bundle.putString("email", arguments?.getString("email"))

        navigate(
            ViewIds.registerEmailScreen,
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address fills the placeholder in the no-code message.
        binding.captionView.text = getString(StringResourceIds.noCodeMessage, arguments?.getString("email"))
    }

    companion object
}
