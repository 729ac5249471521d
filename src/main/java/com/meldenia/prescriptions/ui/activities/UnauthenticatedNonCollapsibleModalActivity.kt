/*
 * Shows a navigation graph named by the launching intent in a modal screen, with a toolbar menu
 * inflated on top. Unlike the layout-based modal, the nav host fragment is created in code and
 * placed into a container view. onCreate applies the theme, inflates the layout and shows the
 * navigation icon. It then commits the host and reads back its graph to merge in the launch
 * arguments. Back presses, the home arrow and menu items are first offered to the container's
 * first child fragment as a BaseFragment, and fall back to the activity when it declines or is not
 * a BaseFragment.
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
import app.binding.CoordinatorBinding
import callbacks.CallbackProvider
import permission.NotificationPermissionRequester

class UnauthenticatedNonCollapsibleModalActivity : UnauthenticatedNonCollapsibleModalActivityBase(), CallbackProvider {
    /**
     * Created with the activity at construction and exposed directly as the CallbackProvider
     * property.
     */
    override val notificationPermissionRequester: NotificationPermissionRequester = NotificationPermissionRequester(this)

    private var _binding: CoordinatorBinding? = null
    private val binding get() = _binding!!

    /**
     * Unlike onBackPressed, this only asks whether the fragment is cancelable on back; a true
     * answer keeps the activity open, and anything else closes it.
     */
    private fun finishIfNoFragmentHandled() {
        val activeNavFragment = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)
        val fragmentManager = activeNavFragment?.childFragmentManager
        val activeFragment = fragmentManager?.fragments?.get(0) as? BaseFragment
        val handled = activeFragment?.isCancelableOnBack() ?: false

        if (!handled) {
            finish()
        }
    }

    /**
     * The fragment gets the first chance to consume the press; if it returns false or is absent,
     * the default back handling runs.
     */
    override fun onBackPressed() {
        val activeNavFragment = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)
        val fragmentManager = activeNavFragment?.childFragmentManager
        val activeFragment = fragmentManager?.fragments?.get(0) as? BaseFragment
        val handled = activeFragment?.onBackPressed() ?: false

        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityLauncher.prepare(this, intent)

        intent?.extras?.let {
            val theme = it.getInt("EXTRA_THEME_RES_ID")
            setTheme(theme)
        }

        _binding = CoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarWrapper(this, binding.toolbar).apply {
            updateNavigationIcon(visible = true)
            toolbarWrapper = this
        }

        intent?.extras?.let {
            val navGraphId = it.getInt("EXTRA_NAVIGATION_GRAPH")

            // The host is built from the graph id instead of from the layout, so the container has
            // to be filled by this transaction before any navigation can happen.
            val host = NavHostFragment.create(navGraphId)
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.navHostContainer, host)
                .setPrimaryNavigationFragment(host)
                .commit()

            // Ensure fragment exists before getting the nav controller
            supportFragmentManager.executePendingTransactions()
            navController = NavHostFragment.findNavController(host)

            // The graph the host already inflated is reused: the arguments are merged into it, and
            // it is assigned back so the controller holds the updated graph.
            val graph = host.navController.graph
            intent?.extras?.getBundle("EXTRA_NAVIGATION_ARGUMENTS")?.let {
                graph.addBundleArgs(it)
            }
            host.navController.graph = graph
        }
    }

    /**
     * Adds the toolbar menu resource, then returns whatever the default implementation decides
     * about showing the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.menuToolbar, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Ensure activity closes when back arrow pressed
                finishIfNoFragmentHandled()
            }
            else -> {
                // Items other than home go to the current fragment first; a true result skips the
                // default handling.
                val activeNavFragment = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)
                val fragmentManager = activeNavFragment?.childFragmentManager
                val activeFragment = fragmentManager?.fragments?.get(0) as? BaseFragment
                val handled = activeFragment?.onOptionsItemSelected(item) ?: false
                if (handled) return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object
}
