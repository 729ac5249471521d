package com.meldenia.prescriptions.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import app.binding.ConstraintFrameBinding
import com.meldenia.prescriptions.CoopAttrIds
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.hideSoftKeyboard

class BasicRegisterActivity : BasicRegisterActivityBase() {
    private var binding : ConstraintFrameBinding? = null

    private var dismissEnabled = false
    private var backPressBlocked = false

    /**
     * Invoked when the activity is created
     * */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)

        /**
         * Register the toolbar to perform the toolbar-related events and back navigation
         * */
        binding = ConstraintFrameBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.includedLayout?.let {
            // Transparent toolbar with dark content, and updateNavigationIcon(false) for this
            // flow.
            val wrapper: ToolbarWrapper = ToolbarWrapper(this, it)
            wrapper.setStyle(ToolbarWrapper.Style.BLACK_ON_TRANSPARENT)
            wrapper.updateNavigationIcon(false)
            setToolbarWrapper(wrapper)
        }

        overridePendingTransition(
            CoopAttrIds.attrIdSecond,
            CoopAttrIds.attrIdThird
        )
        setupNavHost(intent.extras)
    }

    /**
     * Invoked when the options menu is created
     * @param menu depicts the menu in the toolbar
     * @return the result of the default handling
     * */
    override fun onCreateOptionsMenu(menu : Menu) : Boolean {
        menuInflater.inflate(MenuResources.menu_basic_register, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Invoked when an item in the options menu is called
     * @param item depicts the item of the toolbar
     * @return the result of the default handling
     * */
    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        if (item.itemId == ViewIds.action_dismiss) {
            dismissLayout()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Invoked when back is pressed; does nothing while back presses are blocked
     * */
    override fun onBackPressed() {
        // While blocked, back presses routed to this override are swallowed entirely.
        if (backPressBlocked) return
        super.onBackPressed()
    }

    /**
     * hide the soft keyboard if opened and exit from the layout
     * */
    private fun dismissLayout() {
        // Hides the keyboard before dispatching back, while the root view is still attached.
        binding?.root?.let { hideSoftKeyboard(it) }
        onBackPressedDispatcher.onBackPressed()
    }

    fun isDismissEnabled() = dismissEnabled

    fun setDismissEnabled(enabled : Boolean) {
        dismissEnabled = enabled
    }

    fun setBackPressBlocked(boolean : Boolean) {
        backPressBlocked = boolean
    }

    /**
     * Setup the NavHostFragment and its NavController for handling the navigation use cases
     * so that the fragments  can perform the navigation of other pages
     * */
    private fun setupNavHost(extras: Bundle?) {
        val navHostFragment = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.nav_host_fragment, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
        // Runs the commit now so navHostFragment is attached before its navController is read on
        // the next line.
        supportFragmentManager.executePendingTransactions()
        setNavController(navHostFragment.navController)

        val graph =
            navHostFragment.navController.navInflater.inflate(NavGraphRes.basic_register_graph)
        // The launch intent's extras become the arguments of the graph's start destination.
        navHostFragment.navController.setGraph(graph, extras)
    }
}
