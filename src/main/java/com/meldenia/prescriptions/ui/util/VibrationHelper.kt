/*
 * Plays a haptic effect through the API available on the running Android version. On Android 12
 * and later the default vibrator comes from VibratorManager, and on Android 10 and 11 from the
 * vibrator service; both play the predefined effect with sonification audio attributes. Older
 * versions vibrate for durationMillis instead, so predefinedId is ignored below Android 10 and
 * durationMillis is ignored from Android 10 up.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RequiresApi

fun Context.vibrate(predefinedId: Int, durationMillis: Long) {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> vibrateViaManager(
            this,
            predefinedId
        )

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> vibrateFromService(
            this,
            predefinedId
        )

        else -> vibrateLegacy(this, durationMillis)
    }
}

@RequiresApi(Build.VERSION_CODES.S)
private fun vibrateViaManager(context: Context, predefinedId: Int) {
    val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
    val vibrator = manager.defaultVibrator
    vibratePredefined(vibrator, predefinedId)
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun vibrateFromService(context: Context, predefinedId: Int) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibratePredefined(vibrator, predefinedId)
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun vibratePredefined(vibrator: Vibrator, predefinedId: Int) {
    val attrs = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
        .build()
    // createPredefined needs API 29, which is why this helper and both of its callers require at
    // least Q.
    vibrator.vibrate(VibrationEffect.createPredefined(predefinedId), attrs)
}

private fun vibrateLegacy(context: Context, durationMillis: Long) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    val attrs = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
        .build()
    vibrator.vibrate(durationMillis, attrs)
}
