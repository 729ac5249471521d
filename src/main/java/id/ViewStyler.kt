/*
 * Centres a view in its parent and a text inside its own bounds, and gives landing screen controls
 * an outlined or tinted look taken from the theme's primary colour.
 */
package id

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.color.MaterialColors

/**
 * Lays out the splash screen's NHS logo and text: with center set, the view sits in the middle of
 * its parent's width and a text is centred within its own bounds.
 */
object ViewStyler {
    fun applyStyle(view: View, center: Boolean) {
        // With center false nothing changes, and a gravity set earlier is never reset.
        if (!center) return
        // Only linear and frame layout params are changed; in any other parent the view stays
        // where it is.
        when (val params = view.layoutParams) {
            is LinearLayout.LayoutParams -> params.gravity = Gravity.CENTER_HORIZONTAL
            is FrameLayout.LayoutParams -> params.gravity = Gravity.CENTER_HORIZONTAL
        }
        // Editing the params object in place doesn't trigger a layout pass by itself.
        view.requestLayout()
    }

    fun applyTextStyle(view: TextView, center: Boolean) {
        applyStyle(view, center)
        if (center) {
            view.gravity = Gravity.CENTER_HORIZONTAL
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }
}

/**
 * Styles a landing screen control: a secondary button gets the outlined look (no fill, its text in
 * the theme's primary colour); a control that shows a remedy (the help button) is shown, tinted in
 * the primary colour.
 */
fun View.applyViewStyle(showsRemedy: Boolean = false, isSecondary: Boolean = false) {
    val primary = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary)
    if (isSecondary) {
        backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        (this as? TextView)?.setTextColor(primary)
    }
    // Both flags may apply together; false never hides a view or clears a tint.
    if (showsRemedy) {
        visibility = View.VISIBLE
        (this as? ImageView)?.imageTintList = ColorStateList.valueOf(primary)
    }
}
