/*
 * Stand-in for androidx.compose.ui.state.ToggleableState (Compose UI). compose-ui is served but brings
 * the whole Compose UI stack (ui-graphics, ui-text, ui-unit, ...) for this one enum, which
 * compose/state/ToggleStateKt.kt maps a Boolean to; the real Compose runtime is in the build.
 */
package androidx.compose.ui.state

enum class ToggleableState { On, Off, Indeterminate }
