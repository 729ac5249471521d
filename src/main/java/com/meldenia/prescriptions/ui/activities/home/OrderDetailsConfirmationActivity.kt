/*
 * Hosts the order confirmation navigation graph under a toolbar with a confirm menu action, and
 * relays a successful result from RequestActivity back to its own caller. Two flags gate user
 * actions: backEnabled covers both the system back press and the toolbar home button, and
 * submitEnabled decides whether the confirm item is shown, enabled and allowed to finish the
 * activity. Callers may change either flag at any time through setBackEnabled and
 * setSubmitEnabled, and the menu applies the submit flag whenever it is created.
 */
package com.meldenia.prescriptions.ui.activities.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.RequestActivity
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.setNavigationBarColor2
import com.meldenia.prescriptions.utils.setupWindow
import callbacks.CallbackProvider
import app.binding.LinearContainerBinding
import permission.NotificationPermissionRequester

class OrderDetailsConfirmationActivity : HiltOrderDetailsConfirmationActivity(), CallbackProvider {

    private var binding: LinearContainerBinding? = null
    private val delegate = NotificationPermissionRequester(this)
    /**
     * Registered as a field so the launcher exists before the activity is started, as the result
     * API requires. Only RESULT_OK is passed on, after which this activity finishes; any other
     * result leaves it open.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
    private var backEnabled = true
    private var submitEnabled = true
    private var confirmMenuItem: MenuItem? = null

    /**
     * Before the options menu exists confirmMenuItem is null, so only the flag changes and
     * onCreateOptionsMenu applies it later.
     */
    fun setSubmitEnabled(value: Boolean) {
        submitEnabled = value
        confirmMenuItem?.setVisible(value)
        confirmMenuItem?.setEnabled(submitEnabled)
    }

    fun launchRequest() {
        val intent = Intent(this, RequestActivity::class.java)
        ActivityLauncher.prepare(this, intent)
        // The same intent goes to ActivityLauncher.prepare first and is then started for a result.
        resultLauncher.launch(intent)
    }

    override fun onBackPressed() {
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        binding = LinearContainerBinding.inflate(layoutInflater)
        setContentView(getBinding().rootLayout)

        val toolbarWrapper = ToolbarWrapper(
            activity = this,
            toolbarBinding = getBinding().toolbar,
        )
        toolbarWrapper.updateNavigationIcon(
            /* visible = */ true,
        )
        setToolbarWrapper(toolbarWrapper)
        setNavigationBarColor2(
            /* colorId = */ ColorRes.navigationBarBackground,
            /* isLight = */ true
        )

        setupWindow(this)
        // Resets both flags to true each time the activity is created.
        setSubmitEnabled(true)
        setBackEnabled(true)

        val navHostFragment = NavHostFragment.create(NavGraphRes.orderDetailsConfirmationGraph)
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.navHostContainer, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
        // Executes the commit synchronously so the NavController can be found on the next line.
        supportFragmentManager.executePendingTransactions()
        this.setNavController(NavHostFragment.findNavController(navHostFragment))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.orderDetailsConfirmationMenu, menu)
        // Kept so later setSubmitEnabled calls can update the item without rebuilding the menu.
        val menuItem = menu?.findItem(ViewIds.confirmAction)
        confirmMenuItem = menuItem
        confirmMenuItem?.setVisible(submitEnabled)
        confirmMenuItem?.setEnabled(submitEnabled)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routed through onBackPressed so the home button obeys backEnabled as well.
                onBackPressed()
                return true
            }
            ViewIds.confirmAction -> {
                // When submit is disabled, the press falls through to super instead of finishing.
                if (submitEnabled) {
                    this.finish()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getBinding(): LinearContainerBinding {
        return binding!!
    }

    fun setBackEnabled(value: Boolean) {
        backEnabled = value
    }

    override val notificationPermissionRequester: NotificationPermissionRequester
        get() = delegate

    companion object
}
