/*
 * Shows the user that a code was sent to the new mobile number and lets them ask for it to be sent
 * again. A resend click puts the button into a loading state and passes the number from the
 * navigation arguments, along with the app signature, to the view model. An error result stops the
 * loading and shows the error; a unit result pops this screen off the back stack. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ChangeMobileMobileNoCodeBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileMobileNoCodeViewModel
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import androidx.navigation.fragment.NavHostFragment

class ChangeMobileMobileNoCodeFragment : BindingFragment() {
    private var _binding: ChangeMobileMobileNoCodeBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: ChangeMobileMobileNoCodeViewModel by viewModels()
    private val navArgs: ChangeMobileMobileNoCodeFragmentArgs by navArgs()

    override fun getToolbarTitle(): Int? = StringResourceIds.changeMobileNumberTitle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChangeMobileMobileNoCodeBinding.inflate(inflater, container, false)

        binding.settingsChangeEmailPhoneNoCodeDescription.text =
            getString(StringResourceIds.codeSentToNumber, navArgs.newNumber)
        binding.settingsChangeEmailPhoneNoCodeResend.setOnClickListener {
            binding.settingsChangeEmailPhoneNoCodeResend.showLoading()
            viewModel.resendCode(
                navArgs.newNumber,
                AppSignatureHelper.getAppSignatures(requireContext())[0]
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to destroyed views; the observers below use
        // viewLifecycleOwner for the same lifetime.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        getToolbar()?.updateNavigationIcon(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorResult.observe(viewLifecycleOwner, EventObserver {
            // Loading is hidden only here; on success the screen is left instead.
            binding.settingsChangeEmailPhoneNoCodeResend.hideLoading()
            showFragmentResponseError(it)
        })
        viewModel.unitResult.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).popBackStack()
        })
    }
}
