/*
 * A single PIN digit cell that switches between masked and readable display by changing its input
 * type between password variations. Each switch reapplies the custom pin font. Both switches first
 * cancel anything pending on the cell's handler.
 */
package com.meldenia.prescriptions.ui.fragments.pin.views

import android.content.Context
import android.os.Handler
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.meldenia.prescriptions.FontIds

class PinItemEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the view.
     */
    private val handler = Handler()
    private var typeface =
        ResourcesCompat.getFont(context, FontIds.pinDigit)

    init {
        setTypeface(typeface)
    }

    fun maskText() {
        handler.removeCallbacksAndMessages(null)
        // Setting a password input type makes TextView change the typeface, so the custom font is
        // applied again afterwards.
        inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        setTypeface(typeface)
    }

    fun revealText() {
        handler.removeCallbacksAndMessages(null)
        inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        setTypeface(typeface)
    }
}
