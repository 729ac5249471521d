/*
 * A dashboard bar button that switches its font and adds an extra drawable state while
 * selectedOnDashboard is true. The flag is read from the DashboardBarButton styleable attribute at
 * construction and can be changed later. Each change reapplies the typeface and refreshes the
 * drawable state, which onCreateDrawableState extends.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.meldenia.prescriptions.Attr
import com.meldenia.prescriptions.CoopViewIds
import com.meldenia.prescriptions.Styleable

class DashboardBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatButton(context, attrs, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet) :
            this(context, attributeSet, 0)

    companion object {
        private val selectedFontRes = CoopViewIds.viewIdFirst
        private val defaultFontRes = CoopViewIds.viewIdFourth
    }

    private val selectedDrawableState = intArrayOf(Attr.stateSelected)
    /**
     * Setting this reloads the font and makes the view rebuild its drawable state, so drawables
     * keyed on selectedDrawableState follow the flag.
     */
    var selectedOnDashboard: Boolean = false
        set(value) {
            field = value
            updateTypeface()
            refreshDrawableState()
        }

    init {
        context.obtainStyledAttributes(
            attrs, Styleable.DashboardBarButton, defStyleAttr, 0
        ).also {
            selectedOnDashboard = it.getBoolean(
                Styleable.DashboardBarButton_selectedOnDashboard, false
            )
        }.recycle()
    }

    private fun updateTypeface() {
        typeface = if (selectedOnDashboard) ResourcesCompat.getFont(context, selectedFontRes) else
            ResourcesCompat.getFont(context, defaultFontRes)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val totalSelectedStates: Int = 1
        // One extra slot is reserved so mergeDrawableStates has room for the single added state;
        // when the flag is false, that slot stays unused.
        val states = super.onCreateDrawableState(extraSpace + totalSelectedStates)
        if (selectedOnDashboard) {
            mergeDrawableStates(states, selectedDrawableState)
        }
        return states
    }

}
