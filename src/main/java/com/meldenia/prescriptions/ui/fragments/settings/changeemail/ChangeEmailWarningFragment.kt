/*
 * Shows a warning screen before an email change and starts that change when the user continues. On
 * Continue, the button shows a loading state and the view model receives the app's first signing
 * signature. The fragment then waits on two view model streams. A success event navigates to the
 * mobile verification screen, passing along the user from this screen's navigation arguments. An
 * error event clears the loading state and shows the error.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ImageActionBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailWarningViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.showFragmentResponseError
import androidx.navigation.fragment.NavHostFragment

class ChangeEmailWarningFragment : ChangeEmailWarningFragmentBase() {

    override fun getScreenName(): String = "Change email address - Warning"

    override fun getToolbarTitle(): Int? = StringResourceIds.changeEmailWarningScreenTitle

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var _binding: ImageActionBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding: ImageActionBinding
        get() = _binding!!

    private val viewModel: ChangeEmailWarningViewModel by viewModels()

    private val args: ChangeEmailWarningArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImageActionBinding.inflate(inflater, container, false)
        binding.subtitleText.text = getString(StringResourceIds.changeEmailWarningSubtitle)
        binding.titleText.text = getString(StringResourceIds.changeEmailWarningTitle)
        binding.settingsChangeContactDetailsContinue.setOnClickListener { onContinueClicked(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, matching
        // the window in which binding is non-null.
        viewModel.success.observe(viewLifecycleOwner, EventObserver<Unit> {
            val directions =
                ChangeEmailWarningDirections.actionChangeEmailWarningToVerifyMobileFragment(args.user)
            NavHostFragment.findNavController(this).navigate(directions)
        })
        viewModel.errors.observe(viewLifecycleOwner, EventObserver { responseError: ResponseError ->
            binding.settingsChangeContactDetailsContinue.hideLoading()
            showFragmentResponseError(this, responseError)
        })
    }

    // The app's first signing signature is sent along with the request
    private fun onContinueClicked(anchor: View) {
        binding.settingsChangeContactDetailsContinue.showLoading()
        viewModel.onContinueClicked(AppSignatureHelper.getAppSignatures(anchor.context)[0])
    }
}
