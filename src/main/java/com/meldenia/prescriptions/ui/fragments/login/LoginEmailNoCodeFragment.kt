package com.meldenia.prescriptions.ui.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ScrollTextButtonBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.view_models.login.LoginEmailNoCodeViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.show500Dialog
import com.meldenia.prescriptions.utils.showResponseError

class LoginEmailNoCodeFragment : Hilt_LoginEmailNoCodeFragment() {

    private var binding: ScrollTextButtonBinding? = null
    private val viewModel by viewModels<LoginEmailNoCodeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ScrollTextButtonBinding.inflate(inflater, container, false).apply {
            // Stored before the root is returned so that onViewCreated, which runs afterwards, can
            // rely on binding!!.
            this@LoginEmailNoCodeFragment.binding = this
            val email = email
            bodyText.text = getString(R.string.login_email_no_code_body, email)
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; the observers use viewLifecycleOwner, so
        // their binding!! calls only run while a view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.registerNoCodeResend.setOnClickListener { onResendClicked(it) }
        binding!!.footerText.setOnClickListener { onChangeEmailClicked(it) }

        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            // Both outcomes hide the loading state that onResendClicked showed.
            binding!!.registerNoCodeResend.hideLoading()
            navController?.navigateUp()
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            binding!!.registerNoCodeResend.hideLoading()
            // 423: account locked
            if(it.code == 423){
                context?.show500Dialog()
            }else{
                context?.showResponseError(it)
            }
        })
    }

    override fun getToolbarTitle(): Int? = R.string.login_email_no_code_title

    /**
     * Read from the arguments on every access; null when no "email" was passed.
     */
    private val email get() = arguments?.getString("email")

    private fun onResendClicked(v: View) {
        binding!!.registerNoCodeResend.showLoading()
        email?.let { viewModel.clickResendCode(it) }
    }

    private fun onChangeEmailClicked(v: View) {
        val args = Bundle().apply {
            // Forwarded under the same "email" key this screen reads.
            putString("email", email)
        }
        navigate(R.id.login_email_change, args, NAVIGATION_ORIGIN)
    }

    companion object {
        private val NAVIGATION_ORIGIN = R.id.login_email_no_code_fragment
    }

}
