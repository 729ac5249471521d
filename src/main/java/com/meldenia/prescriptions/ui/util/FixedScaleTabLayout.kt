/*
 * Subclasses the Material TabLayout to undo font scaling on each tab label as the tab is added,
 * and to dim and disable every tab after the first on request. attachToViewPager links the tabs to
 * a ViewPager2 through TabLayoutMediator.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A TabLayout whose tab labels keep the size the layout gives them whatever the system font
 * scale, so long labels still fit their tabs.
 */
class FixedScaleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Shows one tab per page of viewPager, titled by titleOf, and keeps tabs and pages in step.
     */
    fun attachToViewPager(viewPager: ViewPager2, titleOf: (Int) -> CharSequence?) {
        TabLayoutMediator(this, viewPager) { tab, position ->
            tab.text = titleOf(position)
        }.attach()
    }

    /**
     * False leaves only the first tab usable: the others are shown dimmed and ignore taps.
     */
    var enableRegularTabs: Boolean = true
        set(value) {
            field = value
            // Starts at 1, so the first tab is never touched; with zero or one tab the loop does
            // nothing.
            for (index in 1 until tabCount) {
                getTabAt(index)?.view?.apply {
                    isEnabled = value
                    isClickable = value
                    alpha = if (value) 1f else 0.5f
                }
            }
        }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        unscaleLabel(tab)
        // Reassigning the current false value runs the setter again, so a tab added while regular
        // tabs are off is dimmed like the rest.
        if (!enableRegularTabs) enableRegularTabs = false
    }

    private fun unscaleLabel(tab: Tab) {
        // E.g. at font scale 1.3 a 20.8px label becomes 16px.
        val fontScale = resources.configuration.fontScale
        // At scale 1 the size is already unscaled, so nothing changes.
        if (fontScale == 1f) return
        // Only the first TextView child is resized; a tab view with none is left as it is.
        val label = (0 until tab.view.childCount)
            .map { tab.view.getChildAt(it) }
            .firstOrNull { it is TextView } as TextView? ?: return
        // The label's size already includes the font scale; dividing it out leaves the size in
        // density pixels only.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.textSize / fontScale)
    }
}
