/*
 * Hosts the PIN-entry navigation graph and uses the current navigation destination to decide
 * whether back is allowed and whether pausing should close the screen. onCreate commits the
 * NavHostFragment synchronously before reading its controller. Until then, onBackPressed and
 * onPause return early because navController is still null. When resultCallback is set, it
 * receives the tag of each fragment attached to the activity.
 */
package com.meldenia.prescriptions.ui.activities.pin

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.CoopColorIds
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.setupWindow
import app.binding.MainBinding

class PinEntryActivity : HiltPinEntryActivity() {
    private val binding get() = binding_!!
    private var resultCallback: ((String?) -> Unit)? = null
    private var binding_: MainBinding? = null
    override fun onBackPressed() {
        if (navController == null)return
        // Back is swallowed when currentDestination?.id equals backBlockedDestination or
        // finishOnPauseDestination, so leaving those destinations needs navigation or a pause.
        if ((navController!!.currentDestination?.id == ViewIds.backBlockedDestination)) {
            return
        }
        if ((navController!!.currentDestination?.id == ViewIds.finishOnPauseDestination)) {
            return
        }
        super.onBackPressed()
    }
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        resultCallback?.invoke(childFragment.tag)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        // When this boolean resource is false, the orientation is fixed to portrait. Otherwise it
        // is left unchanged.
        if (!resources.getBoolean(CoopColorIds.colorIdPrimary)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding_ = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarWrapper = ToolbarWrapper(this, binding.toolbar)
        toolbarWrapper.setStyle(ToolbarWrapper.Style.BLACK_ON_TRANSPARENT)
        setToolbarWrapper(toolbarWrapper)
        val destinationNavGraph = NavHostFragment.create(NavGraphRes.pinEntryGraph)
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.navHostContainer, destinationNavGraph)
            .setPrimaryNavigationFragment(destinationNavGraph)
            .commit()
        // Completes the commit immediately so the host is attached when findNavController runs
        // below.
        supportFragmentManager.executePendingTransactions()
        navController =
            NavHostFragment.findNavController(
                destinationNavGraph
            )
        // Called last, after the content view and toolbar are in place.
        setupWindow(this)
    }
    override fun onPause() {
        super.onPause()
        if (navController == null)return
        // Back is ignored on this destination, so pausing the activity here finishes it instead of
        // leaving it in the back stack.
        if ((navController!!.currentDestination?.id == ViewIds.finishOnPauseDestination)) {
            finish()
        }
    }
}
