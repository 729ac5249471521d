package com.meldenia.prescriptions.ui.fragments.settings.changemobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ScrollTextBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEmailNoCodeViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeMobileEmailNoCodeFragment : HiltChangeMobileEmailNoCodeFragment() {

    private val viewModel: ChangeMobileEmailNoCodeViewModel by viewModels()
    private val navArgs: ChangeMobileEmailNoCodeFragmentArgs by navArgs()
    private var binding: ScrollTextBinding? = null
    private fun getBinding() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollTextBinding.inflate(inflater, container, false).apply {
            emailChangeNoCodeResend.setOnClickListener {
                // The spinner stays until the error observer hides it; on success the screen is
                // popped instead.
                binding!!.emailChangeNoCodeResend.showLoading().also {
                    viewModel.resendCode()
                }
            }
            // The contact shown comes from the navigation arguments.
            bodyText.text = getString(StringResourceIds.noCodeMessage, navArgs.user.contact)
        }

        return requireNotNull(binding).root
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.noCodeTitle

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; getBinding throws from here until the
        // next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.success.observe(viewLifecycleOwner, EventObserver { this@ChangeMobileEmailNoCodeFragment.findNavController().popBackStack() })
        viewModel.errors.observe(viewLifecycleOwner, EventObserver { error ->
            getBinding().emailChangeNoCodeResend.hideLoading()
            showFragmentResponseError(error)
        })


    }


}
