/*
 * Answers the accessibility queries from the given Context's current configuration and the
 * accessibility system service. Each value is read fresh on every call, with nothing cached.
 */
package wrappers

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.graphics.fonts.FontStyle
import android.os.Build
import android.view.accessibility.AccessibilityManager

class SystemSettingsWrapperImpl(private val context: Context) : SystemSettingsWrapper {

    /**
     * 1.0 is the default text size, so 1.3 means the user chose text 30% larger.
     */
    override fun fontScale(): Float = context.resources.configuration.fontScale

    /**
     * TalkBack counts as on when touch exploration is on and a spoken-feedback service is enabled.
     */
    override fun isTalkBackEnabled(): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // All three checks must hold. A spoken-feedback service without touch exploration, or with
        // the manager disabled, still counts as off.
        return manager.isEnabled && manager.isTouchExplorationEnabled &&
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                .isNotEmpty()
    }

    /**
     * The system bold-text setting exists from API 31; before that it is never on.
     */
    override fun isBoldTextEnabled(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            context.resources.configuration.fontWeightAdjustment ==
            FontStyle.FONT_WEIGHT_BOLD - FontStyle.FONT_WEIGHT_NORMAL
}
