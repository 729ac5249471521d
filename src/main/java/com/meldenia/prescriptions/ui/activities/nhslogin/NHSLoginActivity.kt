/*
 * Runs a sign-in through the NHS login OpenID provider with AppAuth. onCreate fetches the issuer's
 * discovery document on a background coroutine, builds an authorisation-code request and launches
 * it in a styled browser tab for a result. onActivityResult takes the redirect and does one of two
 * things: it routes a cancellation or failure into showError, or it hands the response and the
 * stored code verifier to exchangeToken. exchangeToken signs the user in and picks the next
 * screen: the consent modal, the connected view or splash. Shared state ties the steps together:
 * errorShown and stopped silence the delayed timeout, newUser defers an analytics event to the
 * next onPause or onResume, and the hasLaunchedNhsLogin preference decides whether a cancelled
 * flow is a plain back-out. Every error dialog comes from showError, which maps a code to title
 * and message resources.
 */
package com.meldenia.prescriptions.ui.activities.nhslogin

import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.work.WorkManager
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.APIConfig
import com.meldenia.prescriptions.engine.EnvironmentHolder
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.ui.activities.UnauthenticatedCollapsibleModalActivity
import com.meldenia.prescriptions.ui.activities.UnauthenticatedModalActivity
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.activities.splash.startSplash
import com.meldenia.prescriptions.ui.util.CoopAlertDialogV2
import com.meldenia.prescriptions.ui.util.ScreenState as PreferenceRepository
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.CustomTabHelper
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.getPendingIntentFlags
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.getNetworkType
import com.meldenia.prescriptions.utils.runOnMainThread
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoadingFormBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import org.openapitools.client.models.LogEventData
import callbacks.CallbackProvider
import permission.NotificationPermissionRequester

@AndroidEntryPoint
class NHSLoginActivity : HiltNHSLoginActivity(), CallbackProvider {

    companion object {
        /**
         * Passed as the redirect target of the authorisation request built in startAuthorization;
         * the provider hands control back to the app through it.
         */
        val REDIRECT_URI: Uri = Uri.parse("coophealthapp://nhs-login")

        /**
         * Request code given to startActivityForResult; onActivityResult ignores results that
         * carry any other code.
         */
        private const val REQUEST_CODE_AUTH = 1

        /**
         * Boolean extra read by isLoginIntent; when it is true, onCreate hides the subtitle.
         */
        private const val LOGIN_KEY = "is_login"

        /**
         * Boolean extra read by isLinkAccountIntent. Besides hiding the subtitle, it makes a
         * successful exchange show the connected view instead of going to the splash screen.
         */
        private const val LINK_ACCOUNT_KEY = "LINK_ACCOUNT"
    }

    // =========================================================================
    // Dependencies
    // =========================================================================

    private val job = Job()
    /**
     * Background scope used for issuer discovery and for the work after its callback; it is tied
     * to job, not to the activity lifecycle.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)
    private val workManager = WorkManager.getInstance(this)

    /**
     * Holds the request's code verifier from launchAuthIntent until onActivityResult; if it is
     * still null when a response arrives, no token exchange starts.
     */
    private var pendingAuthState: String? = null
    /**
     * Set by showError and by every success branch of exchangeToken, so the delayed timeout in
     * onCreate does not show a second message.
     */
    private var errorShown: Boolean = false
    private var progressDialog: AlertDialog? = null

    @Inject
    lateinit var analytics: AnalyticsProvider

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var environmentHolder: EnvironmentHolder

    private var binding: LoadingFormBinding? = null

    /**
     * Becomes true in onStop and is never reset here. Once the activity has stopped, neither the
     * timeout error nor a new browser launch can happen.
     */
    private var stopped = false
    /**
     * Set when the exchanged session reports a new user; sendNewUserEventIfNeeded logs the
     * registration event once and then clears it.
     */
    private var newUser = false

    override val notificationPermissionRequester = NotificationPermissionRequester(this)

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoadingFormBinding.inflate(layoutInflater)

        val view = binding().root
        setContentView(view)

        val environment = environmentHolder.environment

        // A network type of zero skips discovery and shows code 6, which maps to the no-connection
        // title and message.
        if (getNetworkType() != 0) {
            coroutineScope.launch {
                // AppAuth fetches the discovery document asynchronously and calls back with either
                // a configuration or an exception; the callback launches again in coroutineScope,
                // so authorisation carries on there.
                AuthorizationServiceConfiguration.fetchFromIssuer(
                    environment.nhsIssuerURI.toUri()
                ) { config: AuthorizationServiceConfiguration?, responseError: AuthorizationException? ->
                    coroutineScope.launch {
                        if (responseError == null && config != null) {
                            startAuthorization(config, environment)
                        } else {
                            // Any discovery failure, or a null configuration without an error, is
                            // reported as code 3, which uses the network-error strings.
                            showError(3)
                        }
                    }
                }
            }
        } else {
            showError(6)
        }

