/*
 * Hosts the address screens inside a navigation host. It uses a toolbar that shows a navigation
 * icon and an options menu with a close action. Home/up, the close action and system back each
 * inspect the host's first child fragment before deciding whether to navigate up, let the fragment
 * consume the event, or finish.
 */
package com.meldenia.prescriptions.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.binding.LinearIncludeBinding
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.address.AddressFragment
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.enableEdgeToEdge
import com.meldenia.prescriptions.utils.hideSoftKeyboard

class AddressActivity : AddressActivityBase() {

    private var _binding : LinearIncludeBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        enableEdgeToEdge(this)

        _binding = LinearIncludeBinding.inflate(layoutInflater)
        /**
         * Register the toolbar to perform the toolbar-related events and back navigation
         * */
        setContentView(binding.root)
        val toolbar = binding.includedLayout
        val wrapper = ToolbarWrapper(this, toolbar)
        wrapper.updateNavigationIcon(true)
        setToolbarWrapper(wrapper)

        // The nav host view exists only after setContentView, so the controller must be looked up
        // after it.
        setNavController(Navigation.findNavController(this, ViewIds.nav_host_fragment))
    }

    override fun onCreateOptionsMenu(menu : Menu?) : Boolean {
        menuInflater.inflate(MenuResources.menu_address, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleHomeUp()
                return true
            }

            ViewIds.action_close -> {
                finishAndHideKeyboard()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Always finishes, whatever the back stack holds. It first clears an AddressFragment's input
     * when that is the first child, then hides the keyboard.
     */
    private fun finishAndHideKeyboard() {
        val navHostFragment : Fragment? =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)
        navHostFragment?.childFragmentManager?.let {
            val fragment =
                it.fragments[0]
            val addressFragment : AddressFragment? = fragment as? AddressFragment
            addressFragment?.resetInput()
        }
        window?.decorView?.let {
            hideSoftKeyboard(
                it
            )
        }
        finish()
    }

    /**
     * Returns without acting when the current BaseFragment reports it is cancelable on back.
     * Otherwise it navigates up, and only when navigateUp returns false (nothing left to go up to)
     * does it hide the keyboard and finish. A null nav controller does nothing.
     */
    private fun handleHomeUp() {
        val navHostFragment : Fragment? =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)
        if (navHostFragment?.childFragmentManager != null) {
            val fragment =
                navHostFragment.childFragmentManager.fragments[0]
            // Fragments that are not BaseFragment are treated as not cancelable.
            val cancelableOnBack = when (fragment) {
                is BaseFragment -> fragment.isCancelableOnBack()
                else -> false
            }
            if (!cancelableOnBack) {
                val graphController = this.navController
                if (graphController != null && graphController.navigateUp().not()) {
                    window?.decorView?.let {
                        hideSoftKeyboard(
                            it
                        )
                    }
                    finish()
                }
            }
        } else {
            // Same up-or-finish fallback when no child fragment manager is available.
            val graphController = this.navController
            if (graphController != null && graphController.navigateUp().not()) {
                window?.decorView?.let {
                    hideSoftKeyboard(
                        it
                    )
                }
                finish()
            }
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Unlike up, this finishes at once at the start destination without asking the fragment.
     * Elsewhere, a BaseFragment's onBackPressed returning true consumes the press.
     */
    private fun handleBackPress() {
        val navHostFragment : Fragment? =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)
        val graphController = this.navController
        // With a null controller both sides are null, so null == null holds and the activity
        // finishes.
        if (graphController?.currentDestination?.id == graphController?.graph?.startDestinationId) {
            finish()
        } else {
            if (navHostFragment?.childFragmentManager != null) {
                val fragment = navHostFragment.childFragmentManager.fragments[0]
                val onBackPressed = when (fragment) {
                    is BaseFragment -> fragment.onBackPressed()
                    else -> false
                }
                // Fragments that are not BaseFragment, or that return false, fall through to
                // default back handling.
                if (!onBackPressed) super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    companion object
}
