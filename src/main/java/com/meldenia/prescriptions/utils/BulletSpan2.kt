/*
 * Draws a filled round bullet in the leading margin of text carrying this span. The margin width
 * comes from the radius and gap, and each draw call paints the bullet only on the line where the
 * span begins. On hardware-accelerated canvases a circle path is built once, cached and translated
 * into place; otherwise the circle is drawn directly. The paint's style is switched to fill for
 * the bullet and put back afterwards.
 */
package com.meldenia.prescriptions.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpan2(
    private val radius: Int = STANDARD_BULLET_RADIUS,
    private val gapWidth: Int = STANDARD_GAP_WIDTH,
    private val extraMargin: Int = STANDARD_EXTRA_MARGIN
) : LeadingMarginSpan {
    /**
     * Built lazily on the first hardware-accelerated draw and reused, centred at the origin so
     * only a translate is needed per draw.
     */
    private var path: Path? = null
    override fun getLeadingMargin(first: Boolean): Int {
        // With the defaults, radius 4 and gap 2 give a margin of 2 * 4 + 2 = 10 pixels.
        return 2 * radius + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        // The text must be Spanned, since the cast runs on every call; only the line whose start
        // equals the span start gets a bullet, so wrapped lines of the same item are left bare.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL
            val yPoission: Float
            // With a layout the bullet sits 2 * radius above that line's baseline, e.g. baseline
            // 40 and radius 4 give y = 32; without one it is centred between top and bottom.
            yPoission = if (layout != null) {
                val line = layout.getLineForOffset(start)
                layout.getLineBaseline(line) - 2.0f * radius
            } else {
                (top + bottom) / 2.0f
            }
            // dir is +1 or -1, so the centre is one radius inward from the margin edge, e.g. x = 0
            // with dir 1 and radius 4 gives 4.
            val xPos = x + dir * radius.toFloat()
            if (canvas.isHardwareAccelerated) {
                if (path == null) {
                    path = Path().also { it.addCircle(0.0f, 0.0f, radius.toFloat(), Path.Direction.CW) }
                }
                canvas.save()
                canvas.translate(xPos, yPoission)
                canvas.drawPath(path!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPos, yPoission, radius.toFloat(), paint)
            }
            // Restores the caller's paint style so later text drawing with the same paint is
            // unaffected.
            paint.style = style
        }
    }

    companion object {
        private const val STANDARD_BULLET_RADIUS = 4
        private const val STANDARD_GAP_WIDTH = 2
        private const val STANDARD_EXTRA_MARGIN = 0
    }
}
