/*
 * Runs a multi-step request flow inside a navigation host. onCreate finishes at once if the
 * builder has no medications and no reference. Otherwise it installs a NavHostFragment, inflates
 * the request graph, and asks the builder in a coroutine for the start destination before
 * attaching the graph and the controller. Back presses, the toolbar home button and the exit menu
 * item each check the nav host's first child fragment before popping, navigating up or finishing.
 * The navigationEnabled and menuEnabled flags are set from outside and gate back handling and the
 * exit item.
 */
package com.meldenia.prescriptions.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import binding.RequestContainerBinding
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapper
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.fragments.request.ConfirmableRequestFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.DurationFormatter
import com.meldenia.prescriptions.utils.addBundleArgs
import com.meldenia.prescriptions.utils.fluidresize.FluidContentResizer
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.setDefaultNavigationBar
import com.meldenia.prescriptions.utils.setNavigationBarColor2
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import kotlinx.coroutines.launch
import permission.NotificationPermissionRequester

class RequestActivity : RequestActivityBase(), CallbackProvider {
    override val notificationPermissionRequester: NotificationPermissionRequester = NotificationPermissionRequester(this)

    /**
     * Must be assigned before onCreate runs, because onCreate reads builder.medications and an
     * unassigned lateinit throws.
     */
    lateinit var builder: RequestBuilder

    lateinit var googlePayWrapperFactory: GooglePayWrapperFactory

    /**
     * Created on first use, for example by onActivityResult, so the factory only has to be
     * assigned by that point.
     */
    val googlePayAPI: GooglePayWrapper by lazy {
        googlePayWrapperFactory.createGooglePayWrapper(this@RequestActivity)
    }

    private var _binding: RequestContainerBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    private var navigationEnabled = true
    private var menuEnabled = true
    private var menuItem: MenuItem? = null

    /**
     * The start destination id comes from the builder's next destination; the bundle is always
     * empty, so addBundleArgs receives no arguments.
     */
    private suspend fun awaitDestination(): Pair<Int, Bundle> {
        val next = builder.getNextDestination()
        return next.labelResId() to Bundle()
    }

    /**
     * Before onCreate sets the toolbar wrapper, the null-safe call skips the icon and only the
     * flag changes.
     */
    fun setNavigationEnabled(enabled: Boolean) {
        navigationEnabled = enabled
        toolbarWrapper?.updateNavigationIcon(enabled)
    }

    /**
     * menuItem is null until onCreateOptionsMenu runs, and that method applies the stored flag
     * itself.
     */
    fun setMenuEnabled(enabled: Boolean) {
        menuEnabled = enabled
        menuItem?.setVisible(enabled)
        menuItem?.isEnabled = menuEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 100 with non-null data reaches the Google Pay wrapper; a result
            // without an intent is dropped.
            100 -> if (data != null) {
                googlePayAPI.onActivityResult(data, resultCode)
            }
        }
    }

    override fun onBackPressed() {
        // While navigation is disabled, back is swallowed completely, including the default pop or
        // finish.
        if (!navigationEnabled) return
        val currentFragment = navController?.currentDestination?.id
        if (currentFragment == ViewIds.nonCancelableDestination) return
        // The nav host's first child fragment can consume back by returning true from
        // onBackPressed.
        supportFragmentManager.findFragmentById(ViewIds.navHostContainer)?.childFragmentManager?.fragments?.get(0)?.let {
            if (it is BaseFragment && it.onBackPressed()) return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        FluidContentResizer.listen(this)
        _binding = RequestContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With nothing to request, the activity closes, and the return skips building the
        // navigation host.
        if (builder.medications.isEmpty() && builder.getReference() == null) {
            finish(); return
        }

        // fragment navigation of app
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(ViewIds.navHostContainer, host).setPrimaryNavigationFragment(host)
            .commit()
        // Runs the commit now so the host is attached and its navController exists before the
        // graph is inflated from it.
        supportFragmentManager.executePendingTransactions()

        val graph = host.navController.navInflater.inflate(NavGraphRes.requestGraph)

        // The graph is attached asynchronously, so until this coroutine finishes, navController
        // may be null and the null-safe calls in the back and home handlers do nothing.
        lifecycleScope.launch {
            val (startLabel, bundle) = awaitDestination()
            // The start destination is set before the graph is assigned, because assigning it
            // makes the controller open the start destination.
            graph.setStartDestination(startLabel)  // set start destination
            addBundleArgs(graph, bundle)

            host.navController.graph = graph
            setNavController(NavHostFragment.findNavController(host))
        }

        // set toolbar
        val toolbarWrapper: ToolbarWrapper = ToolbarWrapper(this@RequestActivity, binding.toolbar)
        toolbarWrapper.updateNavigationIcon(true)
        setToolbarWrapper(toolbarWrapper)

        this@RequestActivity.setNavigationBarColor2(ColorRes.navigationBar, true)
        this@RequestActivity.setDefaultNavigationBar()
    }

    /**
     * Applies the current menuEnabled flag, so a setMenuEnabled call made before the menu existed
     * still takes effect.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.requestMenu, menu)
        menuItem = menu?.findItem(ViewIds.actionExit)
        menuItem?.isVisible = menuEnabled
        menuItem?.isEnabled = menuEnabled
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { handleHomeNavigation() }
            ViewIds.actionExit -> { handleExitMenu() }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun handleHomeNavigation() {
        var handled = false

        val fragment = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)
        // A BaseFragment whose isCancelableOnBack returns true counts as having handled home, and
        // nothing else happens.
        if (fragment?.childFragmentManager?.fragments?.get(0) is BaseFragment)
            handled = (fragment.childFragmentManager.fragments[0] as BaseFragment).isCancelableOnBack()

        if (handled) return

        val nav = navController
        // navigateUp returns false when there is nothing to go back to, and then the activity
        // closes; if navController is still null, null == false is false and nothing happens.
        if (nav?.navigateUp() == false) {
            window?.decorView?.hideSoftKeyboard() // dismiss keyboard if shown
            finish()
        }
    }

    private fun handleExitMenu() {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)?.childFragmentManager
            ?.fragments?.get(0) as? ConfirmableRequestFragment
        // Only a ConfirmableRequestFragment can suppress the dialog, by reporting canShow as
        // false; any other fragment always gets the dialog.
        if (fragment != null && !fragment.canShow) {
            return
        }

        this@RequestActivity.showExitDialog()
        // show() returns without waiting for an answer, so this runs as soon as the dialog
        // appears, not when the user dismisses it.
        fragment?.onPromptDismissed()
    }

    private fun showExitDialog() {
        val builder = AlertDialogBuilder(this)
        builder.setMessage(StringResourceIds.exitRequestMessage)
            .setPositiveButton(StringResourceIds.exitRequestConfirm) { _, _ ->
                window?.decorView?.hideSoftKeyboard()
                // Confirming closes the request; the empty negative listener only closes the
                // dialog.
                finish()
            }
            .setNegativeButton(StringResourceIds.cancel) { _, _ -> }
        val alertDialog = builder.show()
        // Runs after show(), when the dialog's views exist.
        DurationFormatter.applyDialogTypeface(this@RequestActivity, alertDialog)
    }

    companion object
}
