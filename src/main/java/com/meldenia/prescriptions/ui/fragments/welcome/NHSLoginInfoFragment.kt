/*
 * Shows the NHS login information step of registration with a login button, an optional inline
 * link to another route and a privacy and terms text. onViewCreated styles the status bar and
 * toolbar, applies the feature flag and wires the terms links. onResume wires the button and
 * rebuilds the inline link text. The button reaches startNhsLogin through the host activity's
 * permission request, and both it and onUseItHere tell the view model to navigate back before
 * moving on.
 */
package com.meldenia.prescriptions.ui.fragments.welcome

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.util.tealBodyLink
import com.meldenia.prescriptions.ui.view_models.register.NHSLoginInfoViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import app.binding.NhsLoginInfoBinding
import javax.inject.Inject
import menu.CardMenuProvider
import me.saket.bettermovementmethod.BetterLinkMovementMethod

@AndroidEntryPoint
class NHSLoginInfoFragment : NhsLoginInfoHiltFragment() {
    override fun getScreenName(): String = "Registration_NHS_Login_Info"

    private val viewModel: NHSLoginInfoViewModel by viewModels()

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    private var _binding: NhsLoginInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding: NhsLoginInfoBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the provider is removed with this view and added again if
        // the view is recreated.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
        _binding = NhsLoginInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding lets the views be released while the fragment itself may stay on
        // the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Because this runs in onResume, the listener and the linked text are set again on every
        // resume, each time replacing the previous values.
        binding.welcomeNhsLoginInfoLoginButton.button.setOnClickListener { view -> onInfoButtonClick(this, view) }

        // Intro text, tappable link and closing text
        val (primaryText, nhsLinkText, secondaryText) =
            listOf(
                getString(StringResourceIds.nhsLoginInfoCodesPrefix),
                getString(StringResourceIds.nhsLoginInfoCodesLink),
                getString(StringResourceIds.nhsLoginInfoCodesSuffix)
            )

        // Without a movement method the clickable part built by tealBodyLink would not react to
        // taps.
        binding.welcomeNhsLoginInfoCodesLink.movementMethod = LinkMovementMethod()
        binding.welcomeNhsLoginInfoCodesLink.text = SpannedString(
            SpannableStringBuilder().apply {
                append("$primaryText ")

                // Only the text appended inside this block gets the link styling, and onUseItHere
                // is handed over as its tap handler.
                tealBodyLink(requireContext(), this@NHSLoginInfoFragment::onUseItHere) {
                    append(nhsLinkText)
                }

                append(" $secondaryText")
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentStatusBarColor(
            this,
            ColorRes.welcomeStatusBar,
            true,
        )

        getToolbar()?.updateNavigationIcon(true)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)

        // When the NHS-login-only flag is on, the codes link is hidden and the login button is the
        // only way forward.
        binding.welcomeNhsLoginInfoCodesLink.isVisible = !featureFlagRepository.isNhsLoginOnlyEnabled()

        // Set up links
        val linkText = getString(StringResourceIds.privacyAndTermsAndConditions)
        val sequence =
            HtmlUtils.withLinkHandler(
                linkText,
            )
        // The styles come from the same sequence shown below, so onLinkClick can map a tapped link
        // string back to its URL.
        val url = HtmlUtils.getCharacterStyles(sequence)
        binding.welcomeNhsLoginInfoTerms.text = sequence

        BetterLinkMovementMethod.linkifyHtml(binding.welcomeNhsLoginInfoTerms)
            .setOnLinkClickListener { textView, link -> onLinkClick(url, sequence, this, textView, link) }
    }

    private fun onUseItHere() {
        viewModel.navigateBack()

        val bundle = Bundle()
        ActivityLauncher.prepare(requireContext(), bundle)

        navigate(
            ViewIds.actionUseItHere,
            bundle,
        )
    }

    private fun startNhsLogin() {
        viewModel.navigateBack()
        viewModel.onNHSLoginClicked()

        // If the fragment has no context any more, the view model calls above still run but no
        // activity is started.
        context?.also {
            val intent = Intent(it, NHSLoginActivity::class.java)
            ActivityLauncher.prepare(it, intent)

            startActivity(intent)
        }
    }

    companion object {
        /**
         * These companion helpers get the fragment as thisRef. The host activity must implement
         * CallbackProvider, or the cast throws ClassCastException.
         */
        private fun onInfoButtonClick(
            thisRef: NHSLoginInfoFragment,
            @Suppress("unused") view: View,
        ) {
            // The NHS login starts once the permission request has finished, whatever its result
            val callback =
                thisRef.activity as CallbackProvider
            // If notificationPermissionRequester is null, the callback never runs and the login does not start.
            callback.notificationPermissionRequester?.requestNotificationPermission {
                thisRef.startNhsLogin()
            }
        }

        private fun onLinkClick(
            spans: Array<CharacterStyle>,
            spannable: Spanned,
            thisRef: NHSLoginInfoFragment,
            @Suppress("unused")
            textView: TextView,
            link: String,
        ): Boolean {
            val url =
                HtmlUtils.findUrlFor(spans, spannable, link)
            val intent =
                Intent(thisRef.requireContext(), WebviewActivity::class.java).apply {
                    // Inside the Bundle's apply, putExtras resolves to the enclosing Intent, so
                    // the URL stored under EXTRA_LINK is added to the intent.
                    Bundle().apply {
                        putString("EXTRA_LINK", url)
                        putExtras(this)
                    }
                }

            ActivityLauncher.prepare(thisRef.requireContext(), intent)

            thisRef.startActivity(intent)

            // Returning true marks the tap as handled, so BetterLinkMovementMethod does not run
            // its default link action.
            return true
        }
    }
}
