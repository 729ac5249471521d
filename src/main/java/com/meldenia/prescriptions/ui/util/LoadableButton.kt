/*
 * Draws a CircularProgressDrawable over an emptied label while loading: showLoading saves the
 * label and enabled state and starts the spinner, onDraw places and sizes it on every draw, and
 * hideLoading restores what was saved. The drawable's callback and verifyDrawable let its
 * animation redraw the button, while window attach and detach start and stop it.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * A button that can swap its label for a spinning progress indicator while work it started is in
 * progress. While loading it is disabled, so a second tap cannot start the work twice; hiding the
 * indicator puts back the label and the enabled state it had before.
 */
class LoadableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    var isLoading: Boolean = false
        private set

    private var labelBeforeLoading: CharSequence? = null
    private var enabledBeforeLoading: Boolean = true

    private val progress = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        // With the button as callback, each animation frame's invalidateSelf reaches the button,
        // which redraws only because verifyDrawable accepts this drawable.
        callback = this@LoadableButton
    }

    /**
     * Shows the progress indicator in place of the label, disables the button and then runs
     * callback. A call while already loading only runs callback.
     */
    fun showLoading(callback: () -> Unit = {}) {
        if (!isLoading) {
            isLoading = true
            labelBeforeLoading = text
            enabledBeforeLoading = isEnabled
            text = ""
            isEnabled = false
            // Read after the label is cleared, so the spinner takes the button's current text
            // colour.
            progress.setColorSchemeColors(currentTextColor)
            progress.start()
            invalidate()
        }
        callback()
    }

    /**
     * Removes the progress indicator, puts back the label and enabled state from before
     * showLoading and then runs callback. A call while not loading only runs callback.
     */
    fun hideLoading(callback: () -> Unit = {}) {
        if (isLoading) {
            isLoading = false
            progress.stop()
            text = labelBeforeLoading
            labelBeforeLoading = null
            // Any label or enabled change made while loading is overwritten here by the saved
            // values.
            isEnabled = enabledBeforeLoading
            invalidate()
        }
        callback()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isLoading) {
            // A square centred in the content area, two thirds of its height.
            val contentWidth = width - paddingLeft - paddingRight
            val contentHeight = height - paddingTop - paddingBottom
            // E.g. a 300x120 button with padding 24 at the sides and 12 above and below: content
            // 252x96, size 64, left 118, top 28, stroke 6.4, radius 28.8.
            val size = minOf(contentWidth, contentHeight) * 2 / 3
            val left = paddingLeft + (contentWidth - size) / 2
            val top = paddingTop + (contentHeight - size) / 2
            progress.strokeWidth = size / 10f
            progress.centerRadius = (size - progress.strokeWidth) / 2f
            progress.setBounds(left, top, left + size, top + size)
            progress.draw(canvas)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean =
        who === progress || super.verifyDrawable(who)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLoading) progress.start()
    }

    override fun onDetachedFromWindow() {
        // Stopped before detaching so the animation does not run off screen; onAttachedToWindow
        // restarts it if still loading.
        progress.stop()
        super.onDetachedFromWindow()
    }
}
