/*
 * Exposes fixed build constants through instance methods; the single debug flag answers both the
 * debug query and the analytics-disabled query.
 */
package wrappers

/**
 * The build's constants (a release build of version 6.0.15, the version the User-Agent carries),
 * behind a class so they can be replaced where needed.
 */
class BuildConfigWrapper {
    fun isDebug(): Boolean = DEBUG

    fun isAnalyticsDisabled(): Boolean = DEBUG

    fun androidEnvironmentSwitcherVersion(): String = VERSION_NAME

    private companion object {
        const val DEBUG = false
        const val VERSION_NAME = "6.0.15"
    }
}
