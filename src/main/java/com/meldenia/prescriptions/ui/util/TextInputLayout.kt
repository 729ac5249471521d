/*
 * Material text input layout that applies the app typeface once construction is done. The call is
 * posted to the view's queue, so it runs after the superclass constructor and init have finished.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.meldenia.prescriptions.utils.applyTypeface

class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : com.google.android.material.textfield.TextInputLayout(context, attrs, defStyleAttr) {

    val viewCache = mutableMapOf<Int, View>()

    init {
        // Applied once construction has finished
        post {
            refreshLayout(this)
        }
    }

    companion object {
        private fun refreshLayout(layout: TextInputLayout) {
            layout.applyTypeface()
        }
    }
}
