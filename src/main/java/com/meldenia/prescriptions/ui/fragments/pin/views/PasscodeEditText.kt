/*
 * Hidden text field that receives PIN keystrokes and reports backspace and back-key presses to a
 * PasscodeListener. Backspace is caught both as a one-character deleteSurroundingText and as a
 * KEYCODE_DEL key event, because keyboards can send either. When disableTextInput is set, key
 * events are reported as handled but never reach the field.
 */
package com.meldenia.prescriptions.ui.fragments.pin.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class PasscodeEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    var disableTextInput = false
    var listener: PasscodeListener? = null

    /**
     * Every input connection is wrapped, so the backspace and disable checks below apply to
     * whatever keyboard is attached.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return PasscodeInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    override fun onKeyPreIme(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Back is consumed on both down and up so the system never sees it, but the listener runs
        // only on ACTION_UP so it fires once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                listener?.onBackKey()
            }
            return true
        }
        return false
    }

    private inner class PasscodeInputConnection(connection: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(connection, mutable) {

        override fun deleteSurroundingText(
            beforeLength: Int,
            afterLength: Int
        ): Boolean {
            // Only a single character deleted before the cursor counts as backspace; the deletion
            // still goes through to the field.
            if (beforeLength == 1 && afterLength == 0) {
                listener?.onBackspace()
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    listener?.onBackspace()
                }
            }
            // Returning true reports the event as handled without passing it on, so the text stays
            // unchanged.
            if (disableTextInput) {
                return true
            }
            return super.sendKeyEvent(event)
        }
    }

    interface PasscodeListener {
        fun onBackspace()
        fun onBackKey()
    }
}
