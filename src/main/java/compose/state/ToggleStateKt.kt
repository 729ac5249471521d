/*
 * Maps true to ToggleableState.On and false to Off.
 */
package compose.state

import androidx.compose.ui.state.ToggleableState

fun Boolean.toToggleableState(): ToggleableState =
    if (this) {
        ToggleableState.On
    } else {
        ToggleableState.Off
    }
