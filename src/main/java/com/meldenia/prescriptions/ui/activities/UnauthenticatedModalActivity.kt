/*
 * Hosts a navigation graph named by the launching intent in a modal screen, and routes back
 * presses and toolbar items to the graph's current fragment before falling back to the activity.
 * onCreate must run first: it inflates the layout, sets up the toolbar, and inflates the graph,
 * merging any supplied argument bundle into it. The back, home and menu handlers each look up the
 * nav host by its view id and take its first child fragment as a BaseFragment. When no such
 * fragment is found, they treat the event as unhandled.
 */
package com.meldenia.prescriptions.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import callbacks.CallbackProvider
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.addBundleArgs
import com.meldenia.prescriptions.utils.setDefaultStatusBarColor
import com.meldenia.prescriptions.utils.setStatusBarTransparent
import app.binding.ContainerBinding2
import permission.NotificationPermissionRequester

class UnauthenticatedModalActivity : UnauthenticatedModalActivityBase(), CallbackProvider {

    /**
     * Set only in onCreate; binding dereferences it with !!, so binding may only be read after the
     * layout is inflated.
     */
    private var _binding: ContainerBinding2? = null
    private val binding get() = _binding!!

    /**
     * The getter reads the field declared below each time it is called, not during initialization,
     * so the declaration order here does not matter.
     */
    override val notificationPermissionRequester: NotificationPermissionRequester
        get() = notificationRequester

    private val notificationRequester = NotificationPermissionRequester(this)

    /**
     * The activity stays open only if the current fragment reports itself cancelable on back; with
     * no BaseFragment found, handled is false and the activity finishes.
     */
    private fun finishIfNoFragmentHandled() {
        val activeNavFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment)
        val fragmentManager = activeNavFragment?.childFragmentManager
        val activeFragment = fragmentManager?.fragments?.get(0) as? BaseFragment
        val handled = activeFragment?.isCancelableOnBack() ?: false

        if (!handled) {
            finish()
        }
    }

    override fun onBackPressed() {
        val activeNavFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment)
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

        // A missing intent or extra yields false, which selects the transparent status bar here
        // and the regular nav icon below.
        val whiteStatusBar = intent?.extras?.getBoolean("EXTRA_WHITE_STATUS_BAR", false) ?: false
        if (whiteStatusBar) {
            setDefaultStatusBarColor()
        } else {
            setStatusBarTransparent(this)
        }

        intent?.extras?.let {
            val theme = it.getInt("EXTRA_THEME_RES_ID")
            setTheme(theme)
        }

        _binding = ContainerBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        val iconId = if (whiteStatusBar) DrawableIds.navIconLight else DrawableIds.navIcon
        ToolbarWrapper(this, binding.toolbar).apply {
            setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
            updateNavigationIcon(visible = true, iconRes = iconId)
            toolbarWrapper = this
        }

        intent?.extras?.let {
            val navGraphId = it.getInt("EXTRA_NAVIGATION_GRAPH")
            // The host comes from the inflated layout, but its graph is inflated by hand so the
            // launch arguments can be merged in before the controller receives it.
            val host = supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
            navController = host.navController

            navController?.let { controller ->
                val inflater = controller.navInflater
                val graph = inflater.inflate(navGraphId)
                intent?.extras?.getBundle("EXTRA_NAVIGATION_ARGUMENTS")?.let {
                    graph.addBundleArgs(it)
                }
                controller.graph = graph
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Ensure activity closes when back arrow pressed
                finishIfNoFragmentHandled()
            }
            // This item goes to the OnBackPressedDispatcher rather than through the fragment
            // lookup used for the other items.
            ViewIds.backButton -> {
                onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Other items are offered to the current fragment first; only when it returns
                // false does the activity's default handling run.
                val activeNavFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment)
                val fragmentManager = activeNavFragment?.childFragmentManager
                val activeFragment = fragmentManager?.fragments?.get(0) as? BaseFragment
                val handled = activeFragment?.onOptionsItemSelected(item) ?: false
                if (handled) return true
            }
        }

        // The home and back-button branches also reach here, so their result is whatever the
        // default handling returns.
        return super.onOptionsItemSelected(item)
    }

    companion object
}
