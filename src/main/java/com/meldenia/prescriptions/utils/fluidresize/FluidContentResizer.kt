/*
 * Animates the activity's content view height when the keyboard shows or hides. listen connects a
 * KeyboardVisibilityDetector to the activity's views. Each reported change first pins the content
 * view at its old height, then animates it over 300 ms to the new height. One shared animator is
 * reused across events and is cancelled on a new event or when the decor view detaches.
 */
package com.meldenia.prescriptions.utils.fluidresize

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.interpolator.view.animation.FastOutSlowInInterpolator as ResizeInterpolator

object FluidContentResizer {
    private var animator: ValueAnimator = ObjectAnimator()
    private var keyboardDetector = KeyboardVisibilityDetector()

    private fun applyResize(holder: ActivityViewHolder, event: KeyboardVisibilityChanged) {
        val contentView = holder.contentView
        contentView.setViewHeight(event.contentHeightBeforeResize)
        // Cancelling before replacing stops a running animation from writing heights after the new
        // one starts.
        animator.cancel()
        animator = ValueAnimator.ofInt(event.contentHeightBeforeResize, event.contentHeight).also {
            it.interpolator = ResizeInterpolator()
            it.duration = 300L
        }
        animator.addUpdateListener { onAnimationUpdate(contentView, it) }
        animator.start()
    }

    private fun onAnimationUpdate(contentView: ViewGroup, animation: ValueAnimator) {
        contentView.setViewHeight(animation.animatedValue as Int)
    }

    private fun View.setViewHeight(height: Int) {
        // Assigning layoutParams back, rather than only mutating height, makes the view request a
        // new layout.
        layoutParams = layoutParams.also {
            it.height = height
        }
    }

    fun listen(activity: Activity) {
        val viewHolder = ActivityViewHolder.create(activity)
        keyboardDetector.listen(viewHolder) { applyResize(viewHolder, it) }
        viewHolder.addDetachListener { animator.cancel() }
    }
}
