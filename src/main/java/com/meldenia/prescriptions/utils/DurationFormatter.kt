/*
 * Formats millisecond durations as minutes and zero-padded seconds. It also restyles an
 * AlertDialog's message and buttons with the dialog font.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.meldenia.prescriptions.FontIds
import com.meldenia.prescriptions.ViewIds

class DurationFormatter {

    companion object {
        fun formatDuration(millis: Long): String {
            // Integer division drops partial seconds: 65_999 ms gives 65 s, which is 1 min and 5
            // s, printed as 1:05. Minutes never roll over into hours.
            val seconds = (millis / 1000)
            val minutes = seconds / 60
            val secondsLeft = seconds % 60
            return if (secondsLeft > 9) {
                "$minutes:$secondsLeft"
            } else {
                "$minutes:0$secondsLeft"
            }
        }

        /**
         * Call this after the dialog is shown, because before that getButton returns null.
         */
        fun applyDialogTypeface(context: Context, dialog: AlertDialog) {
            val correctTypeface = ResourcesCompat.getFont(context, FontIds.dialogFont)

            dialog.findViewById<TextView>(ViewIds.dialogMessage)?.typeface = correctTypeface
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                typeface = correctTypeface
                isAllCaps = false
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                typeface = correctTypeface
                isAllCaps = false
            }

        }
    }
}
