/*
 * Keeps one permission's status in a Compose MutableState supplied by the caller, so the status
 * property reads and writes that state directly. updateStatus recomputes the status and stores it
 * through the same setter, and launcher starts as null.
 */
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * State of a single permission.
 */
class a_2(
    val permission: String,
    private val context: Context,
    private val activity: Activity,
    private val statusState: MutableState<b_2>
) {
    /**
     * Returns b_3 when g holds for this context and permission; otherwise returns Denied, with h's
     * result as the rationale flag.
     */
    private fun computeStatus(): b_2 {
        return if (g(context, permission)) {
            b_2.b_3
        } else { // Denied
            b_2.Denied(shouldShowRationale = h(activity, permission))
        }
    }

    var launcher: ActivityResultLauncher<String>? = null

    fun updateStatus() {
        status = computeStatus()
    }

    var status: b_2
        get() = statusState.value
        set(value) {
            statusState.value = value
        }
}
