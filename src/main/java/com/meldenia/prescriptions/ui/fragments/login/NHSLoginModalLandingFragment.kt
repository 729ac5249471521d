/*
 * Presents the NHS login landing screen with an NHS login button and a sign-in hyperlink. Choosing
 * the landing menu item runs onScreenReady again, which logs the screen name each time. onResume
 * requests the options menu, colours both system bars with the landing colour and rebuilds the
 * hyperlink, while the button listener is set once per view in onViewCreated. The sign-in link
 * clears the session when isAwaitingPhone is true and then opens LoginActivity. The NHS button
 * sets the continue preference before opening NHS login.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ScrollContentBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.api.SessionStore
import com.meldenia.prescriptions.ui.activities.LoginActivity
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.isAwaitingPhone
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.saket.bettermovementmethod.BetterLinkMovementMethod

@AndroidEntryPoint
class NHSLoginModalLandingFragment : NHSLoginModalLandingBaseFragment() {

    //region Binding
    private var _binding: ScrollContentBinding? = null
    private val binding: ScrollContentBinding
        get() = _binding!!
    //endregion

    //region Fields
    @Inject
    lateinit var sessionRepository: SessionStore
    //endregion

    override fun onScreenReady() {
        // Every call logs the screen, including the calls made from the landing menu item.
        super.onScreenReady()
        // intercomAPI is inherited from the base fragment.
        intercomAPI.logScreen(getScreenName())
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.nhs_login_landing_title

    //region Fragment
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuResources.nhs_login_landing_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The landing item logs the screen again; every item, matched or not, is reported as
            // handled.
            ViewIds.landing_menu_item -> {
                onScreenReady()
                true
            }
            else -> true
        }
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)

        val colour = ColorRes.landing_system_bars
        // Both bars get the same landing colour on every resume.
        setFragmentStatusBarColor(this, colour, true)
        setFragmentNavigationBarColor(this, colour, true)

        getToolbar()?.updateNavigationIcon(false)

        // Hyperlink for login
        val linkLogin = HtmlUtils.withLinkHandler(getString(StringResourceIds.sign_in_text))
        binding.signInLink.text = linkLogin

        // Link clicks are routed to onLoginLinkClick.
        BetterLinkMovementMethod.linkifyHtml(binding.signInLink)
            .setOnLinkClickListener(::onLoginLinkClick)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nhsLoginButton.button
            .setOnClickListener(::onNhsLoginClick)
    }
    //endregion

    //region Helpers

    private fun onLoginLinkClick(view: TextView, url: String): Boolean {
        // A detached fragment consumes the click without acting; the method always returns true.
        val activity = activity ?: return true

        // When isAwaitingPhone is true, the stored session is cleared before the login screen
        // starts.
        if (isAwaitingPhone()) {
            sessionRepository.clearSession()
        }

        val intent = Intent(activity, LoginActivity::class.java)
        // The intent is prepared before it is started, as in the other launches on these screens.
        ActivityLauncher.prepare(activity, intent)
        startActivity(intent)
        return true
    }

    private fun onNhsLoginClick(view: View) {
        val context = context ?: return
        // Unlike the welcome screen's NHS button, this path sets the continue preference to true
        // before launching.
        PreferenceUtils.setShouldShowNhsLoginContinue(context, true)

        val intent = Intent(context, NHSLoginActivity::class.java)
        ActivityLauncher.prepare(context, intent)
        startActivity(intent)
    }
    //endregion
}
