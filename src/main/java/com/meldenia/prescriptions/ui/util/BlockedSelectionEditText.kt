/*
 * Pins the cursor to the end of the text: every selection change is immediately overridden by
 * setSelection(length()).
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet

class BlockedSelectionEditText(
    context: Context,
    attrs: AttributeSet
) : ClearableEditText(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        setSelection(length())
    }
}
