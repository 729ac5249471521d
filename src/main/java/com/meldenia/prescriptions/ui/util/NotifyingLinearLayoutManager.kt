/*
 * Runs a stored callback after each completed layout pass; when notifyOnce is set, the callback is
 * replaced with a no-op after its first run.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NotifyingLinearLayoutManager protected constructor() : LinearLayoutManager(null as Context?) {
    private var onLayoutCompletedCallback: () -> Unit = {}
    private var notifyOnce = false

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        onLayoutCompletedCallback.invoke()
        if (notifyOnce) {
            onLayoutCompletedCallback = {}
        }
    }
}
