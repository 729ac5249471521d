/*
 * Captures three views of an activity's window: the decor view, the content view and the content
 * view's grandparent. The keyboard resizer watches one of these views and resizes another. A hook
 * runs a callback when the decor view detaches from the window.
 */
package com.meldenia.prescriptions.utils.fluidresize

import android.app.Activity
import android.view.View
import android.view.ViewGroup

data class ActivityViewHolder(
    val nonResizableLayout: ViewGroup,
    val resizableLayout: ViewGroup,
    val contentView: ViewGroup
) {

    fun addDetachListener(onDetach: () -> Unit) {
        // Each call adds a separate listener, and none are removed here.
        nonResizableLayout.addOnAttachStateChangeListener(DetachListener(onDetach))
    }

    companion object Factory {
        fun create(activity: Activity): ActivityViewHolder {
            val viewGroup = activity.window.decorView as ViewGroup
            val contentView: ViewGroup = viewGroup.findViewById(android.R.id.content)
            val contentParent = contentView.parent as ViewGroup
            // Two levels above android.R.id.content; the cast throws ClassCastException if that
            // view is not a ViewGroup.
            val resizableLayout = contentParent.parent as ViewGroup
            return ActivityViewHolder(viewGroup, resizableLayout, contentView)
        }
    }

    private class DetachListener(private val onDetach: () -> Unit) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}
        override fun onViewDetachedFromWindow(view: View) {
            onDetach()
        }
    }
}
