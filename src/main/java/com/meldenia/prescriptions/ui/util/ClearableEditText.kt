package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.meldenia.prescriptions.DrawableIds
import com.google.android.material.textfield.TextInputEditText

open class ClearableEditText(
    context: Context,
    attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    var clearListener: ClearListener? = null
    private lateinit var clearDrawable: Drawable

    init {
        setupView(context)
    }

    /**
     * Clears the current text in the view. It also notifies the `ClearListener`
     * that the text has been cleared.
     *
     * An [IndexOutOfBoundsException] thrown while clearing is ignored.
     */
    private fun clearText() {
        // The listener runs before the text is cleared, so it still sees the old text.
        clearListener?.onClear()
        try {
            text?.clear()
        } catch (_: IndexOutOfBoundsException) {
            // Ignored; the view keeps its text.
        }
        // Focus is requested after clearing, so the clear icon can show again as the user types.
        requestFocus()
    }

    /**
     * Configures the initial setup of the editable text field. It provides functionality
     * for clearing text when a drawable is activated, adding a text-changed listener,
     * and managing the behavior of the clear icon on focus changes.
     *
     * @param context the context used to access resources and drawable
     */
    private fun setupView(context: Context) {
        // If the drawable is missing, setup stops here and no listeners are added, so
        // updateClearIcon, which reads the lateinit clearDrawable, is never reached.
        clearDrawable = ContextCompat.getDrawable(context, DrawableIds.clearIcon) ?: return
        // setCompoundDrawables uses the drawable's own bounds, so they must be set before the icon
        // is shown.
        clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)

        // This touch listener replaces any listener set before it.
        setOnTouchListener { view, event -> handleClearTouch(this, view, event) }
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                refreshClearIcon(this@ClearableEditText)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        updateClearIcon()
        setOnFocusChangeListener { view, hasFocus -> handleFocusChange(this, view, hasFocus) }
    }

    /**
     * Updates the clear icon visibility based on the current state of the text.
     *
     * If the text is empty or the view is not in focus, the clear icon is removed.
     * Otherwise, the clear icon is set for display.
     */
    private fun updateClearIcon() {
        // Only the end slot is set; this call also clears any start, top or bottom compound
        // drawables.
        setCompoundDrawables(
            null,
            null,
            if (text?.isEmpty() == true || !isFocused) null else clearDrawable,
            null
        )
    }

    /**
     * Listens for moments when the clear button is pressed and manages the behavior
     * of the clear text functionality.
     */
    fun interface ClearListener {
        fun onClear()
    }

    companion object {
        /**
         * Handles touch events for an [ClearableEditText].
         *
         * This function detects when the user presses the clear button, and calls the
         * function to clear the text in the `EditText`.
         *
         * @param editText The view whose text is cleared.
         * @param view The view on which the touch event occurred.
         * @param event The `MotionEvent` that triggered the touch event.
         * @return `true` if the touch event was handled, `false` otherwise.
         */
        private fun handleClearTouch(
            editText: ClearableEditText,
            view: View?,
            event: MotionEvent
        ): Boolean {
            var hasHandled = false
            // The hit area is the right edge, as wide as totalPaddingRight, which includes the
            // compound drawable.
            if (view is EditText && view.compoundDrawables[2] != null &&
                event.x >= (view.width - view.totalPaddingRight)
            ) {
                if (event.action == MotionEvent.ACTION_UP) editText.clearText()
                // Every touch in that area is consumed, so the up event also arrives here; the
                // text is cleared only on ACTION_UP.
                hasHandled = true
            }
            return hasHandled
        }

        private fun handleFocusChange(
            editText: ClearableEditText,
            view: View?,
            hasFocus: Boolean
        ) {
            editText.updateClearIcon()
        }

        fun refreshClearIcon(editText: ClearableEditText) {
            editText.updateClearIcon()
        }
    }
}
