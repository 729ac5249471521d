/*
 * Defines a screen element's readable flags and texts, the setters and show, hide and reset
 * commands that act on them, and a Flow of Boolean events.
 */
package com.meldenia.prescriptions.ui.util

import kotlinx.coroutines.flow.Flow

interface ScreenState {
    val isLoading: Boolean
    val title: String
    val subtitle: String?
    val hint: String?

    fun reset()
    fun setTitle(title: String)
    fun setEnabled(enable: Boolean)
    fun setVisible(bool: Boolean)
    fun setBusy(bool: Boolean)
    fun show()
    fun hide()
    fun setChecked(bool: Boolean)

    val events: Flow<Boolean>
    val isEnabled: Boolean
    val isVisible: Boolean
    val isChecked: Boolean
    val isDismissed: Boolean
}
