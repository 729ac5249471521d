/*
 * Hosts the dashboard's navigation graph, its bottom bar and the launchers for order and request
 * screens. onCreate inflates the binding, sets the NavController graph and wires the ViewModel's
 * LiveData to navigation and screen starts. It then registers this activity as a session listener
 * and calls onSessionChanged once with the current lock state. That call either routes to PIN
 * entry or tells the ViewModel the PIN is satisfied and starts watching deep links. The result
 * launchers switch the ViewModel's medication tab when their child activities return.
 */
package com.meldenia.prescriptions.ui.activities.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.CoopNavDirections
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.ui.activities.RequestActivity
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.fragments.bottomsheets.RatingFacesBottomSheetFragment
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.home.DashboardViewModel
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.setStatusBarBackgroundColor
import com.meldenia.prescriptions.utils.getScreenWidth
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.showResponseError
import app.binding.MainContentBinding
import permission.CalendarPermissionRequester
import permission.NotificationPermissionRequester
import callbacks.CallbackProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DashboardActivity : HiltDashboardActivity(), CallbackProvider, AuthController.SessionListener {

    /**
     * Both requesters are built with this activity during construction and are exposed through the
     * CallbackProvider overrides below.
     */
    private val authCallbacks = NotificationPermissionRequester(this)
    private val navigationCallbacks = CalendarPermissionRequester(this)

    private val viewModel by viewModels<DashboardViewModel>()

    /**
     * Runs at construction, before onCreate; a locked session is handled in onSessionChanged by
     * navigating to the PIN entry fragment.
     */
    init {
        setPinLockEnabled(false)
    }

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private var binding: MainContentBinding? = null
    private lateinit var dashboardNavigator: DashboardNavigator

    /**
     * Throws NullPointerException if called before onCreate or after onDestroy.
     */
    private fun requireBinding() = binding!!

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val orderConfirmationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val activity = this
            // Only RESULT_OK switches to the prescriptions tab; a cancelled result leaves the
            // current tab unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                activity.viewModel.setMedicationTab(MedicationViewModel.Tabs.PRESCRIPTIONS)
            }
        }

    private val requestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val activity = this
            // Any result code other than RESULT_OK and 16181 is ignored.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // The medications are invalidated before the tab switch so the orders tab does
                    // not show stale data.
                    activity.viewModel.invalidateMedications()
                    activity.viewModel.setMedicationTab(MedicationViewModel.Tabs.ORDERS)
                    // The rating sheet is shown only while the stored flag reports that the prompt
                    // has not yet been shown.
                    if (!PreferenceUtils.getHasShownRatingPrompt(activity)) {
                        RatingFacesBottomSheetFragment().show(activity.supportFragmentManager, "bs_rating")
                    }
                }
                // Custom result code returned by RequestActivity; only the tab is switched
                16181 -> {
                    activity.viewModel.setMedicationTab(MedicationViewModel.Tabs.ORDERS)
                }
            }
        }

    val layoutResId: Int get() = ColorRes.dashboard
    override val notificationPermissionRequester: NotificationPermissionRequester get() = authCallbacks
    override val navigationCallbackProvider: CalendarPermissionRequester get() = navigationCallbacks

    /**
     * Unlike the other starters, this uses the legacy startActivityForResult path with request
     * code 0 instead of a registered launcher.
     */
    fun startNhsLinking() {
        val intent = Intent(this, NHSLoginActivity::class.java)
        intent.putExtra("LINK_ACCOUNT", true)
        ActivityLauncher.prepare(this, intent)
        startActivityForResult(intent, 0)
    }

    /**
     * Its result comes back through orderConfirmationLauncher, so RESULT_OK switches to the
     * prescriptions tab.
     */
    fun openOrderConfirmation(orderId: String) {
        val intent = Intent(this, OrderDetailsConfirmationActivity::class.java)
        intent.putExtra("EXTRA_ORDER_ID", orderId)
        ActivityLauncher.prepare(this, intent)
        orderConfirmationLauncher.launch(intent)
    }

    fun openRequest() {
        val intent = Intent(this, RequestActivity::class.java)
        ActivityLauncher.prepare(this, intent)
        requestLauncher.launch(intent)
    }

    /**
     * When locked, navigates to the global PIN entry destination, with
     * setDoesNotFinishActivity(true) passed in its arguments. Otherwise it passes the screen width
     * and the reminder-channel flag to the ViewModel, cancels any earlier job and stores a new one
     * that observes deep-link events.
     */
    override fun onSessionChanged(locked: Boolean) {
        val activity = this
        if (locked) {
            val action = CoopNavDirections.actionGlobalPinEntryFragment()
                .setDoesNotFinishActivity(true)
            activity.navController.navigate(action)
        } else {
            val screenWidth = getScreenWidth(activity)
            val isDue = ConversionReminder.isChannelEnabled(activity)
            activity.viewModel.onPinEntrySatisfied(screenWidth, isDue)
            activity.pinRequirementJob?.cancel()
            activity.pinRequirementJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.viewModel.deepLinkEvents.observe(
                    activity,
                    EventObserver { deepLink ->
                        val deepLinkValue = deepLink.deepLinkValue
                        // Deep-link events whose value is null are ignored.
                        if (deepLinkValue != null) {
                            activity.navController.navigate(CoopNavDirections.actionGlobalDeepLinkLoadingFragment(deepLinkValue))
                        }
                    },
                )
            }
        }
    }

    private lateinit var navController: NavController
    private var pinRequirementJob: Job? = null

    /**
     * The first child fragment of the nav host can consume the back press first. If it does not,
     * finishAffinity closes this activity and those below it in the task only when the navigator
     * reports that it cannot pop back.
     */
    override fun onBackPressed() {
        val navHost = supportFragmentManager.findFragmentById(ViewIds.navHost)
        if (navHost?.childFragmentManager != null) {
            val fragmentList = navHost.childFragmentManager.fragments[0]
            if (fragmentList is BaseFragment && fragmentList.onBackPressed()) {
                return
            }
        }
        if (!dashboardNavigator.canPopBack()) finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.prepare(this, intent)
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = MainContentBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        toolbarWrapper = ToolbarWrapper(this, requireBinding().toolbar)
        setStatusBarBackgroundColor()

        val navHost = supportFragmentManager.findFragmentById(ViewIds.navHost) as NavHostFragment
        navController = navHost.navController
        // executePendingTransactions makes the show transaction complete synchronously before
        // setGraph runs.
        supportFragmentManager.beginTransaction().show(navHost).commit()
        supportFragmentManager.executePendingTransactions()
        val rootGraph = NavGraphRes.navGraph
        navController.setGraph(rootGraph)

        // A basic user gets the same graph inflated again with a different start destination.
        // Only this call gets savedInstanceState, so a restored back stack is kept only for
        // basic users.
        if (authController.isBasicUser()) {
            val authGraph: NavGraph = navController.navInflater.inflate(rootGraph)
            authGraph.setStartDestination(ViewIds.startDestination)
            navController.setGraph(authGraph, savedInstanceState)
        }

        // The list is passed unchanged to DashboardNavigator as the bar's buttons.
        val dashboardButtons =
            listOf(
                DashboardNavigator.Button.MEDICATION,
                DashboardNavigator.Button.SERVICES,
                DashboardNavigator.Button.SETTINGS,
            )

        // Actionable orders go through the confirmation launcher and pass EXTRA_ORDER_ID. Other
        // orders open the details screen with plain startActivity under the key EXTRA_ORDER, and
        // no result is returned.
        viewModel.orderEvents.observe(
            this,
            EventObserver { order ->
                if (order.isActionable) {
                    openOrderConfirmation(order.orderId)
                } else {
                    val intent = Intent(this, OrderDetailsActivity::class.java)
                    ActivityLauncher.prepare(this, intent)
                    intent.putExtra("EXTRA_ORDER", order.orderId)
                    startActivity(intent)
                }
            },
        )

        // Each tab event is handed directly to navController.navigate.
        viewModel.tabIndexEvents.observe(this, EventObserver { navController.navigate(it) })

        viewModel.state.observe(this) { uiState ->
            when (uiState) {
                is DashboardViewModel.UiState.Idle -> hideLoading()
                is DashboardViewModel.UiState.Failure -> showResponseError(this, uiState.error)
                is DashboardViewModel.UiState.Named -> showMessage(uiState.name)
            }
        }

        // The bar is visible only while the verified value is true; setBarEnabled feeds this value
        // through the ViewModel.
        viewModel.pinVerifiedState.observe(this) { verified ->
            requireBinding().dashboardBar.isVisible = verified
        }

        // Built after the observers, with clicks delegated to the ViewModel's
        // onDashboardButtonClick.
        dashboardNavigator =
            DashboardNavigator(
                this,
                requireBinding().dashboardBar,
                dashboardButtons,
                navController,
                viewModel::onDashboardButtonClick,
            )

        authController.addSessionListener(this)
        // Called once directly so the current lock state is applied without waiting for the
        // controller to report a change.
        onSessionChanged(authController.isKeyStoreLocked())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so the controller stops calling onSessionChanged on a destroyed
        // activity; the binding is then released.
        authController.removeSessionListener(this)
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consumed = true
        when (item.itemId) {
            // The toolbar home button follows the same path as the system back press.
            android.R.id.home -> onBackPressed()
            ViewIds.menuAction -> {
                hideSoftKeyboard(requireBinding().root)
                // The help center opens from the permission requester's callback, after the
                // keyboard is hidden.
                notificationPermissionRequester.requestNotificationPermission { intercomApi.openHelpCenter() }
            }
            else -> consumed = super.onOptionsItemSelected(item)
        }
        return consumed
    }

    /**
     * Routed through the ViewModel rather than the view so the pinVerifiedState observer remains
     * the only place that toggles the bar.
     */
    fun setBarEnabled(enabled: Boolean) {
        viewModel.setPinVerified(enabled)
    }
}
