/*
 * Drives an activity's support action bar from a toolbar binding through three styles. The wrapper
 * keeps the current style, the last non-blank title and the navigation icon state. setStyle
 * recomputes background, title colour, icon tint and status bar appearance from the style, then
 * reapplies the remembered icon and title. The built-in action bar title is turned off in init,
 * and text is shown in the binding's own title view instead.
 */
package com.meldenia.prescriptions.ui.util

import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.ToolbarBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.CoopViewIds
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.utils.setLightStatusBar
import com.meldenia.prescriptions.utils.visibilityOf

class ToolbarWrapper(
    private val activity: AppCompatActivity,
    toolbarBinding: ToolbarBinding
) {
    private val root = toolbarBinding.root
    private val toolbar = toolbarBinding.toolbarWithAUniqueId
    private val titleView: TextView = toolbarBinding.title
    private var style: Style = Style.WHITE_ON_BLUE
    private var title: String = ""
    private var actionBar: ActionBar? = null
    private var homeAsUpEnabled: Boolean = false
    private var navIconRes: Int? = null

    init {
        titleView.typeface = ResourcesCompat.getFont(activity, titleFontRes)
        // setSupportActionBar must come first, so that supportActionBar returns the action bar for
        // this toolbar.
        activity.setSupportActionBar(toolbarBinding.toolbarWithAUniqueId)
        actionBar = activity.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(false)
        actionBar?.setTitle("")
        // Applies the default style; home-as-up starts false, so this only keeps the navigation
        // icon hidden.
        setStyle(style)
    }

    enum class Style {
        WHITE_ON_BLUE,
        BLACK_ON_TRANSPARENT,
        NO_TITLE_ON_TRANSPARENT
    }

    private fun resolveIconTint(): Int {
        // The icon is tinted white on the blue background and blue on both transparent
        // backgrounds.
        val primaryColor = when (style) {
            Style.WHITE_ON_BLUE -> primaryColorRes
            Style.BLACK_ON_TRANSPARENT, Style.NO_TITLE_ON_TRANSPARENT -> secondaryColorRes
        }
        return ContextCompat.getColor(activity, primaryColor)
    }

    private fun resolveBackgroundColor(): Int {
        val colorId = when (style) {
            Style.WHITE_ON_BLUE -> secondaryColorRes
            Style.BLACK_ON_TRANSPARENT, Style.NO_TITLE_ON_TRANSPARENT -> android.R.color.transparent
        }
        return ContextCompat.getColor(activity, colorId)
    }

    private fun resolveTitleColor(): Int {
        val colorId = when (style) {
            Style.WHITE_ON_BLUE -> primaryColorRes
            Style.BLACK_ON_TRANSPARENT -> accentColorRes
            Style.NO_TITLE_ON_TRANSPARENT -> android.R.color.transparent
        }
        return ContextCompat.getColor(activity, colorId)
    }

    private fun isDarkContent(): Boolean {
        return when (style) {
            Style.WHITE_ON_BLUE -> false
            Style.BLACK_ON_TRANSPARENT, Style.NO_TITLE_ON_TRANSPARENT -> true
        }
    }

    // Update navigation icon, visibility and tint
    fun updateNavigationIcon(visible: Boolean, iconRes: Int = defaultNavIconRes) {
        // Only a shown icon is retinted and recorded; hiding leaves the previous navIconRes in
        // place.
        if (visible) {
            val drawable = ContextCompat.getDrawable(activity, iconRes)
            drawable?.setTint(resolveIconTint())
            actionBar?.setHomeAsUpIndicator(drawable)
            navIconRes = iconRes
        }
        actionBar?.setDisplayHomeAsUpEnabled(visible)
        homeAsUpEnabled = visible
    }

    // Set style: updates background, title color, and icon tint
    fun setStyle(style: Style) {
        this.style = style
        toolbar.setBackgroundColor(resolveBackgroundColor())
        titleView.setTextColor(resolveTitleColor())
        // Retints the current icon for the new style; an icon that was hidden stays hidden.
        updateNavigationIcon(homeAsUpEnabled, navIconRes ?: defaultNavIconRes)
        // The no-title style blanks the view without losing the stored title: after
        // setTitle("Orders") and a switch to NO_TITLE_ON_TRANSPARENT the view is empty, and
        // switching back to WHITE_ON_BLUE shows "Orders" again.
        when (style) {
            Style.NO_TITLE_ON_TRANSPARENT -> setTitle("")
            else -> if (title.isNotBlank()) {
                setTitle(title)
            }
        }
        activity.setLightStatusBar(isDarkContent())
    }

    // Set title text
    fun setTitle(text: String) {
        // Blank text is displayed but not stored, which is what lets setStyle restore the earlier
        // title.
        if (text.isNotBlank()) {
            title = text
        }
        titleView.text = text
    }

    // Set root visibility
    fun setRootVisible(visible: Boolean) {
        root.visibility = visibilityOf(visible)
    }

    companion object {
        private val titleFontRes = CoopViewIds.viewIdSecond
        private val defaultNavIconRes = DrawableIds.defaultNavigationIcon
        private val primaryColorRes = ColorRes.white
        private val secondaryColorRes = ColorRes.blue
        private val accentColorRes = ColorRes.black
    }
}
