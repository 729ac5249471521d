/*
 * Copies the hidden input's text into PinEntryView's cells, one character per cell, after each
 * change. It masks earlier digits unless the PIN is shown and reports a PIN once exactly four
 * characters are present. Before each change it resets the cell backgrounds, which clears any
 * error state.
 */
package com.meldenia.prescriptions.ui.fragments.pin.views

import android.text.Editable
import android.text.TextWatcher

class PinTextWatcher(
    private val pinEntryView: PinEntryView
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            val text = it.toString()
            val len = text.length

            // For "123": cells 0 to 2 get "1", "2" and "3", and cell 3 is emptied; when the PIN is
            // hidden, cells 0 and 1 are masked and cell 2 stays readable.
            for (i in 0 until pinEntryView.pinItems.size) {
                val pinText = pinEntryView.pinItems[i]
                if (i < len) {
                    pinText.setText(text.substring(i, i + 1))
                    // While the PIN is hidden, every digit except the latest one is masked
                    if (!pinEntryView.pinVisible && i != len - 1) {
                        pinText.maskText()
                    }
                } else pinText.setText("")
            }

            // Fires only at exactly four characters, the same count as the cells.
            if (len == 4) {
                pinEntryView.listener?.onPinComplete(text.toCharArray())
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Any edit, typing or deleting, first restores normal backgrounds and notifies onPinReset.
        pinEntryView.resetItems()
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
