/*
 * Extension helpers that append styled, clickable runs to a SpannableStringBuilder. Each helper
 * records the current length, lets the caller's lambda append text, then spans from that start to
 * the new end. The link helpers nest these layers over the same range: underline outside, text
 * appearance in the middle, clickable span innermost. Every helper returns the builder for
 * chaining.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.StyleRes
import com.meldenia.prescriptions.AppConstants

/**
 * Appends the value followed by two newline characters, which leaves a blank line before the next
 * append.
 */
fun Appendable.appendParagraph(value: CharSequence): Appendable
{
    return append(value)
            .append('\n')
            .append('\n')
}

fun SpannableStringBuilder.boldestLink(
    context: Context,
    onClick: () -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder
{
    val span = UnderlineSpan()
    val start = length
    textAppearance(context, AppConstants.boldestLinkTextAppearance) {
        appendClickableLink(onClick, builderAction)
    }
    // INCLUSIVE_EXCLUSIVE widens the span for text inserted at its start but not for text added
    // after its end, so later appends stay unstyled.
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

fun SpannableStringBuilder.appendClickableLink(
    onClick: () -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder
{
    val span = object : ClickableSpan() {

        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // ClickableSpan underlines by default. Turning that off leaves underlining to the
            // separate UnderlineSpan, which only boldestLink and h2Link attach.
            ds.isUnderlineText = false
        }
    }

    val start = length
    builderAction.invoke(this)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

fun SpannableStringBuilder.h2Link(
    context: Context,
    onClick: () -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder
{
    val span = UnderlineSpan()
    val start = length
    textAppearance(context, AppConstants.h2LinkTextAppearance) {
        appendClickableLink(onClick, builderAction)
    }
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

/**
 * Unlike boldestLink and h2Link, the teal variants attach no UnderlineSpan.
 */
fun SpannableStringBuilder.tealBodyLink(
    context: Context,
    onClick: () -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder
{
    return textAppearance(context, AppConstants.tealBodyLinkTextAppearance) {
        appendClickableLink(onClick, builderAction)
    }
}

fun SpannableStringBuilder.tealBodyLinkBold(
    context: Context,
    onClick: () -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder
{
    return textAppearance(context, AppConstants.tealBodyLinkBoldTextAppearance) {
        appendClickableLink(onClick, builderAction)
    }
}

fun SpannableStringBuilder.textAppearance(
    context: Context,
    @StyleRes textAppearance: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder
{
    val span = TextAppearanceSpan(context, textAppearance)
    val start = length
    builderAction.invoke(this)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}
