/*
 * Runs the app's launch screen: it plays a logo animation, unlocks stored keys through a PIN
 * screen when needed, and may prompt for an in-app update, show alert messages and start the
 * startup routing in parallel. Every route choice goes through showActivity, which holds the
 * target in pendingNavigation while the animation is still running, an update flow is pending or
 * alerts are on screen. Each of those paths calls showActivity again when it finishes, so
 * navigation happens once all three gates are open. Before launching the next screen, a matching
 * deep link or notification extra can redirect it.
 */
package com.meldenia.prescriptions.ui.activities.splash

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import binding.SplashBinding
import com.meldenia.prescriptions.BoolRes
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.api.CheckoutFlow
import com.meldenia.prescriptions.engine.api.SessionStore
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.encryptedstorage.BiometricKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.PinKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCase
import com.meldenia.prescriptions.engine.usecase.InitNotificationChannelsUseCase
import com.meldenia.prescriptions.engine.usecase.OrderUseCase
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.model.NotificationType
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.UnauthenticatedNonCollapsibleModalActivity
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.activities.pin.PinEntryActivity
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.ui.util.StartupNavigator
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.applyLightStatusBar
import com.meldenia.prescriptions.utils.logTag
import com.meldenia.prescriptions.utils.fadeOut
import com.meldenia.prescriptions.utils.isAwaitingPhone
import com.meldenia.prescriptions.utils.showAlertWithDismissCallback
import com.meldenia.prescriptions.utils.dpToPx
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import id.ViewStyler
import javax.inject.Inject
import kotlinx.coroutines.launch
import s3.OrderUpdate

/**
 * Hosts the splash screen and listens to the logo animation so its end can release any held
 * navigation.
 */