        // Time out after five seconds if the sign-in has not got going
        MainHandler.postDelayed2(5.0) {
            // Shows timeout code -3 only when nothing has shown an error or finished the exchange
            // yet. getErrorMessage returns null for -3, so that dialog has a title and an empty
            // message.
            if (!stopped && !errorShown && !isFinishing) {
                showError(-3)
            }
        }

        val toolbarBinding = binding().toolbar
        val toolbar = ToolbarWrapper(this, toolbarBinding).apply {
            setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        }
        setToolbarWrapper(toolbar)

        val progressBar = binding().progress
        val progressDrawable = CircularProgressDrawable(binding().progress.context)
        progressDrawable.strokeWidth = progressDrawable.strokeWidth * 3
        progressDrawable.setColorSchemeColors(ContextCompat.getColor(binding().progress.context, R.color.progress_spinner))
        progressBar.indeterminateDrawable = progressDrawable

        // The button only becomes visible in showNhsConnectedView; tapping it leaves for the
        // splash screen.
        binding().button.setOnClickListener { startSplash() }

        if (isLoginIntent() || isLinkAccountIntent()) {
            binding().subtitleView.visibility = View.GONE
        }
    }

    private fun startAuthorization(
        config: AuthorizationServiceConfiguration,
        environment: APIConfig.Environment?
    ) {
        // With no environment, the client id falls back to an empty string and the request is
        // still built.
        val clientId = environment?.nhsClientId ?: ""
        val builder = AuthorizationRequest.Builder(
            config, clientId, ResponseTypeValues.CODE, REDIRECT_URI
        )
        // Scopes sent with the request; openid is what makes this an OpenID Connect request, so
        // the provider returns an id token.
        builder.setScopes(
            "openid",
            "profile",
            "profile_extended",
            "gp_integration_credentials",
            "phone",
            "email"
        )
        // Sent unchanged as an extra query parameter on the authorisation request; the value is a
        // JSON array literal.
        builder.setAdditionalParameters(mapOf("vtr" to "[\"P9.Cp.Cd\"]"))

        val authRequest = builder.build()
        launchAuthIntent(authRequest)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item just closes the activity, and every item is reported as handled by
            // returning true.
            android.R.id.home-> finish()
        }
        return true
    }

    /**
     * Switches the form from its loading state to a success state, filling the detail and footer
     * with the connected strings, and logs the conversion event on lifecycleScope.
     */
    private fun showNhsConnectedView() {
        binding().icon.isVisible = true
        binding().detailView.isVisible = true
        binding().footerView.isVisible = true
        binding().button.isVisible = true
        binding().titleView.isVisible = false
        binding().subtitleView.isVisible = false
        binding().progress.isVisible = false
        binding().detailView.text = getString(R.string.nhs_login_connected_title)
        binding().footerView.text = getString(R.string.nhs_login_connected_subtitle)

        lifecycleScope.launch {
            analytics.log(LogEventData.LogEvent.BASIC_NHS_CONVERT)
        }
    }

    private fun showNhsErrorDialog(title: String, message: String, errorCode: Int) {
        // Nothing is shown once the activity is finishing, for example after
        // openUnauthenticatedModal or the consent branch has called finish.
        if (isFinishing) return

        // Views must be touched on the main thread, and showError can be reached from the IO
        // coroutine that handles discovery.
        runOnMainThread {
            val dialog = Dialog(this, R.style.NhsErrorDialog)
            dialog.setContentView(R.layout.dialog_nhs_error)

            val resendButton = dialog.findViewById<MaterialButton>(R.id.dialog_button)
            val pharmacyButton = dialog.findViewById<ImageView>(R.id.dialog_close)
            val pharmacySubtitle = dialog.findViewById<TextView>(R.id.dialog_message)

            dialog.findViewById<TextView>(R.id.dialog_title).text = title
            pharmacySubtitle.text = message

            resendButton.text = getString(R.string.ok)
            resendButton.icon = null

            // The OK button and the close icon both dismiss the dialog and restart from the splash
            // screen, so this dialog offers no retry.
            resendButton.setOnClickListener {
                dialog.dismiss()
                startSplash()
            }

            pharmacyButton.setOnClickListener {
                dialog.dismiss()
                startSplash()
            }

            dialog.show()
        }
    }

    override fun onPause() {
        // Checked on both pause and resume, so the registration event goes out at whichever comes
        // first after exchangeToken marks a new user.
        sendNewUserEventIfNeeded()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sendNewUserEventIfNeeded()
        analytics.logScreen("NHS_Holding")
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    private fun binding(): LoadingFormBinding {
        // Throws if called before onCreate inflates the layout; every view access in this class
        // goes through this method.
        return binding!!
    }

    private fun isLinkAccountIntent(): Boolean {
        return intent?.getBooleanExtra(LINK_ACCOUNT_KEY, false) ?: false
    }

    private fun isLoginIntent(): Boolean {
        return intent?.getBooleanExtra(LOGIN_KEY, false) ?: false
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        progressDialog?.dismiss()
        if (requestCode == REQUEST_CODE_AUTH && intent != null) {
            // AppAuth puts a response or an exception into the result intent. The exception is
            // checked first, so an intent that carries both is treated as a failure.
            val response = AuthorizationResponse.fromIntent(intent)
            val exception = AuthorizationException.fromIntent(intent)

            when {
                exception != null -> {
                    when {
                        // Exception code 1 counts as a plain back-out only while the launched flag
                        // is set. showError clears that flag, so after an earlier error the same
                        // code shows the cancellation dialog instead.
                        exception.code == 1 &&
                                PreferenceUtils.getHasLaunchedNhsLogin(this@NHSLoginActivity) -> { // user cancelled the flow
                            openUnauthenticatedModal()
                        }
                        else -> showError(exception.code)
                    }
                }
                response != null -> {
                    // Shows the in-progress title while the exchange runs; the exchange is on
                    // lifecycleScope, so it is cancelled if the activity is destroyed.
                    binding().titleView.text = getString(R.string.nhs_login_in_progress_title)
                    binding().subtitleView.visibility = View.GONE
                    val state = pendingAuthState
                    state?.let {
                        lifecycleScope.launch {
                            exchangeToken(state, response)
                        }
                    }
                }
            }
        }
    }

    // =========================================================================
    // Authorisation
    // =========================================================================

    private fun launchAuthIntent(request: AuthorizationRequest) {
        val serviceConfig = AuthorizationService(this)
        try {
            val intent = serviceConfig.getAuthorizationRequestIntent(request)
            // The verifier is stored before launch so that onActivityResult can pass it to
            // exchangeToken along with the returned authorisation code.
            pendingAuthState = request.codeVerifier

            @Suppress("DEPRECATION")
            val openidIntent = intent.getParcelableExtra<Parcelable>("authIntent") as? Intent
            if (openidIntent != null) {
                val builder = CustomTabHelper.Builder(openidIntent)
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.chrome_tab_color))

                val bmpHelp = HtmlUtils.drawableToBitmap(this, R.drawable.ic_help)
                // The help action button is added only when the drawable converts to a bitmap; the
                // close icon below follows the same rule.
                if (bmpHelp != null) {
                    builder.addActionButton(
                        bmpHelp,
                        getString(R.string.menu_help),
                        buildHelpPendingIntent(),
                        true
                    )
                }


                val bmpClose = HtmlUtils.drawableToBitmap(this, R.drawable.ic_close)
                if (bmpClose != null) {
                    builder.setCloseButtonIcon(bmpClose)
                }

                builder.setShowTitle(true)
                builder.setUrlBarHidden(true)
                builder.setInstantAppsEnabled(true)
                builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.chrome_tab_color))

                // Put the customised tab intent back into the auth intent
                intent.putExtra("authIntent", openidIntent)
            }

            if (!stopped) {
                // Set just before launch so that a later cancellation with code 1 goes to the
                // unauthenticated modal rather than an error dialog.
                PreferenceUtils.setHasLaunchedNhsLogin(
                    this,
                    true
                )
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_CODE_AUTH)
            }
        } catch (e: ActivityNotFoundException) {
            // Thrown when no activity can handle the launch intent; it is reported as -1, which
            // uses the no-browser strings.
            showError(-1)
        }
    }

    private fun buildHelpPendingIntent(): PendingIntent {

        // Intent for the tab's help action: it opens the help page in WebviewActivity, and the
        // extra allows external links.
        val i = Intent(application, WebviewActivity::class.java).apply {
            putExtra("EXTRA_LINK", "https://help.example/health")
            // Needed because the activity is started from the application context, which has no
            // task of its own.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("EXTRA_ALLOW_EXTERNAL", true)
        }
        ActivityLauncher.prepare(application, i)

        // Request code 0 with an equal intent makes Android match any existing PendingIntent for
        // this target; how its extras are treated depends on getPendingIntentFlags.
        return PendingIntent.getActivity(
            this,
            0,
            i,
            getPendingIntentFlags()
        )
    }

    private suspend fun exchangeToken(state: String, response: AuthorizationResponse) {
        // Every success branch sets errorShown so the timeout stays silent. A failure shows an
        // error with its own message when it is a ResponseError; any other failure takes the
        // network-error path (code 3).
        authController.loginWithAuthorization(state, response)
            .onSuccess { session ->
                if (session.isNewUser) {
                    newUser = true
                    // Scheduled only on the first successful exchange for a new user, together
                    // with the deferred registration event.
                    ConversionReminder.scheduleConversionReminder(this@NHSLoginActivity)
                }

                if (session.consentRequired) {
                    // Consent is checked before the link-account case. It opens the consent
                    // navigation graph in a collapsible modal with empty arguments and finishes
                    // this activity.
                    val modal = Intent(this@NHSLoginActivity, UnauthenticatedCollapsibleModalActivity::class.java).apply {
                        putExtra(
                            "EXTRA_NAVIGATION_GRAPH",
                            R.navigation.consent_graph
                        )
                        putExtra("EXTRA_NAVIGATION_ARGUMENTS", Bundle())
                    }
                    ActivityLauncher.prepare(this@NHSLoginActivity, modal)
                    startActivity(modal)
                    errorShown = true
                    finish()
                } else if (isLinkAccountIntent()) {
                    errorShown = true
                    // When linking an account, the preference is marked before the connected view
                    // is shown; the user then leaves through the view's button.
                    preferenceRepository.setChecked(true)
                    showNhsConnectedView()
                } else {
                    errorShown = true
                    // Ordinary sign-in with no consent step goes straight to the splash screen.
                    startSplash()
                }
            }.onFailure { exception ->
                if (exception is ResponseError) {
                    // The server's readable text replaces the stock message, while the code still
                    // picks the title. For example, code 409 with a server message shows the 409
                    // title above that text.
                    showError(exception.code, exception.readableMessage)
                } else {
                    showError(3)
                }
            }
    }

    private fun sendNewUserEventIfNeeded() {
        // The flag is cleared after launching the log, so a later pause or resume does not log the
        // event again.
        if (newUser) {
            lifecycleScope.launch {
                analytics.log(LogEventData.LogEvent.NHS_LOGIN_REGISTRATION_FINISH)
            }
            newUser = false
        }
    }

    // =========================================================================
    // View
    // =========================================================================

    private fun getErrorMessage(code: Int): String? = when (code) {
        // Codes 209, 409, 1002 and 1006 have their own entries alongside -1 to 7; any other code,
        // such as 500, gets the generic message. -3 returns null, so showError falls back to an
        // empty string.
        209 -> getString(R.string.nhs_login_error_message_209)
        409 -> getString(R.string.nhs_login_error_message_409)
        1002 -> getString(R.string.nhs_login_error_message_access_denied)
        1006 -> getString(R.string.nhs_login_error_message_unavailable)
        -1 -> getString(R.string.nhs_login_error_message_no_browser)
        0 -> getString(R.string.nhs_login_error_message_discovery)
        1 -> getString(R.string.nhs_login_error_message_cancelled)
        2 -> getString(R.string.nhs_login_error_message_program_cancelled)
        3 -> getString(R.string.nhs_login_error_message_network)
        4 -> getString(R.string.nhs_login_error_message_server)
        5 -> getString(R.string.nhs_login_error_message_json)
        6 -> getString(R.string.nhs_login_error_message_no_connection)
        7 -> getString(R.string.nhs_login_error_message_registration)
        -3 -> null
        else -> getString(R.string.nhs_login_error_message_generic)
    }

    /**
     * Every code gets a title, including -3 (timeout), which has no message; unlisted codes use
     * the generic title.
     */
    private fun getErrorTitle(code: Int): String = getString(
        when (code) {
            209 -> R.string.nhs_login_error_title_209
            409 -> R.string.nhs_login_error_title_409
            1002 -> R.string.nhs_login_error_title_access_denied
            1006 -> R.string.nhs_login_error_title_unavailable
            -1 -> R.string.nhs_login_error_title_no_browser
            -3 -> R.string.nhs_login_error_title_timeout
            0 -> R.string.nhs_login_error_title_discovery
            1 -> R.string.nhs_login_error_title_cancelled
            2 -> R.string.nhs_login_error_title_program_cancelled
            3 -> R.string.nhs_login_error_title_network
            4 -> R.string.nhs_login_error_title_server
            5 -> R.string.nhs_login_error_title_json
            6 -> R.string.nhs_login_error_title_no_connection
            7 -> R.string.nhs_login_error_title_registration
            else -> R.string.nhs_login_error_title_generic
        }
    )

    private fun configureErrorButtons(code: Int, builder: AlertDialog.Builder) {
        // Adds buttons to the given builder by code group: a single Close for -3, 1006, -1, 1 and
        // 6; Retry and Cancel for 209 and 0, 2, 3, 4, 5, 7; a lone negative OK for 1002; and Retry
        // and Cancel through the reconnect handlers for anything else, such as 409.
        when (code) {
            -3, 1006, -1, 1, 6 -> {
                builder.setPositiveButton(getString(R.string.close)) { di, _ ->
                    onOkClick(this, di, 0)
                }
            }
            209, 0, 2, 3, 4, 5, 7 -> {
                builder.setPositiveButton(getString(R.string.retry)) { di, _ ->
                    onRetryConfirmClick(this, di, 0)
                }
                builder.setNegativeButton(getString(R.string.cancel)) { di, _ ->
                    onRetryCancelClick(this, di, 0)
                }
            }
            1002 -> {
                builder.setNegativeButton(getString(R.string.ok)) { di, _ ->
                    onDismissClick(this, di, 0)
                }
            }
            else -> {
                builder.setPositiveButton(getString(R.string.retry)) { di, _ ->
                    onReconnectConfirmClick(this, di, 0)
                }
                builder.setNegativeButton(getString(R.string.cancel)) { di, _ ->
                    onReconnectCancelClick(this, di, 0)
                }
            }
        }
    }

    /**
     * Opens the unauthenticated modal, which finishes this activity, and then asks loginNavigator
     * to restart the NHS login. The reconnect confirm handler does the same.
     */
    private fun onRetryConfirmClick(
        activity: NHSLoginActivity,
        di: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") i: Int
    ) {
        di?.dismiss()
        activity.openUnauthenticatedModal()
        activity.loginNavigator().restartNhsLogin()
    }

    private fun onRetryCancelClick(
        activity: NHSLoginActivity,
        di: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") i: Int
    ) {
        di?.dismiss()
        activity.openUnauthenticatedModal()
    }

    /**
     * The OK, dismiss and both cancel handlers behave the same way: they dismiss and then return
     * to the unauthenticated modal.
     */
    private fun onOkClick(
        activity: NHSLoginActivity,
        di: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") i: Int
    ) {
        di?.dismiss()
        activity.openUnauthenticatedModal()
    }

    private fun onDismissClick(
        activity: NHSLoginActivity,
        di: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") i: Int
    ) {
        di?.dismiss()
        activity.openUnauthenticatedModal()
    }

    private fun onReconnectConfirmClick(
        activity: NHSLoginActivity,
        di: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") i: Int
    ) {
        di?.dismiss()
        activity.openUnauthenticatedModal()
        activity.loginNavigator().restartNhsLogin()
    }

    private fun onReconnectCancelClick(
        activity: NHSLoginActivity,
        di: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") i: Int
    ) {
        di?.dismiss()
        activity.openUnauthenticatedModal()
    }

    /**
     * Starts the unauthenticated navigation graph in the modal theme with a white status bar, then
     * finishes this activity so that back does not return to this holding screen.
     */
    private fun openUnauthenticatedModal() {
        val modal = Intent(this, UnauthenticatedModalActivity::class.java).apply {
            putExtra("EXTRA_NAVIGATION_GRAPH", R.navigation.unauthenticated_graph)
            putExtra("EXTRA_THEME_RES_ID", R.style.ModalTheme)
            putExtra("EXTRA_WHITE_STATUS_BAR", true)
        }
        ActivityLauncher.prepare(this, modal)
        startActivity(modal)
        finish()
    }

    /**
     * Public entry point for every error dialog. readableMessage wins over the code's stock
     * message, and the code still decides the title and the buttons attached to alert.
     */
    fun showError(code: Int, readableMessage: String? = null) {
        errorShown = true
        val alert = CoopAlertDialogV2(this)

        var message = readableMessage
        if (message == null) {
            message = getErrorMessage(code)
        }

        val title = getErrorTitle(code)

        configureErrorButtons(code, alert)
        showNhsErrorDialog(
            title,
            message ?: "",
            code
        )
        // Clearing the flag means that a later AppAuth exception with code 1 is shown as an error
        // instead of being treated as a back-out.
        PreferenceUtils.setHasLaunchedNhsLogin(
            this,
            false
        )
    }
}
