package com.meldenia.prescriptions.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaxLengthWatcher(
    private val editText: EditText,
    private val maxLength: Int
) : TextWatcher {

    /**
     * Track if we're in the process of resetting text back to a shorter length.
     * This is reset back to false once the text is configured.
     */
    private var isUpdating = false

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Set while this watcher rewrites the text, so that its own change is not handled again.
        if (isUpdating) return // Do nothing to avoid a loop

        charSequence?.let {
            // If it's too long, truncate
            if (it.length > maxLength) {
                // Keeps the first maxLength characters, so with a limit of 10 a 15-character paste
                // keeps its first 10.
                val newText = editText.text.subSequence(0, maxLength).toString()
                isUpdating = true

                // The listener is detached while setText runs, so it cannot fire again during the
                // rewrite.
                editText.removeTextChangedListener(this)

                editText.setText(newText)
                // Puts the cursor at the end of the shortened text.
                editText.setSelection(maxLength)

                // Reattached after the rewrite so that later edits are checked again.
                editText.addTextChangedListener(this)

                isUpdating = false
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
