/*
 * Hosts the registration flow. onCreate inflates its own layout, replaces the entry transition and
 * styles the toolbar without a title. It then attaches a new NavHostFragment and installs the
 * registration graph, with no intent extras passed as arguments. The home item lets the visible
 * fragment block up-navigation before navigating up or finishing. The close item returns to the
 * start destination and notifies the fragment found there, and system back asks the fragment
 * first. startSmsRetriever starts SMS listening and only logs the result.
 */
package com.meldenia.prescriptions.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.CoopAttrIds
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.logTag
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.binding.LocalPharmacyRegisterBinding

class RegisterActivity : RegisterActivityBase() {

    private var _binding: LocalPharmacyRegisterBinding? = null
    private val binding: LocalPharmacyRegisterBinding
        get() = _binding!!

    var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        _binding = LocalPharmacyRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Overrides the pending window transition with the given enter and exit animations, right
        // after the content view is set.
        overridePendingTransition(CoopAttrIds.attrIdSecond, CoopAttrIds.attrIdThird);

        val toolbarWrapper = ToolbarWrapper(this, binding.toolbar)
            .apply {
                setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
                updateNavigationIcon(true)
            }
        this.setToolbarWrapper(toolbarWrapper)

        // Created in code, so it must be committed and attached before its controller is used.
        val navHost = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.navHostContainer, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commit()

        // Forces the commit to finish now, so navHost is attached before its navController is read
        // and given a graph.
        supportFragmentManager.executePendingTransactions()

        navController = navHost.navController
        // Unlike the login flow, no intent extras are added to this graph.
        navHost.navController.graph = navHost.navController.navInflater.inflate(NavGraphRes.registerGraph)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.authMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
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
     * Returns to the start destination, keeping it. Then it tells the first fragment in the nav
     * host that its screen is ready, with the keyboard hidden beforehand.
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

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager
            .findFragmentById(ViewIds.navHostContainer)
            ?.childFragmentManager
            ?.fragments
            ?.get(0) as? BaseFragment

        if (currentFragment?.onBackPressed() != true) {
            window?.decorView?.let(::hideSoftKeyboard)
            super.onBackPressed()
        }

    }

    /**
     * A fragment that reports it is cancelable on back stops up-navigation. Otherwise, when
     * navigateUp returns false, the keyboard is hidden and the activity finishes.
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
     * Starts the Play services SMS Retriever for this activity and logs whether listening began.
     * Received messages are not read here.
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
