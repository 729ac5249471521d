/*
 * Runs a login screen that takes an email address, passes it to LoginEmailViewModel and reacts to
 * the states the view model emits. onViewCreated sets up the state observer, the text watcher, the
 * keyboard action handler and two link handlers, and it can prefill the field from the arguments.
 * The Continue button and the keyboard send action both go through submitEmail. A Sent state moves
 * on to the email-sent destination, carrying the email and an optional expiry. The binding exists
 * only between onCreateView and onDestroyView, so every handler here relies on the view being
 * alive.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.binding.PrescriptionFormBinding3
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.login.LoginEmailViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.show500Dialog
import com.meldenia.prescriptions.utils.showResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import me.saket.bettermovementmethod.BetterLinkMovementMethod

@AndroidEntryPoint
class LoginEmailFragment : Hilt_LoginEmailFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy.
     */
    private var _binding: PrescriptionFormBinding3? = null
    private val viewModelDelegate = viewModels<LoginEmailViewModel>()

    override fun getScreenName(): String = "Sign_in_Coop_Health_email"

    private val viewModel: LoginEmailViewModel
        get() = viewModelDelegate.value

    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so the back,
     * keyboard and watcher handlers must only run while the view exists.
     */
    private val binding: PrescriptionFormBinding3
        get() = _binding!!

    /**
     * Is false when the fragment has no activity or the extra is missing; onSignUpLinkClicked uses
     * it to choose between finishing and launching LandingActivity.
     */
    private val isFromRegister: Boolean
        get() = activity?.intent?.getBooleanExtra("is_from_register", false) ?: false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only this screen's menu remains.
        menu.clear()
        inflater.inflate(MenuResources.loginEmailMenu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescriptionFormBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun isCancelableOnBack(): Boolean {
        // Both back hooks hide the keyboard and then return false to the base class.
        hideSoftKeyboard(binding.dimecLoginEmailEntry)
        return false
    }

    override fun onBackPressed(): Boolean {
        hideSoftKeyboard(binding.dimecLoginEmailEntry)
        return false
    }

    override fun onResume() {
        super.onResume()
        // These steps run again on every resume; setting the click listener again replaces the old
        // one rather than adding a second.
        setHasOptionsMenu(true)
        getToolbar()?.updateNavigationIcon(true)
        showSoftKeyboard(binding.dimecLoginEmailEntry)
        binding.dimecLoginEmailButton.setOnClickListener(::onContinueClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every state except Loading hides the button's loading indicator, so the button never
        // stays busy after an outcome.
        viewModel.state.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                is LoginEmailViewModel.UiState.Loading -> binding.dimecLoginEmailButton.showLoading()
                is LoginEmailViewModel.UiState.Error -> {
                    binding.dimecLoginEmailButton.hideLoading()
                    when (state) {
                        is LoginEmailViewModel.UiState.Error.InvalidEmail ->
                            binding.emailLayout.apply {
                                isErrorEnabled = true
                                error = getString(StringResourceIds.valid_email_address)
                            }
                        is LoginEmailViewModel.UiState.Error.ServerError -> {
                            // HTTP 423 (Locked) gets the default error dialog
                            if (state.error.code == 423) {
                                context?.show500Dialog()
                            } else {
                                context?.showResponseError(state.error)
                            }
                        }
                    }
                }
                is LoginEmailViewModel.UiState.Sent -> {
                    binding.dimecLoginEmailButton.hideLoading()
                    val bundle = createBundle().apply {
                        // The expiry key is added only when the state carries a value, so the
                        // destination may receive just the email.
                        state.expiryInMins?.toInt()?.let { putInt("expiryTime", it) }
                        putString("email", state.email)
                    }
                    navigate(ViewIds.emailSentDestination, bundle, POP_UP_TO_ID)
                }
            }
        })

        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)

        binding.dimecLoginEmailEntry.apply {
            addTextChangedListener(createTextWatcher())

            setOnEditorActionListener { textView, actionId, keyEvent ->
                onEditorAction(textView, actionId, keyEvent)
            }
        }

        // The button stays disabled until the text watcher sees non-empty text.
        binding.dimecLoginEmailButton.isEnabled = false

        binding.titleText.run {
            text = HtmlUtils.withLinkHandler(
                getString(StringResourceIds.dimec_login_email_desc2)
            )
            movementMethod = BetterLinkMovementMethod.newInstance().apply {
                setOnLinkClickListener { view, url -> onDescriptionLinkClicked(view, url) }
            }
        }

        binding.messageText.run {
            text = HtmlUtils.withLinkHandler(
                getString(StringResourceIds.dimec_login_email_signup)
            )
            movementMethod = BetterLinkMovementMethod.newInstance().apply {
                setOnLinkClickListener { view, url -> onSignUpLinkClicked(view, url) }
            }
        }

        // Prefill the field with a valid e-mail passed in the arguments
        if (InputValidator.isValidEmail(arguments?.getString("email") ?: "")) {
            // Clearing and appending counts as text changes, so the watcher enables the button and
            // clears any error; a missing or invalid email leaves the field as it is.
            binding.emailLayout.editText?.text?.apply {
                clear()
                append(arguments?.getString("email"))
            }
        }
    }

    private fun onContinueClicked(view: View) {
        submitEmail()
    }

    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the send action submits and returns true to consume the event; any other action
        // returns false so the default handling still runs.
        return when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                submitEmail()
                true
            }
            else -> false
        }
    }

    /**
     * The clicked url is ignored: every link in this text goes to the same destination, and true
     * marks the click as handled.
     */
    private fun onDescriptionLinkClicked(view: TextView, url: String): Boolean {
        navigate(ViewIds.descriptionLinkDestination, null, POP_UP_TO_ID)
        return true
    }

    private fun onSignUpLinkClicked(view: TextView, url: String): Boolean {
        // With no context nothing happens, but the click is still reported as handled.
        context?.let { context ->
            if (isFromRegister) {
                hideSoftKeyboard(binding.root)
                // When the user arrived from registration, finishing the activity returns them
                // there instead of opening a new landing screen.
                activity?.supportFinishAfterTransition()
            } else {
                val intent = Intent(context, LandingActivity::class.java)
                ActivityLauncher.prepare(context, intent)
                // Launches LandingActivity with request code 0.
                startActivityForResult(intent, 0)
            }
        }
        return true
    }

    private fun submitEmail() {
        val email = binding.emailLayout.editText?.text ?: return
        viewModel.sendEmail(email.trim().toString())
    }

    private fun createTextWatcher(): TextWatcher = object : TextWatcher {
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The button is enabled whenever the field is not empty, so whitespace alone enables
            // it; submitEmail trims before sending.
            binding.dimecLoginEmailButton.isEnabled = (s?.isNotEmpty() == true)
            // Any edit removes the error shown by an earlier InvalidEmail state.
            binding.emailLayout.isErrorEnabled = false
        }

        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit
    }

    companion object {
        /**
         * Passed as the third argument of navigate by both the Sent state and the description
         * link.
         */
        private val POP_UP_TO_ID = ViewIds.popUpToDestination
    }
}
