/*
 * Text view that draws a BulletSpan in front of its text, with the bulletGap dimension as the gap
 * width. Constructor attributes decide whether each newline-separated line gets its own bullet,
 * and may supply a string resource to show as the initial text. Every non-null setText call,
 * including that initial one, goes through the bullet wrapping.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meldenia.prescriptions.DimenIds
import com.meldenia.prescriptions.Styleable

class BulletedTextView : AppCompatTextView {
    private var bulletPerLine = false
    private var resourceText: String? = null

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        val array = context.obtainStyledAttributes(attributeSet, Styleable.BulletedTextView, defStyle, 0)
        bulletPerLine = array.getBoolean(Styleable.BulletedTextView_bulletPerLine, false)
        val resource = array.getResourceId(Styleable.BulletedTextView_textResource, 0)
        // A resource id of 0 means the attribute is absent, so resourceText stays null and the
        // text from the base attributes is left alone.
        if (resource > 0) {
            resourceText = context.resources.getString(resource)
        }
        array.recycle()
        if (resourceText != null) {
            text = resourceText
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null text is passed through without any span.
        if (text == null) {
            super.setText(text, type)
            return
        }
        val bulletGapWidth = resources.getDimension(DimenIds.bulletGap)
        // With bulletPerLine set, every line of the text gets its own bullet.
        if (bulletPerLine && text!!.contains("\n")) {
            // For "a\nb" the builder gets "a" with a bullet, a newline, then "b" with its own
            // bullet. No newline is appended after the last line.
            val lines = text.split("\n")
            val spannableStringBuilder = SpannableStringBuilder()
            for ((i, line) in lines.withIndex()) {
                spannableStringBuilder.append(line, BulletSpan(bulletGapWidth.toInt()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (i < lines.size - 1) {
                    spannableStringBuilder.append("\n")
                }
            }
            super.setText(spannableStringBuilder, type)
        } else {
            // Covers per-line mode with no newline and every text when bulletPerLine is false. A
            // single bullet then spans the whole text, so "a\nb" shows one bullet, before "a".
            val spannableString = SpannableString(text)
            spannableString.setSpan(BulletSpan(bulletGapWidth.toInt()), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            super.setText(spannableString, type)
        }
    }
}
