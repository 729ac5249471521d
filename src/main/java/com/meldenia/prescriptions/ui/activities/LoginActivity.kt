/*
 * Hosts the login flow. onCreate inflates the container layout and styles the toolbar. It then
 * attaches a new NavHostFragment and installs the login graph, passing the launching intent's
 * extras along with it. When the intent carries the isDimec flag, it navigates through the
 * redirect action at once and caches an AWAITING_PHONE login state. Toolbar items go to helpers
 * that consult the fragment shown in the nav host before navigating up, popping to the start
 * destination or finishing. startSmsRetriever is public and only logs its outcome.
 */
package com.meldenia.prescriptions.ui.activities

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.model.cache.LoginState
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.logTag
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.addBundleArgs
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.binding.ContainerBinding

class LoginActivity : LoginActivityBase() {

    private var _binding: ContainerBinding? = null
    /**
     * Non-null view of _binding; the !! throws if this is read before onCreate assigns it.
     */
    private val binding: ContainerBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        _binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbarWrapper = ToolbarWrapper(this, binding.toolbar)
            .apply {
                setStyle(ToolbarWrapper.Style.BLACK_ON_TRANSPARENT)
                updateNavigationIcon(true)
            }
        this.setToolbarWrapper(toolbarWrapper)

        // The nav host is created in code, not declared in the layout, so it has to be committed
        // and attached before its controller can be read below.
        val navHost = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.navHostContainer, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commit()

        // Runs the commit synchronously; otherwise navHost would not yet be attached in this call,
        // and looking up its navController or giving it a graph would fail.
        supportFragmentManager.executePendingTransactions()

        navController = NavHostFragment.findNavController(navHost)
        // The inflated graph is handed to addBundleArgs with every intent extra before it is
        // assigned, so the graph is complete by the time the controller starts its start
        // destination.
        navHost.navController.graph = navHost.navController.navInflater.inflate(NavGraphRes.loginGraph).apply {
            intent?.extras?.let { addBundleArgs(this, it) }
        }

        // Must follow the graph assignment, since navigating needs a graph. The bundle sets both
        // isDimec and isDimecRedirect and forwards the dimec_user parcelable, which is null when
        // the intent lacks it.
        if (hasDimecExtra()) {
            Bundle().apply {
                putBoolean("isDimec", true)
                putBoolean("isDimecRedirect", true)
                putParcelable("dimec_user", intent?.getParcelableExtra("dimec_user"))
            }.let { bundle ->
                navController?.navigate(ViewIds.dimecRedirectAction, bundle)
            }
            // This activity writes the cached login state only in this branch.
            CacheManager.instance.put(LoginState(LoginState.State.AWAITING_PHONE))
        }

        // Passing false requests a dark-icon-free status bar, so the light-status-bar bit is
        // cleared.
        applySystemUiFlags(ContextCompat.getColor(this, ColorRes.statusBar), false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.authMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true here keeps the up arrow away from the superclass.
            android.R.id.home -> {
                handleNavigateUp()
                return true
            }
            ViewIds.closeButton -> {
                onActionItemSelected()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Resets the flow: hides the keyboard, pops every entry above the start destination while
     * keeping it, then tells the first fragment in the nav host that its screen is ready.
     */
    private fun onActionItemSelected() {
        hideSoftKeyboard(binding.root)
        navController?.let { it.popBackStack(it.graph.startDestinationId, false) }

        val navHost = supportFragmentManager
            .findFragmentById(ViewIds.navHostContainer)
            ?.childFragmentManager
            ?.fragments
            ?.get(0) as? BaseFragment

        navHost?.onScreenReady()

    }

    /**
     * Lets the visible fragment veto up-navigation. When navigateUp returns false, because nothing
     * is left to go up to, the keyboard is hidden and the activity closes. A null navController
     * does neither, since null == false is false.
     */
    private fun handleNavigateUp() {
        val currentFragment = supportFragmentManager
            .findFragmentById(ViewIds.navHostContainer)
            ?.childFragmentManager
            ?.fragments
            ?.get(0) as? BaseFragment

        if (currentFragment?.isCancelableOnBack() == true) {
            return
        }

        if (navController?.navigateUp() == false) {
            window?.decorView?.let(::hideSoftKeyboard)
            finish()
        }
    }

    /**
     * Starts from the current visibility flags so unrelated bits survive. On API 26+ it always
     * sets a white navigation bar with dark icons. On API 23+ it applies statusBarColor and sets
     * or clears the light-status-bar bit.
     */
    private fun applySystemUiFlags(
        statusBarColor: Int,
        lightStatusBar: Boolean
    ) {
        var flags = window.decorView.systemUiVisibility

        val canSetNavigationBarColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        val canSetLightStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        if (canSetNavigationBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

            window.navigationBarColor = Color.WHITE
        }

        if (canSetLightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Example: flags 0x2010 (light status 0x2000 plus light navigation 0x10) becomes
            // 0x2010 % 0x2000 = 0x0010 on the clearing path.
            flags = if (lightStatusBar) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // keeps only the flags below the light status bar bit
                flags % View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            window.statusBarColor = statusBarColor
        }

        // Written back once, so both flag changes take effect together.
        window.decorView.systemUiVisibility = flags

    }

    private fun hasDimecExtra(): Boolean {
        // An absent extra counts as false.
        return intent.getBooleanExtra("isDimec", false)
    }

    /**
     * Starts the Play services SMS Retriever for this activity. Success and failure are only
     * logged, and no retrieved message is read here.
     */
    fun startSmsRetriever() {
        SmsRetriever.getClient(this)
            .startSmsRetriever()
            .addOnSuccessListener {
                Logger.log(this.logTag(), "Listening for SMS")
            }
            .addOnFailureListener {
                Logger.log(this.logTag(), "Failed to get SMS")
            }
    }

    companion object

}
