/*
 * Extends the clearable text field so that autofill can be switched off and its values observed.
 * getAutofillType reports AUTOFILL_TYPE_NONE whenever AutofillSupport.isUnsupported() is true, and
 * otherwise the settable autoFillType. autofill passes each value to the base view first, then
 * hands non-null values to whichever listener was registered last.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.autofill.AutofillValue
import com.meldenia.prescriptions.utils.AutofillSupport

open class AutoFillableEditText(
    context: Context,
    attrs: AttributeSet
) : ClearableEditText(context, attrs) {

    var autoFillType: Int = View.AUTOFILL_TYPE_TEXT

    private var autoFillListener: AutofillListener? = null

    /**
     * The base class handles the value before the listener runs, and a null value never reaches
     * the listener.
     */
    override fun autofill(value: AutofillValue?) {
        super.autofill(value)
        if (value != null) {
            autoFillListener?.onAutoFill(value)
        }
    }

    override fun getAutofillType(): Int {
        return if (AutofillSupport.isUnsupported()) {
            View.AUTOFILL_TYPE_NONE
        } else {
            autoFillType
        }
    }

    fun setAutoFillListener(listener: AutofillListener?) {
        autoFillListener = listener
    }

    /**
     * Replaces any earlier listener. The lambda is wrapped in FunctionAutofillListener.
     */
    fun setAutoFillListener(onAutoFill: (AutofillValue) -> Unit) {
        autoFillListener = FunctionAutofillListener(onAutoFill)
    }

    private class FunctionAutofillListener(
        private val function: (AutofillValue) -> Unit
    ) : AutofillListener {

        override fun onAutoFill(value: AutofillValue) {
            function(value)
        }
    }

    fun interface AutofillListener {
        fun onAutoFill(value: AutofillValue)
    }
}
