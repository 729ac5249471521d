/*
 * Paints the link with the colour and underline the superclass applies, then optionally makes it
 * bold.
 */
package com.meldenia.prescriptions.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link in HTML text shown in the link style, optionally bold; the url stays readable so taps
 * can be matched to it.
 */
class LinkSpan(url: String, private val bold: Boolean) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (bold) {
            // Derived from the current typeface so the font family is kept.
            ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
        }
    }
}
