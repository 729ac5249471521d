/*
 * A custom frame layout that inflates the pill layout into itself when constructed, so its text
 * view exists before any status is assigned and restyled from that status.
 */
package com.meldenia.prescriptions.ui.fragments.home.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.model.orders.OrderStatus
import androidx.appcompat.content.res.AppCompatResources

class OrderStatusPillView : FrameLayout {
    var status: OrderStatus? = null
        set(value) {
            field = value
            if (value == null) return

            val pill = findViewById<TextView>(ViewIds.statusText)
            // The background is reloaded and tinted on every assignment. Assigning null returns
            // before this and leaves the previous colours and text on screen.
            pill.background = AppCompatResources.getDrawable(context, DrawableIds.statusPillBackground)
            pill.background.setTint(value.backgroundColour)
            pill.setTextColor(value.textColour)
            pill.text = value.title
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, LayoutIds.orderStatusPill, this)
    }
}
