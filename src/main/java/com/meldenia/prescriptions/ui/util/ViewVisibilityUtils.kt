/*
 * Two setters for a view's visibility; show uses VISIBLE, which also undoes INVISIBLE.
 */
package com.meldenia.prescriptions.ui.util

import android.view.View

object ViewVisibilityUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Hides the view without keeping its space (GONE).
     */
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
