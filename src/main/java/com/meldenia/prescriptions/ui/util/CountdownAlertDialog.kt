/*
 * Shows a modal alert whose message counts down and whose positive button stays disabled and
 * uncancelable until the countdown ends. A nested CountDownTimer is created and started at
 * construction; each one-second tick rewrites the message as the fixed prefix plus the formatted
 * remaining time, and onFinish undoes the locks set in init.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.utils.DurationFormatter

class CountdownAlertDialog(
    context: Context,
    durationMillis: Long,
    message: String
) : CoopAlertDialog(context) {

    private val timer = AlertCountdownTimer(durationMillis, this, context, message)

    init {
        timer.start()
        setCancelable(false)
        binding.positiveButton.setTextColor(
            ContextCompat.getColor(context, ColorRes.buttonDisabled)
        )
        binding.positiveButton.isEnabled = false
    }

    private fun appendCountdown(msgPrefix: CharSequence, millis: Long): CoopAlertDialog {
        // The prefix is reapplied on every tick, so the message is replaced each time rather than
        // growing.
        super.setMessage("$msgPrefix${DurationFormatter.formatDuration(millis)}")
        return this
    }

    class AlertCountdownTimer(
        millisInFuture: Long,
        private val dialog: CountdownAlertDialog,
        private val context: Context,
        private val message: String
    ) : CountDownTimer(millisInFuture, 1000L /* one second */) {
        override fun onFinish() {
            dialog.setCancelable(true)
            dialog.binding.positiveButton.isEnabled = true
            dialog.binding.positiveButton.setTextColor(
                ContextCompat.getColor(context, ColorRes.buttonEnabled)
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            dialog.appendCountdown(message, millisUntilFinished)
        }
    }
}
