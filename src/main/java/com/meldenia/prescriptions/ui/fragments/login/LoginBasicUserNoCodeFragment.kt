/*
 * Lets a user who received no emailed code ask for it again, or step back. The email comes from
 * the fragment arguments and is shown in the description text. The submit button enters a loading
 * state and asks the view model to resend the code. The view model's success and error events
 * clear that loading state, then either navigate up or show an alert. The second button enables
 * dismissal on the hosting activity and navigates up instead.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.DetailFormBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity
import com.meldenia.prescriptions.ui.view_models.login.LoginEmailNoCodeViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showTimedAlert
import com.meldenia.prescriptions.utils.showResponseError

class LoginBasicUserNoCodeFragment : Hilt_LoginBasicUserNoCodeFragment() {
    companion object {
        private fun onContinueClicked(
            it: LoginBasicUserNoCodeFragment,
            view: View
        ) {
            it.binding?.submitButton?.showLoading()
            val email = it.getEmail()
            // When there is no email argument, no resend is requested.
            if (email != null) {
                it.viewModel.clickResendCode(email)
            }
        }

        private fun onRegisterClicked(
            it: LoginBasicUserNoCodeFragment,
            view: View
        ) {
            it.binding?.submitButton?.hideLoading()
            val activity = it.requireActivity()
            (activity as BasicRegisterActivity).setDismissEnabled(true)
            it.getNavController()?.navigateUp()
        }
    }

    private var binding: DetailFormBinding? = null

    private val viewModel by viewModels<LoginEmailNoCodeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailFormBinding.inflate(inflater, container, false)
        binding?.descriptionView?.text = getString(StringResourceIds.noCodeSentToEmail, getEmail())
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.submitButton?.setOnClickListener { onContinueClicked(this, it) }
        binding?.priceView?.setOnClickListener { onRegisterClicked(this, it) }

        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            binding?.submitButton?.hideLoading()
            getNavController()?.navigateUp()
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            binding?.submitButton?.hideLoading()
            // Status 423 gets a timed alert, and every other error is shown from the response
            // itself.
            if (it.code == 423) {
                context?.showTimedAlert()
            } else {
                context?.showResponseError(it)
            }
        })
    }

    private fun getEmail(): String? = arguments?.getString("email")

}
