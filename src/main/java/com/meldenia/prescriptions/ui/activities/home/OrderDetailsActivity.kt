/*
 * Hosts the order details navigation graph in a frame container under a toolbar whose navigation
 * icon is shown. onCreate builds the view, prepares the launch intent, installs a NavHostFragment
 * in code and hands its NavController to the base class, which the back and up handlers later read
 * through navController. Back presses first go to the host's first child fragment when it is a
 * BaseFragment, and the up path finishes the activity only when navigateUp has nowhere left to go.
 * A contact-us event from the view model opens a ModalActivity on the contact-us graph.
 */
package com.meldenia.prescriptions.ui.activities.home

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.ModalActivity
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsActivityViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.setupWindow
import callbacks.CallbackProvider
import app.binding.FrameContainerBinding
import permission.NotificationPermissionRequester

class OrderDetailsActivity : HiltOrderDetailsActivity(), CallbackProvider {

    private var binding: FrameContainerBinding? = null
    private val delegate = NotificationPermissionRequester(this)
    /**
     * NewInstanceFactory builds the view model through its no-argument constructor.
     */
    val viewModel: OrderDetailsActivityViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Finishes only when the first child fragment is not a BaseFragment reporting
     * cancelable-on-back and navigateUp() returns false.
     */
    private fun finishIfAtRoot() {
        val navHost = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)
        val fragment = navHost?.childFragmentManager?.fragments?.get(0)
        // A fragment that is not a BaseFragment gives null here, and null == true is false, so it
        // counts as not cancelable.
        val hasCancelableFragment = (fragment as? BaseFragment)?.isCancelableOnBack() == true
        if (!hasCancelableFragment) {
            val navController = navController
            if (navController != null && !navController.navigateUp()) {
                window?.let {
                    hideSoftKeyboard(it.decorView)
                }
                finishAfterTransition()
            }
        }
    }

    override fun onBackPressed() {
        val navHost = supportFragmentManager.findFragmentById(ViewIds.navHostContainer)
        val fragment = navHost?.childFragmentManager?.fragments?.get(0)
        // The fragment gets first say: only an explicit true consumes the press, while false or
        // any other fragment type falls through to the default back handling.
        val handled = (fragment as? BaseFragment)?.onBackPressed() == true
        if (!handled) {
            window?.let {
                hideSoftKeyboard(it.decorView)
            }

            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        val intent = this.intent
        ActivityLauncher.prepare(this, intent)

        val toolbarWrapper = ToolbarWrapper(
            activity = this,
            toolbarBinding = getBinding().toolbar,
        )
        toolbarWrapper.updateNavigationIcon(
            /* visible = */ true,
        )
        setToolbarWrapper(toolbarWrapper)


        // do the navHost stuff manually, not in xml
        val navHostFragment = NavHostFragment.create(NavGraphRes.orderDetailsGraph)
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.navHostContainer, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
        // Runs the commit at once so the host fragment has been created before its NavController
        // is looked up on the next line.
        supportFragmentManager.executePendingTransactions()
        // Stored in the base class; finishIfAtRoot and onOptionsItemSelected read it back through
        // navController.
        this.setNavController(NavHostFragment.findNavController(navHostFragment))
        setupWindow(this)

        // Each event builds a fresh intent that names its graph in an extra and passes it through
        // ActivityLauncher.prepare before starting the modal.
        viewModel.contactUsRequested.observe(this, EventObserver {
            val contactUs = Intent(this, ModalActivity::class.java)
            contactUs.putExtra("EXTRA_NAVIGATION_GRAPH", NavGraphRes.contactUs)
            ActivityLauncher.prepare(this, contactUs)
            startActivity(contactUs)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home action reaches finishIfAtRoot only when navigateUp() returns false. super is
                // called in every case.
                val canPop = navController?.navigateUp() == false
                if (canPop) {
                    finishIfAtRoot()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getBinding(): FrameContainerBinding {
        // Throws a NullPointerException if called before onCreate assigns binding.
        return binding!!
    }

    /**
     * Satisfies CallbackProvider with the requester built for this activity at construction.
     */
    override val notificationPermissionRequester: NotificationPermissionRequester
        get() = delegate
}
