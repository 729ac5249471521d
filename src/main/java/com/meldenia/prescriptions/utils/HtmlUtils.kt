/*
 * Converts HTML strings into styled Android text. htmlToBulletText parses HTML, using a custom tag
 * handler on SDKs before N, rebuilds every BulletSpan as a BulletSpan2 and collapses double line
 * breaks through MatcherSpanReplacer. withLinkHandler and its three aliases swap each URLSpan for
 * a LinkSpan, and getCharacterStyles and findUrlFor then let a caller collect those spans and look
 * up a link's url by its visible text. drawableToBitmap renders a drawable resource, optionally
 * tinted, into a bitmap.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.CharacterStyle
import android.text.style.URLSpan
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

class HtmlUtils {

    companion object {

        /**
         * Converts HTML to text, turning ul/li into a properly formatted bullet list.
         */
        fun htmlToBulletText(html: String): CharSequence {

            // From N on, legacy mode turns li into BulletSpans itself; older SDKs rely on
            // tagHandler to produce the same spans.
            val text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html, null, tagHandler)
                }

            // The parsed result is copied into a builder so its spans can be removed and replaced.
            val result = SpannableStringBuilder(text)
            val bullets = result.getSpans(0, result.length, BulletSpan::class.java)
            bullets.forEach {
                // Each BulletSpan2 covers exactly the range that the removed BulletSpan covered.
                val start = result.getSpanStart(it)
                val end = result.getSpanEnd(it)
                result.removeSpan(it)
                var breadSpans = BulletSpan2(dpToPx(3), dpToPx(8))
                result.setSpan(breadSpans, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            /**
             * Replaces consecutive line breaks with a single line break.
             */
            return MatcherSpanReplacer.replaceAll(result, "\n\n", "\n")
        }

        fun withLinkHandler(
            string: String,
            bold: Boolean = false
        ): Spanned {
            // Compact mode is used here, while htmlToBulletText uses legacy mode; the
            // SpannableString copy allows the spans to be swapped.
            val inputFormatted = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val builder = SpannableString(inputFormatted)
            builder.getSpans(0, builder.length, URLSpan::class.java).forEach {
                val origStart = builder.getSpanStart(it)
                val origEnd = builder.getSpanEnd(it)
                builder.removeSpan(it)
                // The LinkSpan keeps the original url and range, and bold is passed through
                // unchanged.
                builder.setSpan(LinkSpan(it.url, bold), origStart, origEnd, 0)
            }
            return builder
        }

        // The names the screens call withLinkHandler by.
        fun fromHtml(string: String): Spanned = withLinkHandler(string)
        fun toHtml(string: String): Spanned = withLinkHandler(string)
        fun toLinkText(string: String, bold: Boolean): Spanned = withLinkHandler(string, bold)

        /**
         * Renders a drawable resource to a bitmap
         */
        fun drawableToBitmap(context: Context, vectorDrawableId: Int, tintColor: Int? = null): Bitmap? {
            // Returns null only when the resource yields no drawable; the bitmap takes the
            // drawable's intrinsic size.
            val drawable = ContextCompat.getDrawable(context, vectorDrawableId)
            if (drawable != null) {
                val bitmap =
                    Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                if (tintColor != null) {
                    // SRC_IN keeps the drawable's alpha shape but paints every visible pixel in
                    // tintColor.
                    drawable.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                }
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            }
            return null
        }


        fun findUrlFor(
            spans: Array<CharacterStyle>,
            spannable: Spanned,
            urlText: String
        ): String {
            // Only LinkSpans are checked, and the text they cover must equal urlText exactly; an
            // empty string means no match.
            spans.forEach { characterStyle ->
                if (characterStyle is LinkSpan) {
                    val url = characterStyle.url
                    val anchor = spannable.subSequence(
                        spannable.getSpanStart(characterStyle),
                        spannable.getSpanEnd(characterStyle)
                    ).toString()
                    if (urlText == anchor) {
                        return url
                    }
                }
            }
            return ""
        }

        fun getCharacterStyles(spanned: Spanned): Array<CharacterStyle> {
            val spannable = SpannableStringBuilder(spanned)
            val cs = mutableListOf<CharacterStyle>()
            var pos = 0
            // Loop through the spannable getting the char styles/spans
            while (pos < spannable.length) {
                // Each step jumps to the next offset where a CharacterStyle starts or ends and
                // collects the spans over that range, so a span crossing several ranges can appear
                // more than once.
                val n = spannable.nextSpanTransition(pos, spannable.length, CharacterStyle::class.java)
                val s = spannable.getSpans(pos, n, CharacterStyle::class.java)
                cs.addAll(s)
                pos = n
            }
            return cs.toTypedArray()
        }

        /**
         * Turns ul/li into bullet spans when parsing HTML on older SDK versions.
         */
        private val tagHandler = Html.TagHandler { opening, tag, output, _ ->
            if (tag == "li" && opening) {
                // A zero-length mark records where this li's text begins.
                output.setSpan(BulletMarker(), output.length, output.length, Spannable.SPAN_MARK_MARK)
            }
            if (tag == "li" && !opening) {
                output.append("\n\n")
                // Turn the text since the open bullet marker into a bullet span
                val exisitingBulletPoint = output.getSpans(0, output.length, BulletMarker::class.java).firstOrNull()
                if (exisitingBulletPoint != null) {
                    val start = output.getSpanStart(exisitingBulletPoint)
                    output.removeSpan(exisitingBulletPoint)
                    if (start != output.length) {
                        output.setSpan(
                            BulletSpan(),
                            start,
                            output.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        /**
         * Carries no data; its type alone marks the position of the open li.
         */
        class BulletMarker
    }
}
