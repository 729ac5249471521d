/*
 * Hosts the landing navigation graph, building its start arguments from the launching intent and,
 * when a logout reason was passed, showing a signed-out dialog that can send the user to
 * LoginActivity. On create it inflates the layout and postpones the enter transition until the
 * first pre-draw. It then gives the nav host's controller to the base class and sets the graph
 * with an is_logout flag added to any EXTRA_NAVIGATION_ARGUMENTS bundle. It may also launch the
 * NHS login continue modal when both a stored preference and an intent flag allow it, and system
 * bar colours are applied on create and again on every resume.
 */
package com.meldenia.prescriptions.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.R
import app.binding.SingleLinearBinding
import com.meldenia.prescriptions.ui.util.CoopAlertDialog
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.addBundleArgs
import com.meldenia.prescriptions.utils.applyLightStatusBar

class LandingActivity : LandingActivityBase() {

    companion object


    /**
     * Always true, and read only through isTransitionEnabled.
     */
    private val transitionEnabled: Boolean = true
    /**
     * The base class handles back first, then this activity is finished whatever that handling
     * did.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private var _binding: SingleLinearBinding? = null
    /**
     * Non-null view of _binding, which throws if read before onCreate assigns it.
     */
    private val binding: SingleLinearBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = SingleLinearBinding.inflate(layoutInflater)
        setContentView(binding.content)

        // Held until the pre-draw listener below runs, so the entering animation starts against a
        // laid-out first frame.
        postponeEnterTransition()
        val content = window.decorView

        // Resume the postponed enter transition once the first frame is about to be drawn
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself on the first call, so the transition is started
                // once, and returning true lets that frame draw.
                content.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })
        // applyLightStatusBar is called only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this@LandingActivity.applyLightStatusBar()
        }

        // Hard cast, so onCreate throws if the layout has no fragment with this id or it is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment


        setNavController(navHostFragment.navController)

        // The safe cast yields null for a missing or differently typed extra, which means no
        // logout dialog and is_logout false.
        val logoutReason = intent.getSerializableExtra(
            "logout_reason"
        ) as? WelcomeActivity.LOGOUT_REASON

        navController?.apply {
            val graph = navInflater.inflate(R.navigation.landing_nav_graph)
            // Falls back to an empty Bundle when there is no intent, no extras or no nested
            // bundle, so is_logout can still be added.
            val args = intent?.extras?.getBundle("EXTRA_NAVIGATION_ARGUMENTS") ?: Bundle()
            args.putBoolean("is_logout", logoutReason != null)
            graph.addBundleArgs(args)
            this.graph = graph
        }


        logoutReason?.let {
            showLogoutDialog(it)
        }

        // This landing colour is replaced by colorPrimary when onResume runs after onCreate.
        applySystemBarStyle(ContextCompat.getColor(this, R.color.landing_status_bar), false)

        // Both the stored preference and the intent flag must be true; if either is false the
        // modal is not started.
        if (PreferenceUtils.getShouldShowNhsLoginContinue(this) && intent.getBooleanExtra(
                "show_nhs_login_continue", false
            )
        ) {
            val nhsLoginContinueIntent = Intent(
                this,
                UnauthenticatedModalActivity::class.java
            ).apply {
                putExtra("EXTRA_NAVIGATION_GRAPH", R.navigation.nhs_login_continue_nav_graph)
                putExtra("EXTRA_THEME_RES_ID", R.style.ModalTheme)
                putExtra("EXTRA_WHITE_STATUS_BAR", true)
            }
            // prepare is applied to the intent before startActivity, the same order
            // openLoginScreen uses.
            ActivityLauncher.prepare(this, nhsLoginContinueIntent)
            startActivity(nhsLoginContinueIntent)
        }


        // Posted to the view's queue, so has_transition is removed after the current work and
        // hasTransitionExtra reads true until then.
        content.post {
            intent.removeExtra("has_transition")
        }


    }

    /**
     * Returns true for every item, so none reaches the base class handler; only action_help
     * triggers anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            intercomApi.openHelpCenter()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        applySystemBarStyle(ContextCompat.getColor(this, R.color.colorPrimary), false)
    }

    /**
     * Reads the current decor flags, sets a white navigation bar with the light navigation flag on
     * API 26 and above, sets the status bar colour on API 23 and above, then writes the flags back
     * in one assignment.
     */
    private fun applySystemBarStyle(@ColorInt barColour: Int, lightBarContent: Boolean) {
        val useNavigationBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        val useStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        var visibility = window.decorView.systemUiVisibility
        if (useNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = Color.WHITE
            visibility = visibility.or(
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            )
        }

        if (useStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility = when {
                lightBarContent -> visibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                else -> visibility.rem(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
            window.statusBarColor = barColour
        }
        window.decorView.systemUiVisibility = visibility
    }

    /**
     * System and user logouts share content, sign-in text and a dismiss button with no icon; a
     * forgotten PIN uses its own strings, no dismiss button and an icon.
     */
    private fun showLogoutDialog(logoutReason: WelcomeActivity.LOGOUT_REASON) {
        when (logoutReason) {
            WelcomeActivity.LOGOUT_REASON.SYSTEM_TRIGGERED -> showLoggedOutDialog(
                getString(R.string.welcome_signed_out_dialog_title_system),
                getString(R.string.welcome_signed_out_dialog_content),
                getString(R.string.welcome_sign_in),
                true,
                null
            )
            WelcomeActivity.LOGOUT_REASON.USER_TRIGGERED -> showLoggedOutDialog(
                getString(R.string.welcome_signed_out_dialog_title_user),
                getString(R.string.welcome_signed_out_dialog_content),
                getString(R.string.welcome_sign_in),
                true,
                null

            )
            WelcomeActivity.LOGOUT_REASON.FORGOTTEN_PIN -> showLoggedOutDialog(
                getString(R.string.welcome_signed_out_dialog_title_forgotten_pin),
                getString(R.string.welcome_signed_out_dialog_content_forgotten_pin),
                getString(R.string.welcome_signed_out_dialog_btn_forgotten_pin),
                false,
                R.drawable.ic_lock
            )
        }
    }

    private fun showLoggedOutDialog(
        title: String,
        message: String,
        button1Text: String,
        showDismiss: Boolean,
        icon: Int?
    ) {
        // The also block calls setIcon only when icon is non-null.
        val dialog = CoopAlertDialog(this)
            .setTitle(title)
            .hideIcon()
            .setMessage(message)
            .also {
                icon?.apply {
                    it.setIcon(getDrawable(R.drawable.ic_lock))
                }
            }
        // The negative button carries the sign-in action: it dismisses the dialog, clears
        // logout_reason from the intent, then opens LoginActivity.
        dialog.applyNegativeButton(button1Text, true) { dialogInterface, which ->
            dialogInterface.dismiss()
            intent.removeExtra("logout_reason")
            openLoginScreen()
        }

        // Only reasons passed with showDismiss true get a second button that just closes the
        // dialog.
        if (showDismiss) {
            intent.removeExtra("logout_reason")
            dialog.applyPositiveButton(getString(R.string.local_pharmacy_dismiss), false) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }
        dialog.show()
    }

    private fun openLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        ActivityLauncher.prepare(this, intent)
        startActivity(intent)
    }
    /**
     * Reads true only until the task posted in onCreate removes the extra.
     */
    val hasTransitionExtra: Boolean
        get() = intent.getBooleanExtra("has_transition", false)

    val isTransitionEnabled: Boolean
        get() = transitionEnabled

}