@SuppressLint("UnsafeOptInUsageError", "CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : HiltSplashActivity(), Animator.AnimatorListener {

    /**
     * Dependencies are injected by Hilt during super.onCreate, so they are not ready before that
     * call.
     */
    @Inject lateinit var featureFlagRepository: FeatureFlagRepository
    @Inject internal lateinit var firebaseWrapper: CheckoutFlow
    @Inject lateinit var getCurrentMessagesUseCase: GetCurrentMessagesUseCase
    @Inject lateinit var analytics: AnalyticsProvider
    @Inject lateinit var authController: AuthController
    @Inject lateinit var intercomAPI: IntercomApi
    @Inject lateinit var apiService: SessionStore
    @Inject
    lateinit var startupUseCase: SignupAndProfileUseCase
    @Inject lateinit var setupNotificationChannelsUseCase: InitNotificationChannelsUseCase
    @Inject
    lateinit var openOrderFromNotificationUseCase: OrderUseCase
    /**
     * Set in onCreate; the binding getter throws if it is read before then.
     */
    private var _binding: SplashBinding? = null
    private val binding: SplashBinding
        get() = _binding!!

    /**
     * Holds only the latest held target and its extras; a later deferral replaces an earlier one,
     * and a successful navigation clears it.
     */
    private var pendingNavigation: Pair<Class<*>, Bundle?>? = null
    private var animationEnded = false

    /**
     * These three flags, with animationEnded, are the gates that showActivity checks before it
     * navigates.
     */
    private var messagesShown = false
    private var updateDialogShown = false
    private var awaitingUpdateResult = false

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the PIN screen, the first update prompt
         * and the follow-up install flow apart.
         */
        private const val INSTALLATION_REQUEST_ID = 1002
        private const val PIN_REQUEST_ID = 2001
        private const val UPDATE_REQUEST_ID = 1001
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = SplashBinding.inflate(layoutInflater)
        val rootView: View = binding.root
        setContentView(rootView)
        // The refresh is launched without waiting, so it runs alongside the rest of start-up.
        refreshFeatureFlagInfo()

        configureSystemBars(ContextCompat.getColor(this, ColorRes.splashStatusBar))
        // Starts the animation early so that its end callback, which opens the animation gate, can
        // fire.
        startLogoAnimation()

        // When this boolean resource is false, the screen is locked to portrait.
        if (!resources.getBoolean(BoolRes.colorIdPrimary)) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyLightStatusBar()
            ViewStyler.applyStyle(binding.nhsLogo, center = true)
            ViewStyler.applyTextStyle(binding.nhsText, center = true)
        }

        val hasBiometric = BiometricKeyStore.hasKeyFile(this)
        val hasPin = PinKeyStore.hasPin(this)

        // A stored biometric key file or PIN with no loaded unified key means the user must unlock
        // first; setupAfterPin then runs from onActivityResult instead of here.
        if (!UnifiedKeyStore.hasKey() && (hasBiometric || hasPin)) {
            val intent = Intent(this, PinEntryActivity::class.java)
            ActivityLauncher.prepare(this, intent)
            startActivityForResult(intent, PIN_REQUEST_ID)
        } else {
            setupAfterPin()
        }
    }

    /**
     * Starting the update flow pauses this activity, so the shown flag becomes
     * awaitingUpdateResult, which keeps navigation held until onActivityResult clears it.
     */
    override fun onPause() {
        super.onPause()
        if (updateDialogShown) {
            awaitingUpdateResult = true
            updateDialogShown = false
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreen("Splash")
        setupNotificationChannelsUseCase.execute()
        // Posting waits for layout, so splashLogo.y holds its laid-out position when positionLogo
        // reads it.
        binding.splashLogo.post {
            positionLogo()
        }
    }
    /**
     * Shared by the no-PIN path and the successful PIN result, so cancelling the "order" work and
     * the update check happen after any unlock.
     */
    private fun setupAfterPin(){
        // Success and failure both continue to afterConfigSetup, so start-up does not depend on
        // this result.
        firebaseWrapper.authenticate(this)
            .onSuccess {
                afterConfigSetup()
            }
            .onFailure {
                afterConfigSetup()
            }

        cancelOrderWork()

        val launchCount = PreferenceUtils.getPromptUpdateLaunchCount(this)
        // The update check runs only when the stored count is null or exactly 2; for example a
        // count of 0, 1 or 3 is just incremented and no check is made on this launch.
        if (launchCount != null && launchCount != 2) {
            PreferenceUtils.incrementPromptUpdateLaunchCount(this)
        } else {
            checkForAppUpdate()
        }
    }
    private fun afterConfigSetup(){
        // fetchMessages finishes before startAuth in the same coroutine, so messagesShown is
        // already set when the router first calls showActivity.
        lifecycleScope.launch {
            fetchMessages()
            startAuth()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The PIN result is handled apart from the when below; a RESULT_OK with no decrypted key
        // throws, and any other result code leaves start-up stopped here.
        if (requestCode == PIN_REQUEST_ID){
            if(resultCode == Activity.RESULT_OK) {
                if (UnifiedKeyStore.getKeyStore().getKey() != null) {
                    setupAfterPin()
                } else {
                    throw Exception("Key is not decrypted")
                }
            }
        }
        when(requestCode) {
            UPDATE_REQUEST_ID -> {
                // A declined or failed update bumps the prompt counter, then after a delay clears
                // the update gate and retries any held navigation.
                if (resultCode != Activity.RESULT_OK) {
                    PreferenceUtils.incrementPromptUpdateLaunchCount(this)
                    MainHandler.postDelayed2(block = {
                        awaitingUpdateResult = false
                        pendingNavigation?.let { showActivity(it.first, it.second, false) }
                    })
                } else {
                    // An accepted update clears the counter and starts a second immediate flow
                    // under INSTALLATION_REQUEST_ID.
                    PreferenceUtils.clearPromptUpdateLaunchCount(this)
                    showInstallingDialog()
                }
            }
            INSTALLATION_REQUEST_ID -> {
                // The install result is not inspected; any outcome reopens the update gate and
                // retries held navigation.
                MainHandler.postDelayed2(block = {
                    awaitingUpdateResult = false
                    pendingNavigation?.let { showActivity(it.first, it.second, false) }
                })
            }
        }
    }

    /**
     * Looks up update info asynchronously; the listener may fire after navigation has already been
     * requested, which is why the gate flags exist.
     */
    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { info ->
            try {
                when {
                    info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                        // Set before starting the flow so that the onPause it triggers turns it
                        // into awaitingUpdateResult.
                        updateDialogShown = true
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            AppUpdateType.IMMEDIATE,
                            this,
                            UPDATE_REQUEST_ID
                        )
                    }

                    // An immediate update already in progress is resumed with the same request
                    // code, so its result follows the same path as a new prompt.
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        updateDialogShown = true
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            AppUpdateType.IMMEDIATE,
                            this,
                            UPDATE_REQUEST_ID
                        )
                    }
                }
            } catch (e: IntentSender.SendIntentException) {
            }
        }.addOnFailureListener { exception ->
            Logger.log(this.logTag(), "Failed with reason ${exception.localizedMessage}")
        }

    }

    /**
     * Reuses the immediate flow with its own request code so that onActivityResult can tell the
     * install stage apart from the first prompt.
     */
    private fun showInstallingDialog() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { info ->
            try {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    this,
                    INSTALLATION_REQUEST_ID
                )
            } catch (e: IntentSender.SendIntentException) {
            }
        }
    }

    private suspend fun fetchMessages() {
        // A failed fetch returns quietly, so messagesShown stays false and navigation is not held.
        val messages = getCurrentMessagesUseCase.execute(GetCurrentMessagesUseCase.MessageType.Alert)
            .getOrNull()
            ?: return

        if (messages.isNotEmpty()) {
            val alerts = messages.toList()
            // Counts down once per dismissal; for example with 3 alerts, only the third dismissal
            // brings it to 0.
            var remaining = alerts.size
            alerts.forEach {
                // The last dismissal clears the flag and retries the held navigation.
                showAlertWithDismissCallback(it) {
                    remaining--
                    if (remaining == 0) {
                        messagesShown = false
                        pendingNavigation?.let {
                            showActivity(it.first, it.second, false)
                        }
                    }
                }
            }
            // Set after all alerts are shown, so navigation requested meanwhile is held until the
            // last one is dismissed.
            messagesShown = true
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    /**
     * Opens the animation gate and retries any navigation requested while the logo was still
     * playing.
     */
    override fun onAnimationEnd(animation: Animator) {
        animationEnded = true
        pendingNavigation?.let {
            showActivity(it.first, it.second, false)
        }
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * Cancels unique work named "order" on every pass through setupAfterPin.
     */
    private fun cancelOrderWork() {
        WorkManager
            .getInstance(this)
            .cancelUniqueWork("order")
    }

    /**
     * Held targets are always retried with fromNotification false, so the deep-link and
     * notification checks run on the retry; calls made with true skip them, which stops
     * handleDeepLink and parseNotificationIntent from recursing.
     */
    fun showActivity(activityClass: Class<*>, extras: Bundle? = null, fromNotification: Boolean = false) {
        if (!animationEnded || awaitingUpdateResult || messagesShown) {
            pendingNavigation = Pair(activityClass, extras)
            return
        }
        pendingNavigation = null

        if (!fromNotification) {
            // Only an ACTION_VIEW intent whose host and path match the string resources counts as
            // a deep link; its "name" query parameter selects the case.
            val deepLinkUri = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data

            if (deepLinkUri != null &&
                deepLinkUri.host == getString(StringResourceIds.deepLinkHost) &&
                deepLinkUri.path == getString(StringResourceIds.deepLinkPath)
            ) {
                val deepLinkType = deepLinkUri.getQueryParameter("name")
                if (deepLinkType != null && handleDeepLink(deepLinkType, activityClass, extras)) {
                    return
                }
            }

            // When handled, the notification path navigates on its own and this call stops.
            if (intent?.extras != null && parseNotificationIntent(activityClass, extras)) {
                return
            }
        }

        if (shouldShowLanding() && activityClass == LandingActivity::class.java) {
            binding.splashLogo.visibility = View.VISIBLE
        }

        val intent = Intent(this, activityClass)
        if (extras != null) {
            intent.putExtras(extras)
        }

        ActivityLauncher.prepare(this, intent)
        // The text and logo fade first, and the launch waits 0.5 on MainHandler.postDelayed2,
        // which lets the fade play before the next screen opens.
        binding.nhsText.fadeOut()
        binding.nhsLogo.fadeOut()

        MainHandler.postDelayed2(0.5, block = {
            if (activityClass == LandingActivity::class.java) {
                try {
                    // Copies the splash intent's own extras onto the Landing intent; with
                    // putExtras, keys already present in extras are overwritten by these.
                    val passedExtras = this@SplashActivity.intent.extras ?: Bundle()
                    intent.putExtras(passedExtras)

                    if (shouldShowLanding()) {
                        // Shared elements are matched by transition name, so the receiving screen
                        // must use these same names for the logo and bar backgrounds to animate.
                        val pairs = mutableListOf<androidx.core.util.Pair<View, String>>()
                        pairs.add(androidx.core.util.Pair.create(binding.splashLogo, "splash_transition_logo"))
                        // The system bar background views may not exist, so each is added only
                        // when found.
                        findViewById<View?>(android.R.id.statusBarBackground)?.let {
                            pairs.add(androidx.core.util.Pair.create(it, "android:status:background"))
                        }
                        findViewById<View?>(android.R.id.navigationBarBackground)?.let {
                            pairs.add(androidx.core.util.Pair.create(it, "android:navigation:background"))
                        }

                        val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this, *pairs.toTypedArray()
                        )
                        // Tells the Landing screen it was opened with a shared-element transition.
                        intent.putExtra("has_transition", true)
                        startActivity(intent, activityOptions.toBundle())
                    } else {
                        startActivity(intent)
                        @Suppress("DEPRECATION")
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }

                    // Finishing after a further 1.0 delay keeps this activity alive while the
                    // transition plays.
                    MainHandler.postDelayed2(1.0) {
                        finishAfterTransition()
                    }
                } catch (e: Exception) {
                    startActivity(intent)
                    MainHandler.postDelayed2(1.0) {
                        finishAfterTransition()
                    }
                }
            } else {
                startActivity(intent)
                MainHandler.postDelayed2(1.0) {
                    finishAfterTransition()
                }
            }
        })
    }

    /**
     * Returns true only when it has taken over navigation; an unknown name or unmet condition
     * returns false, so showActivity goes on with the original target.
     */
    private fun handleDeepLink(name: String, activityClass: Class<*>, extras: Bundle?): Boolean {
        when (name) {
            "register_via_nhs" -> {
                // Registration opens only when no PIN is enabled or isAwaitingPhone is true, using
                // the modal activity with the registration nav graph.
                if (!authController.isPinEnabled() || isAwaitingPhone()) {
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_NAVIGATION_GRAPH", NavGraphRes.nhsRegistration)
                    showActivity(UnauthenticatedNonCollapsibleModalActivity::class.java, bundle, true)
                    return true
                }
            }
            "order_list" -> {
                // The order list link only keeps the Dashboard target, and only when a PIN is
                // enabled; it is re-sent with fromNotification true so the checks are skipped.
                if (authController.isPinEnabled() && activityClass == DashboardActivity::class.java) {
                    showActivity(activityClass, extras ?: Bundle(), true)
                    return true
                }
            }
        }
        return false
    }

    private fun parseNotificationIntent(activityClass: Class<*>, extras: Bundle?): Boolean {
        // Notification extras apply only to a PIN-enabled user headed to the Dashboard; other
        // targets ignore them.
        if (authController.isPinEnabled() && activityClass == DashboardActivity::class.java) {
            intent.apply {
                if (hasExtra("notification_type")) {
                    // A missing type, or a name that is not a NotificationType, maps to NONE.
                    when (NotificationType.values().firstOrNull { it.name == getStringExtra("notification_type") } ?: NotificationType.NONE) {
                        NotificationType.NONE -> return false
                        NotificationType.ORDER_STATUS_UPDATE -> {
                            // A missing payload becomes "{}", which parses into an OrderUpdate
                            // with default fields instead of failing.
                            val orderUpdateData =
                                getStringExtra("notification_data") ?: "{}"

                            try {
                                val notificationData = Gson().fromJson(
                                    orderUpdateData,
                                    OrderUpdate::class.java
                                )
                                // Navigation waits until the order update has been submitted; the
                                // method has already returned true, so the caller does not
                                // navigate itself.
                                lifecycleScope.launch {
                                    openOrderFromNotificationUseCase.submitOrderUpdate(notificationData)
                                    showActivity(activityClass, extras ?: Bundle(), true)
                                }

                            } catch (exception: JsonSyntaxException) {
                                Logger.log("ParseNotificationIntent", "Unable to parse notification data")
                                exception.printStackTrace()
                                showActivity(activityClass, extras ?: Bundle(), true)
                            }
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun positionLogo() {
        // Places the animation view 40 dp above the laid-out logo before showing it.
        binding.animationView.y = binding.splashLogo.y - dpToPx(40)
        binding.animationView.visibility = View.VISIBLE
    }

    private fun configureSystemBars(color: Int) {
        val sdk = Build.VERSION.SDK_INT
        // New flags are ORed into the current ones so that flags set elsewhere are kept.
        var flags = window.decorView.systemUiVisibility

        // The light navigation bar flag and the white bar colour need API 26; the light status bar
        // and its colour need API 23.
        if (sdk >= Build.VERSION_CODES.O) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.navigationBarColor = Color.WHITE
        }

        if (sdk >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = color
        }

        window.decorView.systemUiVisibility = flags
    }

    private fun shouldShowLanding() = true

    private fun startLogoAnimation() {
        // Registering the listener before playAnimation ensures onAnimationEnd is delivered for
        // this run.
        binding.animationView.addAnimatorListener(this)

        var hasShownTransition = false
        binding.animationView.addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction > 0.75 && !hasShownTransition) {
                hasShownTransition = true
            }
        }

        binding.animationView.playAnimation()
    }

    private fun refreshFeatureFlagInfo(){
        lifecycleScope.launch {
            featureFlagRepository.refresh()
        }
    }

    /**
     * StartupNavigator chooses the first screen and reports it through onNavigate, which passes it
     * through the showActivity gate like every other route.
     */
    private fun startAuth() {
        StartupNavigator(
            activity = this,
            extras = null,
            authController = authController,
            intercomApi = intercomAPI,
            onNavigate = { activityClass, extras -> showActivity(activityClass, extras, false) },
        ).routeOnLaunch()

    }
}
