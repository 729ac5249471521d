/*
 * Shows a warning screen before the mobile number is changed, with a continue button that asks the
 * view model to go ahead. While the request runs the button shows a loading state. A success event
 * moves on to email verification, carrying the user from this screen's navigation arguments. An
 * error event restores the button and shows the response error. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ImageActionBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberWarningViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError

class ChangeMobileWarningFragment : WarningFragmentBase() {

    private val viewModel: ChangeMobileNumberWarningViewModel by viewModels()
    private val args: ChangeMobileWarningFragmentArgs by navArgs()

    private var _binding: ImageActionBinding? = null

    /**
     * Throws if read outside the view lifecycle, so observers are tied to viewLifecycleOwner,
     * which stops them before the binding is cleared.
     */
    private val binding get() = _binding!!

    override fun getToolbarTitle(): Int? = R.string.change_mobile_warning_toolbar_title

    fun hasNavigationIcon() = false

    override fun getScreenName() = "Change mobile number - Warning"

    override fun onBackPressed() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = ImageActionBinding.inflate(inflater, container, false)

        binding.apply {
            subtitleText.text = getString(R.string.change_mobile_warning_message)
            titleText.text = getString(R.string.change_mobile_warning_title)

            settingsChangeContactDetailsContinue.setOnClickListener {
                onContinueClick(it)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference to the destroyed views is dropped
        // here.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.unitResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ChangeMobileWarningFragmentDirections.actionChangeMobileWarningFragmentToVerifyEmailFragment(args.user)
            )
        })

        viewModel.errorResult.observe(viewLifecycleOwner, EventObserver {
            // Ending the loading state lets the user press continue again to retry.
            binding.settingsChangeContactDetailsContinue.hideLoading()
            showFragmentResponseError(it)
        })
    }

    private fun onContinueClick(view: View) {
        view.run {
            // Nothing here resets loading on success, because the screen navigates away.
            binding.settingsChangeContactDetailsContinue.showLoading()
            viewModel.onContinueClicked()
        }
    }
}
