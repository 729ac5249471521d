/*
 * Loads the payment challenge page from the navigation argument's redirect URL in a WebView with
 * JavaScript on, and watches each page start for a redirect back to the shop. A confirmation
 * redirect hides the page and hands the "cko-session-id" query value to the view model, while an
 * error redirect hides it and asks the view model for a bad request error. One-shot view model
 * events stop the WebView load, then pop back or navigate onward. The binding lives from
 * onCreateView to onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.utils.EventObserver
import app.binding.WebViewBinding as WebProgressBinding
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.prescriptions.ui.fragments.request.payment.PaymentChallengeFragmentDirections as Directions

class PaymentChallengeFragment : PaymentChallengeFragmentBase() {

    private var _binding: WebProgressBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the field.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<OrderRequestViewModel>()
    private val args by navArgs<PaymentChallengeFragmentArgs>()

    private val baseUrl: String = "https://shop.example"
    /**
     * Matched with contains, so a URL still matches when a query string follows this path.
     */
    private val confirmationUrl: String = baseUrl + "/pharmacy/dashboard/confirmation"
    private val errorUrl: String = baseUrl + "/pharmacy/error"

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view; each one stops the
     * current page load before leaving this screen.
     */
    private fun initObservers() {
        viewModel.run {
            loadingDismissed.observe(viewLifecycleOwner, EventObserver {
                binding.webView.stopLoading()
                NavHostFragment.findNavController(this@PaymentChallengeFragment).popBackStack()
            })
            acceptanceCompleted.observe(viewLifecycleOwner, EventObserver {
                binding.webView.stopLoading()
                NavHostFragment.findNavController(this@PaymentChallengeFragment)
                    .navigate(ViewIds.acceptanceCompletedDestination)
            })
            authRequired.observe(viewLifecycleOwner, EventObserver {
                binding.webView.stopLoading()
                NavHostFragment.findNavController(this@PaymentChallengeFragment)
                    .navigate(ViewIds.authRequiredDestination, createArguments())
            })
            orderPlaced.observe(viewLifecycleOwner, EventObserver {
                binding.webView.stopLoading()
                val directions = Directions.toOrderReminder(null)
                NavHostFragment.findNavController(this@PaymentChallengeFragment).navigate(directions)
            })
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(binding) {
        webView.settings.javaScriptEnabled = true
        // The client is set before loadUrl so that the first page start already goes through the
        // redirect checks.
        webView.webViewClient = PaymentWebViewClient()
        webView.loadUrl(args.redirectUrl)
    }

    private inner class PaymentWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // WebView callbacks can still arrive after the fragment is detached or its view is
            // destroyed, so the progress bar update is skipped then.
            if (isAdded) {
                _binding?.progressBar?.visibility = View.GONE
            }
        }

        // Catches the redirect back to the shop after the payment challenge and hands the result to the view model.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            when {
                url.contains(confirmationUrl) -> {
                    view.visibility = View.INVISIBLE

                    UrlQuerySanitizer().run {
                        // No parameters are registered with the sanitizer, so without this flag
                        // getValue would ignore the session id parameter.
                        allowUnregisteredParamaters = true
                        parseUrl(url)
                        // A confirmation URL without the parameter still reports success, with an
                        // empty session id.
                        getValue("cko-session-id") ?: ""
                    }.also(viewModel::onPaymentChallengeSuccess)
                }
                url.contains(errorUrl) -> {
                    view.visibility = View.INVISIBLE

                    viewModel.showBadRequestError()
                }
                else -> super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WebProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The PaymentWebViewClient reads the binding through _binding, so a null here only skips
        // its progress bar update.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.setRootVisible(false)
        setupWebView()
        initObservers()
    }
}
