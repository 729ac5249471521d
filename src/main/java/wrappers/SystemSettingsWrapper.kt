/*
 * Reads the device's font scale, TalkBack and bold-text settings behind one interface.
 */
package wrappers

/**
 * Accessibility settings of the device that the analytics report on.
 */
interface SystemSettingsWrapper {
    fun fontScale(): Float
    fun isTalkBackEnabled(): Boolean
    fun isBoldTextEnabled(): Boolean
}
