package com.meldenia.prescriptions.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link in text built from HTML: keeps the link's url for the screen's link handler and draws the
 * link text bold when asked to.
 */
class LinkSpan(url: String, private val bold: Boolean) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (bold) {
            ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
        }
    }
}
