/*
 * show writes one argument key and attaches the sheet, onCreateView makes a bare WebView the whole
 * view, and onViewCreated reads the key back and loads either the base64 HTML data or the bundled
 * asset URL. The WebView reference is held only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import com.meldenia.prescriptions.ui.fragments.base.BaseBottomSheetFragment

/**
 * A bottom sheet that shows an HTML page: either one handed over base64-encoded or one of the
 * pages bundled in the app's assets. What to show is kept in the arguments, so a recreated sheet
 * shows the same page.
 */
class HtmlBottomSheet : BaseBottomSheetFragment() {

    sealed class Settings {
        class WithBase64Html(val base64Html: String) : Settings()
        class WithFile(val file: File) : Settings()
    }

    /**
     * Pages bundled under assets/staticpages.
     */
    enum class File(val assetName: String) {
        BOOKING_TERMS("booking_terms.html"),
    }

    private var webView: WebView? = null

    fun show(manager: FragmentManager, settings: Settings) {
        arguments = Bundle().apply {
            // Only one key is written per call, so each sheet has a single source.
            when (settings) {
                is Settings.WithBase64Html -> putString(ARG_BASE64_HTML, settings.base64Html)
                is Settings.WithFile -> putString(ARG_FILE, settings.file.name)
            }
        }
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val base64Html = args.getString(ARG_BASE64_HTML)
        // The enum constant's name, not its asset name, is stored, so renaming a constant makes
        // valueOf throw IllegalArgumentException for a sheet restored with the old name.
        val file = args.getString(ARG_FILE)?.let { File.valueOf(it) }
        when {
            // Base64 data is checked first; with neither key the WebView stays blank.
            base64Html != null -> webView?.loadData(base64Html, "text/html; charset=utf-8", "base64")
            file != null -> webView?.loadUrl("file:///android_asset/staticpages/${file.assetName}")
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed and dropped along with the view, so the fragment keeps no
        // reference to it.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    private companion object {
        const val TAG = "HtmlBottomSheet"
        const val ARG_BASE64_HTML = "base64_html"
        const val ARG_FILE = "file"
    }
}
