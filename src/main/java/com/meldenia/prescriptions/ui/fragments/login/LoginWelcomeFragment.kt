/*
 * Builds the sign-in welcome screen with a code sign-in button, a register hyperlink and an NHS
 * login button. The code button's visibility is decided once per view in onViewCreated, from the
 * feature flag. Toolbar style, click listeners and the register link are set in onResume, so they
 * are applied again whenever the screen returns to the foreground. The binding exists only between
 * onCreateView and onDestroyView. Register opens a modal activity on the register navigation
 * graph, unless the host activity was opened from registration, in which case it just closes; back
 * also closes the host activity.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.ActionPanelBinding
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.ui.activities.UnauthenticatedModalActivity
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.saket.bettermovementmethod.BetterLinkMovementMethod

@AndroidEntryPoint
class LoginWelcomeFragment : LoginWelcomeBaseFragment() {

    //region Binding
    private var _binding: ActionPanelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: ActionPanelBinding
        get() = _binding!!
    //endregion

    //region Fields
    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository
    //endregion

    override fun getScreenName(): String = "Sign_in"

    override fun getToolbarTitle(): Int? = null

    //region Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActionPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled.
        return when (item.itemId) {
            else -> true
        }
    }

    override fun onResume() {
        super.onResume()

        getToolbar()?.updateNavigationIcon(true)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        getToolbar()?.setRootVisible(true)

        // Resuming again replaces these listeners rather than stacking them.
        binding.loginWelcomeSignIn.setOnClickListener(::onSignInClick)

        // Hyperlink for register
        val linkRegister =
            HtmlUtils.withLinkHandler(getString(StringResourceIds.login_welcome_register))
        binding.loginWelcomeRegister.text = linkRegister

        // Makes the HTML links clickable and sends their clicks to onRegisterLinkClick.
        BetterLinkMovementMethod.linkifyHtml(binding.loginWelcomeRegister)
            .setOnLinkClickListener(::onRegisterLinkClick)

        binding.nhsLoginButton.button
            .setOnClickListener(::onNhsLoginClick)

        view?.apply {
            hideSoftKeyboard(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val signInCodeButton: View = binding.loginWelcomeSignIn
        // For example, when isNhsLoginOnlyEnabled returns true, isVisible becomes false and the
        // code sign-in button is hidden, which leaves only the NHS login route.
        signInCodeButton.isVisible = !featureFlagRepository.isNhsLoginOnlyEnabled()
        setHasOptionsMenu(true)
    }
    //endregion

    override fun isCancelableOnBack(): Boolean {
        // Back finishes the whole host activity and returns true to mark the event handled.
        activity?.finishAfterTransition()
        return true
    }

    override fun onBackPressed(): Boolean {
        activity?.finishAfterTransition()
        return true
    }

    //region Helpers
    private fun onSignInClick(view: View) {
        navigate(ViewIds.action_sign_in)
    }

    private fun onRegisterLinkClick(view: TextView, url: String): Boolean {
        // A detached fragment consumes the click without acting.
        if (context == null) {
            return true
        }

        // When the host was launched with is_from_register set, the activity is closed instead of
        // opening another register modal.
        if (isFromRegister()) {
            activity?.supportFinishAfterTransition()
            return true
        }

        requireContext().also {
            PreferenceUtils.setShouldShowNhsLoginContinue(it, true)
        }

        val intent = Intent(requireActivity(), UnauthenticatedModalActivity::class.java)
            .apply {
                putExtra(
                    "EXTRA_NAVIGATION_GRAPH",
                    NavGraphRes.nav_graph_register
                )
                putExtra(
                    "EXTRA_THEME_RES_ID",
                    AppConstants.modal_theme,
                )
            }

        requireActivity()
            .also {
                ActivityLauncher.prepare(
                    it,
                    intent,
                )
            }

        // ActivityLauncher.prepare has been called with this same intent before it is started.
        startActivity(intent)
        return true
    }

    private fun onNhsLoginClick(view: View) {
        // Returns without launching if the fragment is detached; otherwise it starts NHS login for
        // a result with request code 0 and is_login set to true.
        val activity = activity ?: return
        val intent = Intent(activity, NHSLoginActivity::class.java)
        intent.putExtra("is_login", true)
        ActivityLauncher.prepare(activity, intent)
        startActivityForResult(intent, 0)
    }

    /**
     * A missing activity, a missing extra or an absent flag all yield false.
     */
    private fun isFromRegister(): Boolean =
        activity
            ?.intent
            ?.getBooleanExtra(
                "is_from_register",
                false
            )
            ?: false
    //endregion

}
