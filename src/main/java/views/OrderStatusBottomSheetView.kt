/*
 * A vertical view that shows an order status's bold title above its HTML description, with the
 * description's links rewired to app callbacks.
 */
package views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.meldenia.prescriptions.model.orders.OrderStatus

/**
 * One status of an order in the order details: its title and its description. The description is
 * HTML; its links open through onNavigateToLink, except the contact-us link, which asks for the
 * contact-us screen through onNavigationModalRequired.
 */
class OrderStatusBottomSheetView(context: Context) : LinearLayout(context) {

    /**
     * Keeps the current typeface family and adds bold.
     */
    private val titleView = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val descriptionView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(descriptionView)
    }

    /**
     * order is the id of the order the status belongs to; the status is shown on its own.
     */
    fun bind(
        item: OrderStatus,
        order: String,
        onNavigateToLink: (String) -> Unit,
        onNavigationModalRequired: () -> Unit,
    ) {
        titleView.text = item.title
        // A SpannableStringBuilder is needed so that the parsed spans can be removed and replaced.
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Each URLSpan, which would open its link by itself, is replaced by a ClickableSpan over
        // the same range that calls back into the app.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // Read before the span is removed, and captured by the new span.
            val url = span.url
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // An exact string match; any other link, even a near miss, goes to
                    // onNavigateToLink.
                    if (url == CONTACT_US_LINK) onNavigationModalRequired() else onNavigateToLink(url)
                }
            }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        descriptionView.text = text
        // Without LinkMovementMethod, taps on ClickableSpans do nothing.
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
        // Hides the description when the HTML renders to blank text, so no empty gap is left.
        descriptionView.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }

    private companion object {
        /**
         * The link OrderStatus puts in place of "{contactUs}" in a description.
         */
        const val CONTACT_US_LINK = "exampleapp://contact_us"
    }
}
