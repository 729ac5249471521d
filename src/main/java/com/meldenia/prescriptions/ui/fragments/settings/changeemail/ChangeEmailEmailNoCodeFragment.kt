/*
 * Shows a message built from the new email address, passed in as a navigation argument, with a
 * button that asks for the code to be resent. Pressing the button shows a loading state and calls
 * the view model. A success event pops this screen off the back stack, and an error event ends the
 * loading and shows the error. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.util.LoadableButton
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEmailNoCodeViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.showFragmentResponseError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScrollTextBinding
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class ChangeEmailEmailNoCodeFragment :
    HiltChangeEmailEmailNoCodeBase() {
  private var _binding: ScrollTextBinding? = null

  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  private val viewModel: ChangeEmailEmailNoCodeViewModel by viewModels()
  private val args: ChangeEmailEmailNoCodeArgs by navArgs()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = ScrollTextBinding.inflate(inflater, container, false)

    binding.bodyText.text =
        getString(StringResourceIds.changeEmailNoCodeMessage, args.newEmail)

    binding.emailChangeNoCodeResend.setOnClickListener { onResendClicked(it) }

    getToolbar()?.updateNavigationIcon(true)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped so the fragment does not keep the destroyed view hierarchy alive.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Tying both observers to viewLifecycleOwner stops delivery once the view is gone, so they
    // never read a cleared binding.
    viewModel.resendResult.observe(
        viewLifecycleOwner,
        EventObserver<Unit> {
          NavHostFragment.findNavController(this).popBackStack()
        }
    )

    viewModel.errorResult.observe(
        viewLifecycleOwner,
        EventObserver<ResponseError> {
          // Ends the loading state started in onResendClicked, so the user can press the button
          // again.
          binding.emailChangeNoCodeResend.hideLoading()
          showFragmentResponseError(it)
        }
    )
  }

  private fun onResendClicked(@Suppress("UNUSED_PARAMETER") v: View) {
    binding.emailChangeNoCodeResend.showLoading()
    viewModel.resendCode(args.newEmail)
  }

  override fun getToolbarTitle(): Int? = StringResourceIds.changeEmailNoCodeTitle
}
