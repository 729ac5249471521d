/*
 * Shows a navigation graph chosen by the caller through intent extras. onCreate can apply a theme,
 * then creates a NavHostFragment for the given graph id, registers its controller and merges any
 * argument bundle into the graph. Menu selections and back presses go first to the nav host's
 * first child fragment when it is a BaseFragment, and fall back to default handling otherwise. The
 * notifications item instead asks for permission and schedules a conversion reminder.
 */
package com.meldenia.prescriptions.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import binding.ContainerBinding
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.addBundleArgs
import permission.NotificationPermissionRequester

class UnauthenticatedCollapsibleModalActivity : UnauthenticatedCollapsibleModalActivityBase(), CallbackProvider {
    override val notificationPermissionRequester: NotificationPermissionRequester = NotificationPermissionRequester(this)

    private var _binding: ContainerBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)

        // A missing key still yields 0 from getInt, and that 0 is passed to setTheme. This runs
        // before setContentView so the theme applies to the inflated layout.
        intent?.extras?.getInt(EXTRA_THEME_RES_ID)?.let { setTheme(it) }

        _binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set toolbar
        val toolbarWrapper: ToolbarWrapper = ToolbarWrapper(this@UnauthenticatedCollapsibleModalActivity, binding.toolbar)
        toolbarWrapper.updateNavigationIcon(true)
        setToolbarWrapper(toolbarWrapper)
        binding.frameContainer.elevation = 0f

        // Without extras, no navigation host is created and the container stays empty.
        intent?.extras?.also { bundle ->
            val graphId = bundle.getInt(EXTRA_NAVIGATION_GRAPH)
            // fragment navigation of app
            val host = NavHostFragment.create(graphId)

            supportFragmentManager.beginTransaction()
                    .replace(ViewIds.navHostContainer, host)
                    .setPrimaryNavigationFragment(host)
                    .commit()
            // Forces the host to attach now so findNavController and its graph are usable on the
            // next lines.
            supportFragmentManager.executePendingTransactions()
            setNavController(NavHostFragment.findNavController(host))

            val graph = host.navController.graph

            // The arguments are optional; the graph is reassigned afterwards so the controller
            // uses the merged arguments.
            val bundleArgs = bundle.getBundle(EXTRA_NAVIGATION_ARGUMENTS)
            if (bundleArgs != null) {
                addBundleArgs(graph, bundleArgs)
            }

            host.navController.graph = graph
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Unlike the other cases, home does not return here and falls through to the
            // superclass result below.
            android.R.id.home -> { finishIfNotHandled()
            }
            ViewIds.actionNotifications -> {
                // The reminder is scheduled from the callback given to the permission requester,
                // not directly here.
                notificationPermissionRequester.requestNotificationPermission { ConversionReminder.scheduleConversionReminder(this) }
                return true
            }
            else -> {
                // Any other item goes first to the current BaseFragment, and to the superclass
                // only if the fragment does not claim it.
                val fragment = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)?.childFragmentManager?.fragments?.get(0)
                return if (fragment is BaseFragment && fragment.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentById(ViewIds.navHostContainer)?.childFragmentManager?.fragments?.get(0) as? BaseFragment

        // A missing fragment or a false result both fall back to the default back behaviour.
        if (currentFragment?.onBackPressed() != true)
            super.onBackPressed()
    }

    /**
     * Unlike back, home never pops the navigation stack: unless the fragment is cancelable on
     * back, the whole activity closes.
     */
    private fun finishIfNotHandled() {
        var handled = false

        val fragment = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)
        if (fragment?.childFragmentManager?.fragments?.get(0) is BaseFragment)
            handled = (fragment.childFragmentManager.fragments[0] as BaseFragment).isCancelableOnBack()

        if (!handled) finish()
    }

    companion object {
        /**
         * Key for the navigation graph resource id; onCreate reads it with getInt, so a missing
         * key gives 0.
         */
        const val EXTRA_NAVIGATION_GRAPH = "EXTRA_NAVIGATION_GRAPH"
        const val EXTRA_NAVIGATION_ARGUMENTS = "EXTRA_NAVIGATION_ARGUMENTS"
        const val EXTRA_THEME_RES_ID = "EXTRA_THEME_RES_ID"
    }

}
