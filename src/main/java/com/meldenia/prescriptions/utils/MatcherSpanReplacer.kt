/*
 * Performs a regex replace-all on a CharSequence while keeping spans in the copied text.
 * replaceAll makes a single-use instance, and its buildResult appends the text since the previous
 * match and then the replacement for each match. It finishes with the tail after the last match.
 */
package com.meldenia.prescriptions.utils

import android.os.Parcel
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class MatcherSpanReplacer private constructor(
    private val source: CharSequence,
    private val matcher: Matcher,
    private val replacement: CharSequence
) {
    /**
     * Index in source where the next unchanged stretch starts; it moves to the end of each match.
     */
    private var appendPosition = 0
    private val isSpannable: Boolean = replacement is Spannable

    private fun appendReplacement(builder: SpannableStringBuilder) {
        builder.append(source.subSequence(appendPosition, matcher.start()))
        builder.append(if (isSpannable) copyViaParcel(replacement) else replacement)
        appendPosition = matcher.end()
    }

    private fun copyViaParcel(src: CharSequence): CharSequence {
        // A spannable replacement is round-tripped through a parcel for each match, so each
        // insertion gets fresh span objects; recycle runs in finally even if reading fails.
        val p = Parcel.obtain()
        try {
            TextUtils.writeToParcel(src, p, 0)
            p.setDataPosition(0)
            return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(p)
        } finally {
            p.recycle()
        }
    }

    private fun buildResult(): CharSequence {
        val builder = SpannableStringBuilder()
        while (matcher.find()) {
            appendReplacement(builder)
        }
        return appendTail(builder)
    }

    fun appendTail(buffer: SpannableStringBuilder): SpannableStringBuilder {
        buffer.append(source.subSequence(appendPosition, source.length))
        return buffer
    }

    companion object {
        fun replaceAll(
            source: CharSequence,
            regex: String,
            replacement: CharSequence
        ): CharSequence {
            return MatcherSpanReplacer(source, Pattern.compile(regex).matcher(source), replacement).buildResult()
        }
    }
}
