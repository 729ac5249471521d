package wrappers

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.accessibility.AccessibilityManager

/**
 * Reads the settings from the current configuration and the accessibility service. Bold text is
 * a system setting from Android 12 on; earlier versions report it off.
 */
class SystemSettingsWrapperImpl(private val context: Context) : SystemSettingsWrapper {

    override fun fontScale(): Float = context.resources.configuration.fontScale

    override fun isTalkBackEnabled(): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
    }

    override fun isBoldTextEnabled(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            context.resources.configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
            context.resources.configuration.fontWeightAdjustment > 0
}
