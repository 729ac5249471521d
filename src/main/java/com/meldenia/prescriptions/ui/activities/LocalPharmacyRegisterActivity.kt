/*
 * Hosts the local pharmacy registration flow in a nav host, passing the launching intent's extras
 * as the graph's start arguments. On create it styles the toolbar, reuses a restored
 * NavHostFragment or commits a new one, and flushes the transaction so the controller exists
 * before the graph is set. Toolbar up and system back first ask the host's first child fragment,
 * then fall back to the nav controller or the base class, hiding the soft keyboard before leaving.
 * The help item may ask for notification permission first when the view model reports a logged-in
 * user.
 */
package com.meldenia.prescriptions.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import callbacks.CallbackProvider
import com.meldenia.prescriptions.R
import app.binding.LocalPharmacyRegisterBinding
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.register.LocalPharmacyRegisterViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import permission.NotificationPermissionRequester

class LocalPharmacyRegisterActivity : LocalPharmacyRegisterActivityBase(),
    CallbackProvider {

    /**
     * Created at construction with this activity and exposed through the
     * notificationPermissionRequester override.
     */
    private val helpController = NotificationPermissionRequester(this)
    private val viewModel: LocalPharmacyRegisterViewModel by viewModels()

    private var _binding: LocalPharmacyRegisterBinding? = null
    private val binding: LocalPharmacyRegisterBinding
        get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any layout, to pair with ActivityLauncher.prepare on the launching
        // side.
        ActivityLauncher.prepare(this, intent)
        // Read before the graph exists and passed unchanged to setGraph; null means the start
        // destination gets no arguments.
        val args = intent.extras
        _binding = LocalPharmacyRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarWrapper = ToolbarWrapper(
            this,
            binding.toolbar
        )
        toolbarWrapper.setStyle(ToolbarWrapper.Style.BLACK_ON_TRANSPARENT)
        toolbarWrapper.updateNavigationIcon(true)
        setToolbarWrapper(toolbarWrapper)

        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)

        // After a configuration change the fragment manager restores the host, so a new one is
        // created and committed only when none is found.
        val restoredHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val navHostFragment = restoredHost ?: NavHostFragment()
        if (restoredHost == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.nav_host_fragment, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
        // Runs the commit now, so the navController read on the next line belongs to an attached
        // host.
        supportFragmentManager.executePendingTransactions()
        val navController = navHostFragment.navController
        setNavController(navController)
        val graph = navController.navInflater.inflate(R.navigation.local_pharmacy_register_nav_graph)
        navController.setGraph(graph, args)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            handleBackNavigation()
            true
        }
        R.id.action_help -> {
            onHelpClicked()
            // The help action is handled here and still passed on to the base class.
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun handleBackNavigation() {

        // Only the first child fragment of the host is checked; if it is a BaseFragment that
        // cancels on back, up navigation ends here.
        val nestedNavController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.get(
                0
            ) as? BaseFragment)
        if (nestedNavController?.isCancelableOnBack() == true) return
        val navController = navController
        // Finishes only when the controller exists and navigateUp() returns false; otherwise the activity
        // stays open.
        if (navController?.navigateUp() != false) return
        // Reached only when navigateUp returned false, so the keyboard is hidden before the
        // activity finishes.
        window?.decorView?.let { hideSoftKeyboard(it) }
        finish()
    }

    override fun onBackPressed() {
        val nestedNavController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.get(
                0
            ) as? BaseFragment)
        // The fragment is asked first; true means it consumed back, and neither the keyboard nor
        // the activity is touched.
        if (nestedNavController?.onBackPressed() == true) return
        window?.decorView?.let { hideSoftKeyboard(it) }
        super.onBackPressed()

    }

    private fun onHelpClicked() {
        hideSoftKeyboard(binding.root)
        // Logged-in users get the notification permission request first, with the help centre
        // opened from its callback; others open it directly.
        if (viewModel.isLoggedIn) {
            notificationPermissionRequester.requestNotificationPermission {
                intercomApi.openHelpCenter()
            }
        } else {
            intercomApi.openHelpCenter()
        }
    }

    override val notificationPermissionRequester: NotificationPermissionRequester get() = helpController
}
