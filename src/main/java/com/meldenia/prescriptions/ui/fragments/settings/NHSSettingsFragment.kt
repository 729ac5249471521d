/*
 * Runs the NHS login settings screen. onCreateView inflates the binding, builds a styled warning
 * whose last line is a link to contact details, and wires the login button to ask the view model
 * for an asserted login JWT. onViewCreated observes the view model state: it shows a loader while
 * loading, starts an ACTION_VIEW activity for the returned URL once loaded, and hides the loader
 * when idle. The binding exists only between onCreateView and onDestroyView, so the delayed
 * callback reads the nullable backing field.
 */
package com.meldenia.prescriptions.ui.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.ui.util.boldestLink
import com.meldenia.prescriptions.ui.view_models.settings.NhsLoginSettingsViewModel
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.MainHandler
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoadingContentBinding
import javax.inject.Inject
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class NHSSettingsFragment : HiltNHSSettingsBase() {

    private var _binding: LoadingContentBinding? = null

    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    private val binding: LoadingContentBinding
        get() = _binding!!

    private val viewModel: NhsLoginSettingsViewModel by viewModels()

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Tied to viewLifecycleOwner, so the provider is removed with the view, and it is only
        // active while the view is at least STARTED.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
        _binding = LoadingContentBinding.inflate(inflater, container, false)

        // The order is fixed: index 0 is shown bold, indices 1 and 2 are plain lines, and index 3
        // becomes the clickable link.
        val warningTexts = listOf(
            getString(StringResourceIds.nhsWarningLine1),
            getString(StringResourceIds.nhsWarningLine2),
            getString(StringResourceIds.nhsWarningLine3),
            getString(StringResourceIds.nhsWarningLink),
        )

        with(binding.warning) {
            title.setText(getString(StringResourceIds.nhsWarningTitle))

            // Without LinkMovementMethod, clickable spans in the body would not receive taps, so
            // the link callback would never fire.
            body.movementMethod = LinkMovementMethod.getInstance()
            body.text = buildSpannedString {
                bold {
                    appendLine(warningTexts[0])
                }
                appendLine(warningTexts[1])
                appendLine(warningTexts[2])
                // The fourth string is appended inside boldestLink, with onWarningLinkClicked as
                // its click callback.
                boldestLink(
                    context = requireContext(),
                    onClick = ::onWarningLinkClicked,
                    builderAction = {
                        append(warningTexts[3])
                    },
                )
            }
        }

        binding.loginButton.setOnClickListener(
            ::onButtonClick,
        )

        // The warning is hidden while the feature flag is set
        binding.warning.root.isVisible = !featureFlagRepository.isNhsWarningHidden()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the reference stops it from holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        getToolbar()?.updateNavigationIcon(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to viewLifecycleOwner, so state updates stop once the view is destroyed and
        // binding is never read while null.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NhsLoginSettingsViewModel.ViewState.Loading -> {
                    showLoading()
                    binding.loadingView.isVisible = true
                }
                is NhsLoginSettingsViewModel.ViewState.Loaded -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.jwtUrl))
                    startActivity(intent)
                    try {
                        // Reads _binding safely, so if the view is destroyed before the delay
                        // runs, the hide does nothing instead of throwing. Any exception while
                        // scheduling is only logged.
                        MainHandler.postDelayed2(0.5) {
                            _binding?.loadingView?.isVisible = false
                        }
                    } catch (ex: Exception) {
                        Logger.log("NHSSettingsFragment", "Error hiding loader view")
                    }
                }

                NhsLoginSettingsViewModel.ViewState.Idle -> {
                    binding.loadingView.isVisible = false
                }
            }
        }

        binding.progressBar.apply {
            val circleProgressDrawable =
                CircularProgressDrawable(context).apply {
                    setColorSchemeColors(ContextCompat.getColor(binding.progressBar.context, ColorRes.loaderColor))
                    // Triples the drawable's default center radius to enlarge the spinner.
                    centerRadius *= 3f
                }
            indeterminateDrawable = circleProgressDrawable
        }
    }

    private fun onButtonClick(
        view: View,
    ) {
        requestLogin()
    }

    private fun onWarningLinkClicked() {
        val controller = NavHostFragment.findNavController(this)
        controller.navigate(
            NHSSettingsDirections.actionToContactDetails(),
        )
    }

    private fun requestLogin() {
        viewModel.getAssertedLoginJWT()
    }

    /**
     * Turns the resource ID from getToolbarTitle into text. Fragment.getString needs an attached
     * context, so this throws when the fragment is detached.
     */
    fun getToolbarTitleString(): String = getString(getToolbarTitle())

    override fun getToolbarTitle(): Int = StringResourceIds.nhsSettingsTitle
}
