/*
 * Shows a consent screen with terms text whose HTML links open in an in-app web view, a consent
 * checkbox and a continue button. The account and info texts are rebuilt from the view model's
 * userState. Tapping continue puts the button into a loading state and sends the checkbox value to
 * the view model. The view model's success event then starts the splash flow, and its error event
 * shows a response error; both clear the loading state. The binding lives from onCreateView to
 * onDestroyView, and viewModel.onViewCreated is called only after every observer is attached.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.activities.splash.startSplashFromFragment
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.login.LoginConsentViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.showFragmentResponseError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScrollFormBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import menu.CardMenuProvider

@AndroidEntryPoint
class LoginConsentFragment : Hilt_LoginConsentFragment() {

    private var binding: ScrollFormBinding? = null
    /**
     * Scoped to the fragment, so the same view model outlives view recreation.
     */
    private val viewModelLazy = viewModels<LoginConsentViewModel>()
    private val viewModel: LoginConsentViewModel
        get() = viewModelLazy.value
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun isCancelableOnBack(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollFormBinding.inflate(inflater, container, false)

        // Bound to viewLifecycleOwner, so the menu appears only while the view is at least STARTED
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        val html = HtmlUtils.withLinkHandler(getString(R.string.terms_and_conditions_and_privacy_policy))
        // The spans come from the same html that is displayed, so findUrlFor can resolve a clicked
        // url against it.
        val spans = HtmlUtils.getCharacterStyles(html)
        requireBinding.termsText.text = html
        BetterLinkMovementMethod.linkifyHtml(requireBinding.termsText).setOnLinkClickListener { textView, url ->
            val link = HtmlUtils.findUrlFor(spans, html, url)
            val intent = Intent(requireContext(), WebviewActivity::class.java)
            val extras = Bundle()
            extras.putString("EXTRA_LINK", link)
            intent.putExtras(extras)
            ActivityLauncher.prepare(requireContext(), intent)
            startActivity(intent)
            // Returning true marks the click as handled, so the link is not opened a second time
            // by default handling.
            true
        }
        // Only checking the box requests notification permission; unchecking does nothing. The
        // host must implement CallbackProvider, and a null requester skips the
        // request.
        requireBinding.consentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Request permission
                (activity as CallbackProvider).notificationPermissionRequester?.requestNotificationPermission()
            }
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed(): Boolean = true

    override fun getScreenName(): String = "Sign_in_Consents"

    override fun onResume() {
        super.onResume()
        // These run in onResume, so the toolbar is set up again each time the screen returns to
        // the foreground, for example after coming back from WebviewActivity.
        getToolbar()?.updateNavigationIcon(false)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both texts are rebuilt on every emission, although only the account line uses userState;
        // the info line comes from fixed strings.
        viewModel.userState.observe(viewLifecycleOwner) { userState ->
            requireBinding.accountText.text = buildSpannedString {
                append(getString(R.string.login_consent_account_label))
                append('\n')
                bold {
                    underline {
                        append(userState.userEmail)
                    }
                }
            }
            requireBinding.infoText.text = buildSpannedString {
                append(getString(R.string.login_consent_info_prefix) + " ")
                bold {
                    append(getString(R.string.login_consent_info_highlight))
                }
            }
        }

        // Hiding the loading state here and on success undoes the showLoading from the click
        // handler, whichever result arrives.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            requireBinding.continueButton.hideLoading()
            showFragmentResponseError(this, error)
        })

        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            requireBinding.continueButton.hideLoading()
            startSplashFromFragment(this)
        })

        requireBinding.continueButton.setOnClickListener {
            requireBinding.continueButton.showLoading()
            // The button stays in its loading state until the view model emits either success or
            // error.
            viewModel.onContinueClicked(requireBinding.consentCheckBox.isChecked)
        }

        // Called last, so that any state or events it produces reach the observers registered
        // above.
        viewModel.onViewCreated()
    }
}
