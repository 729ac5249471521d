/*
 * Collects the e-mail address for the sign-up flow. The view is inflated in onCreateView, wired up
 * in onViewCreated and onResume, and released in onDestroyView. Typing enables the submit button,
 * and either that button or the keyboard's send action runs submitEmail. submitEmail checks the
 * trimmed text, sends it through the injected command and, on success, stores it in the shared
 * registration bundle and user before moving to the no-code screen. Tapping a link in the terms
 * text opens it in WebviewActivity, and back navigation finishes the hosting activity.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.api.HttpStatusRanges
import com.meldenia.prescriptions.engine.commands.signup.TokenValidityCommand
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.setFragmentHomeButtonVisible
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import com.meldenia.prescriptions.utils.show400Dialog
import com.meldenia.prescriptions.utils.show500Dialog
import com.meldenia.prescriptions.utils.toggleSoftKeyboard
import app.binding.NestedScrollFormBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.openapitools.client.models.LogEventData

/**
 * Registration step that asks for the user's e-mail address.
 */
class RegisterEmailFragment : RegisterEmailFragmentBase(), TextWatcher {
    @Inject
    lateinit var signupEmailCommand: TokenValidityCommand

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; the binding getter
     * below throws if it is read outside that window.
     */
    private var _binding: NestedScrollFormBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NestedScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.LINKAGE_KEY_START)
        }

        // Prefills the field only when the "email" argument passes validation, so a missing or
        // malformed value leaves the field as it was; the append fires onTextChanged, which
        // enables the submit button.
        if (InputValidator.isValidEmail(arguments?.getString("email") ?: "")) {
            binding.inputLayout.editText?.text?.run {
                clear()
                append(arguments?.getString("email"))
            }
        }

        setFragmentHomeButtonVisible(true)
        setHasOptionsMenu(true)

        toggleSoftKeyboard(binding.registerUpdateEmailEntry)

        val barColor = ColorRes.barBackground
        setFragmentNavigationBarColor(this, barColor, true)
        setFragmentStatusBarColor(this, barColor, true)

        binding.registerUpdateEmailButton.setOnClickListener(::onSubmitClicked)

        val unparsedTermsText = getString(StringResourceIds.termsAndPrivacyPolicy)
        val parsedTerms = HtmlUtils.withLinkHandler(unparsedTermsText)
        // The styles are read from the same Spanned that titleText shows, so onTermsLinkClicked
        // can map a tapped link's text back to its URL.
        val characterStyles = HtmlUtils.getCharacterStyles(parsedTerms)
        binding.titleText.text = parsedTerms

        // Sends link taps to onTermsLinkClicked, passing along the styles and text built on this
        // resume.
        BetterLinkMovementMethod
            .linkifyHtml(binding.titleText)
            .setOnLinkClickListener { view, textToFind ->
                onTermsLinkClicked(characterStyles, parsedTerms, view, textToFind)
            }
    }

    private fun submitEmail() {
        val editable = binding.inputLayout.editText?.text ?: return
        if (!InputValidator.isValidEmail(editable.toString().trim())) {
            // The error stays visible until the next edit, because onTextChanged turns it off.
            binding.inputLayout.isErrorEnabled = true
            binding.inputLayout.error = getString(StringResourceIds.invalidEmailError)
            return
        }

        // Launched in the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.registerUpdateEmailButton.showLoading()

            analyticsProvider.log(LogEventData.LogEvent.LINKAGE_KEY_START)

            signupEmailCommand.execute(editable.trim().toString()).onSuccess {
                // Stores the e-mail and the server's expiry minutes in the shared registration
                // state for the next screen; if registrationUser is null, only the bundle gets the
                // address.
                val bundle = registrationBundle
                bundle.putString("email", editable.trim().toString())
                registrationUser?.expiryInMins = it.expiryInMins
                registrationUser?.email = editable.toString().trim()

                navigate(
                    ViewIds.emailNoCodeScreen,
                    bundle
                )
            }.onFailure {
                // Only a ResponseError whose code falls in the client or server error range shows
                // a dialog; any other failure leaves the screen unchanged.
                when (it) {
                    is ResponseError -> {
                        when (it.code) {
                            in HttpStatusRanges.clientErrorRange -> context?.let { c ->
                                c.show400Dialog(it)
                            }
                            in HttpStatusRanges.serverErrorRange -> context?.let { c ->
                                c.show500Dialog(it)
                            }
                        }
                    }
                }
            }

            // Runs after whichever branch ran, so the loading state is cleared after both success
            // and failure.
            binding.registerUpdateEmailButton.hideLoading()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClicked(button: View) {
        submitEmail()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onTermsLinkClicked(
        characterStyles: Array<CharacterStyle>,
        parsedTerms: Spanned,
        view: TextView,
        textToFind: String,
    ): Boolean {
        // Looks up the URL for the tapped text, then hands it to WebviewActivity under the
        // "EXTRA_LINK" key; returning true marks the click as handled.
        val url = HtmlUtils.findUrlFor(characterStyles, parsedTerms, textToFind)

        val intent = Intent(requireContext(), WebviewActivity::class.java)
        intent.putExtras(Bundle().apply { putString("EXTRA_LINK", url) })
        ActivityLauncher.prepare(requireContext(), intent)
        startActivity(intent)
        return true
    }

    override fun getScreenName(): String =
        "Connecting GP surgery - Step 3"

    /**
     * Both this and onBackPressed hide the keyboard, finish the hosting activity and return true.
     */
    override fun isCancelableOnBack(): Boolean {
        hideSoftKeyboard(binding.registerUpdateEmailEntry)
        activity?.finish()
        return true
    }

    override fun onBackPressed(): Boolean {
        hideSoftKeyboard(binding.registerUpdateEmailEntry)
        activity?.finish()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)

        binding.registerUpdateEmailEntry.addTextChangedListener(this)
        binding.registerUpdateEmailEntry.setOnEditorActionListener(::onEditorAction)

        // The button starts disabled, because onViewCreated runs before onResume. onTextChanged
        // enables it as soon as the field holds a character, and that includes the prefill.
        binding.registerUpdateEmailButton.isEnabled = false
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's send action submits and is consumed; any other action returns false,
        // so default handling continues.
        return when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                submitEmail()
                true
            }
            else -> false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any non-empty text, even spaces alone, enables the button, since full validation waits
        // for submitEmail. Every edit also hides the current error.
        binding.registerUpdateEmailButton.isEnabled = s?.isNotEmpty() == true
        binding.inputLayout.isErrorEnabled = false
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object
}
