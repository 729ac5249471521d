package wrappers

/**
 * The device's accessibility settings the analytics report.
 */
interface SystemSettingsWrapper {
    fun fontScale(): Float
    fun isTalkBackEnabled(): Boolean
    fun isBoldTextEnabled(): Boolean
}
