/*
 * Shows one web page named by the launching intent in an in-app WebView, and decides for each
 * navigation whether a link stays inside, opens in an external app, or is not loaded. onCreate
 * sets up the toolbar, picks the icon and transition from the back flag, clears cache and history,
 * and applies the WebView settings. onResume then loads the link and records it in url, which the
 * client compares hosts against. The inner client serves /assets/ requests from bundled files, and
 * when a page finishes it hides the progress bar and copies the page title. The companion
 * functions build the intents, with link and flags, for the pages opened this way.
 */
package com.meldenia.prescriptions.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.meldenia.prescriptions.AnimIds
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.isMainFrameRequest
import com.meldenia.prescriptions.utils.isRedirectRequest
import com.meldenia.prescriptions.utils.setStatusBarTransparent
import app.binding.WebViewBinding

class WebviewActivity : WebviewActivityBase() {

    /**
     * Null until onResume loads the link; while it is null, every navigation falls back to the
     * default WebView answer.
     */
    private var url: String? = null

    private var _binding: WebViewBinding? = null
    private val binding get() = _binding!!

    private val activityWebViewClient = ActivityWebViewClient()

    /**
     * Reads the activity's url, binding and intent flags, so its decisions depend on the link that
     * onResume last loaded.
     */
    private inner class ActivityWebViewClient : WebViewClient() {
        // Requests on the loader's default domain whose path starts with /assets/ are answered
        // from the app's asset folder.
        private val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this@WebviewActivity))
            .build()

        override fun onPageFinished(view: WebView, url: String) {
            binding.progressBar.visibility = View.GONE
            supportActionBar?.title = view.title
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // Returns the asset-loader response for matching URLs and null for all others, which
            // lets the WebView fetch those normally.
            return assetLoader.shouldInterceptRequest(request.url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            req: WebResourceRequest?
        ): Boolean {
            var handled = false

            this@WebviewActivity.url?.let {
                // A request to another host than the launch link leaves the in-app view
                handled = Uri.parse(this@WebviewActivity.url).host != req?.url?.host

                // Main-frame redirects always get the default answer, which is false, so a
                // redirect is loaded inside the view even when it changes host.
                if (req != null && req.isRedirectRequest() && req.isMainFrameRequest()) {
                    handled = super.shouldOverrideUrlLoading(view, req)
                } else if (handled && isExternalAllowed()) {
                    // If the launch fails, for example because no app can open the link, the error
                    // is ignored and the activity stays open.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, req?.url)
                        startActivity(intent)
                        if (isFinishAfterExternal()) {
                            finish()
                        }
                    } catch (e: Exception) {
                        // Do nothing
                    }
                }
            } ?: run {
                // With no recorded url, the default client answer decides.
                handled = super.shouldOverrideUrlLoading(view, req)
            }

            return handled
        }
    }

    // Keep the default configuration below API 23
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk < Build.VERSION_CODES.M) {
            return
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Steps back through the page history first; only on the first page does the activity's back
     * handling run.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityLauncher.prepare(this, intent)

        _binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            // The back flag swaps in the back icon and an opening transition; onPause plays the
            // matching closing one.
            if (intent.getBooleanExtra("EXTRA_IS_BACK", false)) {
                it.setHomeAsUpIndicator(DrawableIds.navIconBack)
                overridePendingTransition(AnimIds.openEnter, AnimIds.openExit)
            } else {
                it.setHomeAsUpIndicator(DrawableIds.navIcon)
            }
        }
        binding.toolbar.setTitleTextAppearance(this, AppConstants.titleTextAppearance)
        binding.toolbar.setTitleTextColor(Color.WHITE)

        setStatusBarTransparent(this)

        // Each creation starts with no cached files and no earlier history; passing true also
        // removes the disk cache files.
        binding.webview.clearCache(true)
        binding.webview.clearHistory()

        // Init webview settings
        val settings = binding.webview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Wide viewport with overview mode fits the page to the screen width, and zoom works by
        // pinch because the on-screen controls are hidden.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.defaultTextEncodingName = "utf-8"

        binding.webview.webViewClient = activityWebViewClient
    }

    /**
     * Only the home arrow is handled here, and it closes the page regardless of WebView history,
     * unlike the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                closeActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        super.onPause()
        // The isFinishing check limits the closing transition to when the activity is actually
        // leaving, not merely paused.
        if (isFinishing && intent.getBooleanExtra("EXTRA_IS_BACK", false)) {
            overridePendingTransition(AnimIds.closeEnter, AnimIds.closeExit)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reloads the link from the start and
        // resets url.
        intent?.extras?.getString("EXTRA_LINK")?.let {
            url = it
            binding.webview.loadUrl(it)
        }
    }

    /**
     * Both flags default to false when absent, so external links are not opened unless the
     * launcher opts in.
     */
    private fun isExternalAllowed() = intent?.getBooleanExtra("EXTRA_ALLOW_EXTERNAL", false) ?: false

    private fun isFinishAfterExternal() =
        intent?.getBooleanExtra("EXTRA_FINISH_AFTER_EXTERNAL", false) ?: false

    private fun closeActivity() {
        finish()
    }

    companion object {
        /**
         * Sets the link and the external flag directly on the intent, and the new-task flag allows
         * starting from a context that is not an activity. No back flag is set, so the default
         * icon is used and no custom transitions play.
         */
        fun openHrtPpc(context: Context) {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra(
                "EXTRA_LINK",
                "https://www.nhsbsa.nhs.uk/help-nhs-prescription-costs/nhs-hormone-replacement-therapy-prescription-prepayment-certificate-hrt-ppc"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("EXTRA_ALLOW_EXTERNAL", true)
            ActivityLauncher.prepare(context, intent)
            context.startActivity(intent)
        }

        /**
         * The link points at the asset loader's domain, so the page is served from bundled assets.
         * The back flag gives the back icon and the custom transitions.
         */
        fun openPrivacyPolicy(context: Context) {
            val intent = Intent(context, WebviewActivity::class.java)
            val extras = Bundle()
            extras.putString(
                "EXTRA_LINK",
                "https://appassets.androidplatform.net/assets/staticpages/privacy_policy.html"
            )
            extras.putBoolean("EXTRA_ALLOW_EXTERNAL", true)
            extras.putBoolean("EXTRA_IS_BACK", true)
            intent.putExtras(extras)
            ActivityLauncher.prepare(context, intent)

            context.startActivity(intent)
        }

        /**
         * Same as openPrivacyPolicy, but for the bundled terms page.
         */
        fun openTermsAndConditions(context: Context) {
            val intent = Intent(context, WebviewActivity::class.java)
            val extras = Bundle()
            extras.putString(
                "EXTRA_LINK",
                "https://appassets.androidplatform.net/assets/staticpages/terms_and_conditions.html"
            )
            extras.putBoolean("EXTRA_ALLOW_EXTERNAL", true)
            extras.putBoolean("EXTRA_IS_BACK", true)
            intent.putExtras(extras)
            ActivityLauncher.prepare(context, intent)

            context.startActivity(intent)
        }
    }
}
