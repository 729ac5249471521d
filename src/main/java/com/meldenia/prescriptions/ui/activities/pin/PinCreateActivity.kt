/*
 * Hosts the PIN-creation navigation graph inside a container layout with a transparent toolbar,
 * and routes both the toolbar's up button and the system back button through the nav host's first
 * child fragment before falling back to the nav controller or the default handler. onCreate has to
 * run in order: inflate the binding, install the toolbar, turn the "was_register" extra into
 * entryState, commit the NavHostFragment synchronously, and only then read its controller. The
 * soft keyboard is hidden before either path leaves the screen.
 */
package com.meldenia.prescriptions.ui.activities.pin

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import app.binding.ConstraintContainerBinding
import java.io.Serializable

class PinCreateActivity : HiltPinCreateActivity() {

    @Suppress("Unused")
    enum class PinCreationEntryState : Serializable {
        NEW_USER,
        LOGGING_IN
    }
    private var entryState: PinCreationEntryState? = null
    private var binding_: ConstraintContainerBinding? = null
    /**
     * Throws if read before onCreate assigns binding_.
     */
    private val binding get() = binding_!!
    /**
     * Finishes only when the first child fragment is not a BaseFragment, or is one that is not
     * cancelable on back, and navController is set and navigateUp() returns false.
     */
    private fun handleUpNavigation() {
        // The nav host's child fragments hold the shown destination, and only the one at index 0
        // is checked.
        val firstFragment =
            supportFragmentManager.findFragmentById(ViewIds.navHostContainer)?.childFragmentManager?.fragments?.get(0)
        val baseFl = firstFragment as? BaseFragment
        if (baseFl == null || !baseFl.isCancelableOnBack()) {
            val controller = navController
            if (controller != null && !controller.navigateUp()) {
                window?.decorView?.let { hideSoftKeyboard(it) }
                finish()
            }
        }
    }
    override fun onBackPressed() {
        val firstFragment =
            supportFragmentManager.findFragmentById(ViewIds.navHostContainer)?.childFragmentManager?.fragments?.get(0)
        val baseFl = firstFragment as? BaseFragment
        // A BaseFragment that returns true consumes back. A null result (no fragment, or one that
        // is not a BaseFragment) or false falls through to the default handling.
        if(baseFl?.onBackPressed() != true) {
            window?.decorView?.let { hideSoftKeyboard(it) }
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        binding_ = ConstraintContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarWrapper = ToolbarWrapper(this, binding.toolbar)
        toolbarWrapper.setStyle(ToolbarWrapper.Style.BLACK_ON_TRANSPARENT)
        toolbarWrapper.updateNavigationIcon(true)
        setToolbarWrapper(toolbarWrapper)
        // A missing extra defaults to false, so entryState becomes LOGGING_IN.
        entryState = if (intent.getBooleanExtra("was_register", false)) {
            PinCreationEntryState.NEW_USER
        } else {
            PinCreationEntryState.LOGGING_IN
        }
        val destinationNavGraph = NavHostFragment.create(NavGraphRes.pinCreateGraph)
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.navHostContainer, destinationNavGraph)
            .setPrimaryNavigationFragment(destinationNavGraph)
            .commit()
        // Runs the commit now so the NavHostFragment is attached before the next statement reads
        // its controller.
        supportFragmentManager.executePendingTransactions()
        navController =
            NavHostFragment.findNavController(
                destinationNavGraph
            )
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the toolbar's up button. It is consumed here and never reaches the
        // superclass.
        if (item.itemId == android.R.id.home) {
            handleUpNavigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
