/*
 * Detects the keyboard showing and hiding by checking the resizable layout's height before each
 * draw of the decor view. listen installs a pre-draw listener that compares that height with a
 * baseline taken at the first global layout. A switch between shorter and not shorter than the
 * baseline, in an unchanged orientation, is reported to the callback. The listener is removed when
 * the decor view detaches or when stopListening is called.
 */
package com.meldenia.prescriptions.utils.fluidresize

import android.view.ViewTreeObserver

class KeyboardVisibilityDetector {
    private lateinit var viewHolder: ActivityViewHolder
    private lateinit var preDrawListener: PreDrawListener

    fun listen(viewHolder: ActivityViewHolder, listener: (KeyboardVisibilityChanged) -> Unit) {
        preDrawListener = PreDrawListener(viewHolder, listener)
        this.viewHolder = viewHolder
        viewHolder.nonResizableLayout.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        viewHolder.addDetachListener {
            viewHolder.nonResizableLayout.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

    /**
     * Needs a prior listen call, or the lateinit fields throw
     * UninitializedPropertyAccessException.
     */
    fun stopListening() {
        viewHolder.nonResizableLayout.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    private class PreDrawListener(
        private val viewHolder: ActivityViewHolder,
        private val listener: (KeyboardVisibilityChanged) -> Unit
    ) : ViewTreeObserver.OnPreDrawListener {
        private var wasKeyboardVisible = false
        private var keyboardVisible = false
        private var lastHeight: Int = -1
        private var initialHeight = -1
        private var currentOrientation = 0
        private var lastOrientation = viewHolder.contentView.context.resources.configuration.orientation

        /**
         * Takes the baseline once, after the first layout; until then initialHeight stays -1 and
         * detectChange reports nothing.
         */
        init {
            viewHolder.resizableLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    initialHeight = viewHolder.resizableLayout.height
                    viewHolder.resizableLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        /**
         * The first height seen after the baseline only sets lastHeight. Example: baseline 1800,
         * last 1800, now 1100 gives keyboardVisible true against wasKeyboardVisible false, so the
         * listener gets contentHeight 1100 and contentHeightBeforeResize 1800.
         */
        private fun detectChange(): Boolean {
            val currentHeight = viewHolder.resizableLayout.height
            if (currentHeight != lastHeight) {
                if (initialHeight != -1) {
                    if (lastHeight != -1) {
                        // The keyboard counts as visible while the layout is shorter than its initial height
                        keyboardVisible = currentHeight < initialHeight
                        currentOrientation = viewHolder.contentView.context.resources.configuration.orientation
                        // A height change during rotation updates the state but reports nothing.
                        if (wasKeyboardVisible != keyboardVisible && lastOrientation == currentOrientation) {
                            listener(KeyboardVisibilityChanged(keyboardVisible, currentHeight, lastHeight, keyboardVisible))
                        }
                        wasKeyboardVisible = keyboardVisible
                        lastOrientation = currentOrientation
                    }
                    lastHeight = currentHeight
                    return true
                }
            }
            return false
        }

        /**
         * Returning false cancels this frame when a change was seen, so the next draw uses the
         * updated sizes.
         */
        override fun onPreDraw(): Boolean {
            return !detectChange()
        }
    }
}
