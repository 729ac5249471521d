/*
 * Hosts a modal screen whose navigation graph is picked by the launching intent. onCreate reads a
 * graph resource id and an optional nested argument bundle from the extras. It installs them on
 * the NavHostFragment already in the layout. It also serves a NotificationPermissionRequester
 * through CallbackProvider. System back and the toolbar back item first let the visible fragment
 * consume the press, the home item lets it block up-navigation, and the close item pops to the
 * graph's start destination.
 */
package com.meldenia.prescriptions.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.addBundleArgs
import com.meldenia.prescriptions.utils.enableEdgeToEdge
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import app.binding.ContainerBinding2
import permission.NotificationPermissionRequester
import callbacks.CallbackProvider

class ModalActivity : ModalActivityBase(), CallbackProvider {

    /**
     * Always returns the single requester created with the activity.
     */
    override val notificationPermissionRequester: NotificationPermissionRequester
        get() = dispatcher

    private var _binding: ContainerBinding2? = null
    private val binding: ContainerBinding2
        get() = _binding!!
    /**
     * Built during construction, before onCreate runs, with this activity passed in.
     */
    private val dispatcher: NotificationPermissionRequester = NotificationPermissionRequester(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        // Edge-to-edge is turned on before the content view is set.
        enableEdgeToEdge(this)
        _binding = ContainerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarWrapper = ToolbarWrapper(this, binding.toolbar)
            .apply { updateNavigationIcon(true) }
        this.setToolbarWrapper(toolbarWrapper)

        // Without extras, all of the graph setup below is skipped.
        val extras = intent?.extras
        if (extras != null) {
            val navigationGraph: Int = extras.getInt(EXTRA_NAVIGATION_GRAPH)

            // This nav host comes from the layout, so no fragment transaction is needed here. The
            // cast throws if that container holds another fragment type.
            val navHost: NavHostFragment = supportFragmentManager
                .findFragmentById(ViewIds.navHost) as NavHostFragment

            navController = navHost.navController

            navController?.let { controller ->
                controller.graph = controller.navInflater
                    .inflate(navigationGraph)
                    .also { navGraph ->
                        val navigationArguments = intent?.extras?.getBundle(
                            EXTRA_NAVIGATION_ARGUMENTS
                        )
                        if (navigationArguments != null) {
                            addBundleArgs(
                                navGraph,
                                navigationArguments
                            )
                        }
                    }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.modalMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleNavigateUp()
                return true
            }
            // Shares the path used by the system back button.
            ViewIds.backButton -> {
                handleBackPress()
            }
            ViewIds.closeButton -> {
                // Keeps the start destination and removes everything above it.
                navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Default back handling runs only when the first fragment in the nav host does not return
     * true. That includes the case where no BaseFragment is found there.
     */
    private fun handleBackPress() {
        val currentFragment = supportFragmentManager
            .findFragmentById(ViewIds.navHost)
            ?.childFragmentManager
            ?.fragments
            ?.get(0) as? BaseFragment

        if (currentFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }

    }

    /**
     * Same rule as back, but for the up arrow. A fragment that reports it is cancelable on back
     * blocks up-navigation, and when navigateUp finds nothing left, the keyboard is hidden and the
     * activity finishes.
     */
    private fun handleNavigateUp() {
        val currentFragment = supportFragmentManager
            .findFragmentById(ViewIds.navHost)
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

    companion object {

        /**
         * Private to the companion, so only code in this class can refer to these extra keys by
         * name.
         */
        private const val EXTRA_NAVIGATION_GRAPH = "EXTRA_NAVIGATION_GRAPH"
        private const val EXTRA_NAVIGATION_ARGUMENTS = "EXTRA_NAVIGATION_ARGUMENTS"

    }

}
