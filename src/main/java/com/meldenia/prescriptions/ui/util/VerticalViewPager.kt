package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * VerticalViewPager:
 *  - Swaps touch events (turn horizontal swipes into vertical swipes)
 *  - Applies a PageTransformer (drives top-to-bottom animation)
 *  - Disables over-scroll
 */
class VerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    val viewCache = mutableMapOf<Int, View>()

    init {
        configure()
    }

    private fun configure() {
        // Apply custom transformer for vertical animation
        setPageTransformer(true, VerticalPageTransformer())

        // Disable over-scroll
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Mutates the event in place and rescales each axis into the other. For example, in a 400x800
     * view, (100, 400) becomes (200, 200).
     */
    private fun swapAxes(event: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        event.setLocation((event.y / height) * width, (event.x / width) * height)
        return event
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapAxes(ev))
        // Swapping a second time restores the original coordinates, because the same event object
        // is dispatched on to children when it is not intercepted.
        swapAxes(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapAxes(ev))
    }

    /** Minimal transformer:
     *  - Translates X opposite to page offset (so next page visually comes from top)
     *  - Translates Y equal to page offset (so next page moves downward as it appears)
     *  - Fades out pages that are fully above/below
     */
    private class VerticalPageTransformer : ViewPager.PageTransformer {
        /**
         * Positions in [-1, 1] are visible pages. translationX cancels the pager's horizontal
         * slide, and translationY moves the page by the same fraction vertically.
         */
        override fun transformPage(page: View, position: Float) {
            when {
                position < -1f -> page.alpha = 0f
                position <= 1f -> {
                    page.alpha = 1f
                    page.translationX = page.width * -position
                    page.translationY = position * page.height
                }

                else -> page.alpha = 0f
            }
        }
    }
}
