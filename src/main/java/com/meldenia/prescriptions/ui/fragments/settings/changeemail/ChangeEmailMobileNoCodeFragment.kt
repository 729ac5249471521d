/*
 * Shows the screen for a user whose code did not reach their mobile number, and lets them ask for
 * a resend. The resend button takes the first app signature hash and passes it to the view model.
 * Two view model streams drive the outcome: a resend result navigates back one step, and an error
 * result stops the button's loading state and shows the error.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ChangeMobileMobileNoCodeBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailMobileNoCodeViewModel
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import androidx.navigation.fragment.NavHostFragment

class ChangeEmailMobileNoCodeFragment : HiltChangeEmailMobileNoCodeBase() {
    private var binding: ChangeMobileMobileNoCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val boundBinding: ChangeMobileMobileNoCodeBinding
        get() = binding!!

    private val viewModel: ChangeEmailMobileNoCodeViewModel by viewModels()

    private val navArgs: ChangeEmailMobileNoCodeFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ChangeMobileMobileNoCodeBinding.inflate(inflater, container, false)

        // Setup description text ui
        boundBinding.descriptionText.text = getString(StringResourceIds.changeEmailMobileNoCodeDescription, navArgs.user.mobileNumber)

        // setup resend button
        boundBinding.settingsChangeEmailPhoneNoCodeResend.setOnClickListener {
            // The button keeps loading until the error observer hides it or the screen is left on
            // success.
            boundBinding.settingsChangeEmailPhoneNoCodeResend.showLoading()
            // Only the first hash from the returned list is sent.
            val hash = AppSignatureHelper.getAppSignatures(requireContext())
            viewModel.resendCode(hash[0])
        }

        getToolbar()?.updateNavigationIcon(true)

        return boundBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so these observers stop with the view and their boundBinding
        // access stays within its valid window.
        viewModel.resendResult.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).navigateUp()
        })

        viewModel.errorResult.observe(viewLifecycleOwner, EventObserver {
            boundBinding.settingsChangeEmailPhoneNoCodeResend.hideLoading()
            showFragmentResponseError(this, it)
        })
    }

    override fun getToolbarTitle(): Int? {
        return StringResourceIds.changeEmailMobileNoCodeTitle
    }
}
