/*
 * Wraps the AndroidX biometric prompt: authenticate checks enrolment and device support, then
 * showPrompt shows the prompt, optionally bound to a Cipher. Outcomes go to two optional
 * observers, listener for prompt state and callback for the result. While the prompt is up the
 * navigation bar colour is swapped and a 59-second timer runs. An error or success stops the
 * timer, and if it expires it calls cancelAuthentication. The companion ties enrolment to a stored
 * key file.
 */
package com.meldenia.prescriptions.ui.fragments.pin

import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.CountDownTimer
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.encryptedstorage.BiometricKeyStore
import com.meldenia.prescriptions.utils.AutofillSupport
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BiometricManager(private val activity: FragmentActivity) {

    interface AuthenticationListener {
        fun onPromptShown()

        fun onPromptFailed()

        fun onPromptDismissed()

        fun onNavigateBack()
    }

    interface AuthenticationCallback {
        fun onAuthenticationStarted()

        fun onAuthenticationSucceeded(cryptoObject: BiometricPrompt.CryptoObject?)

        fun onAuthenticationError()

        fun onAuthenticationCancelled()
    }

    var titleResId = StringResourceIds.biometricPromptTitle

    var subtitleResId = StringResourceIds.biometricPromptSubtitle

    var listener: AuthenticationListener? = null

    var callback: AuthenticationCallback? = null

    private var biometricPrompt: BiometricPrompt? = null

    private var timer: CountDownTimer? = null

    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Main + job)

    var savedNavBarColour: Int? = null

    /**
     * Returns true only when the prompt was shown. Without a key file, force is needed, and
     * canAuthenticate must still report success; for example, not enrolled with force false
     * returns false without querying the hardware.
     */
    fun authenticate(cipher: Cipher? = null, force: Boolean = false): Boolean {
        if (isEnrolled(activity) || force) {
            val biometricManager = androidx.biometric.BiometricManager.from(activity)
            if (biometricManager.canAuthenticate() == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS) {
                showPrompt(cipher)
                return true
            }
        }
        return false
    }

    /**
     * Notifies both observers even if no prompt is up; when reached from the timeout, timer is
     * already null, so the first line does nothing.
     */
    fun cancelAuthentication() {
        timer?.cancel()
        biometricPrompt?.cancelAuthentication()
        listener?.onPromptDismissed()
        callback?.onAuthenticationCancelled()
    }

    private fun showPrompt(cipher: Cipher?) {

        // This local shadows the callback property, hence this@BiometricManager inside the
        // overrides. Both overrides stop the timeout; an error also tells listener, while success
        // goes only to callback.
        val callback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    resetNavBarColour()
                    timer?.run {
                        cancel()
                        timer = null
                    }
                    listener?.onPromptFailed()
                    this@BiometricManager.callback?.onAuthenticationError()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    resetNavBarColour()
                    timer?.run {
                        cancel()
                        timer = null
                    }
                    this@BiometricManager.callback?.onAuthenticationSucceeded(result.cryptoObject)
                }
            }

        val promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(titleResId))
                .setSubtitle(activity.getString(subtitleResId))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .build()

        // Callbacks run on AsyncTask.SERIAL_EXECUTOR rather than the main thread, which is why
        // resetNavBarColour launches on the main dispatcher before touching the window.
        biometricPrompt =
            BiometricPrompt(activity, AsyncTask.SERIAL_EXECUTOR, callback)
        try {
            // A CryptoObject is used only from API 23 with a non-null cipher; otherwise the prompt
            // runs without crypto.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cipher != null) {
                biometricPrompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            }
            else {
                biometricPrompt?.authenticate(promptInfo)
            }
        }
        catch (ex: IllegalStateException) {
            ex.printStackTrace()
            throw ex
        }
        savedNavBarColour = activity.window.getNavigationBarColor()
        activity.window.setNavigationBarColor(Color.parseColor("#41404F"))
        listener?.onPromptShown()
        this.callback?.onAuthenticationStarted()

        // Interval equals duration, so onTick stays empty; after 59,000 ms onFinish nulls timer
        // first, then cancels the prompt and notifies both observers.
        timer =
            object : CountDownTimer(59000, 59000) {
                override fun onFinish() {
                    timer = null
                    cancelAuthentication()
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.apply { start() }
    }

    // Restores the navigation bar colour saved before the prompt was shown, black if none was saved.
    private fun resetNavBarColour() {
        scope.launch {
            withContext(Dispatchers.Main) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (savedNavBarColour == null) savedNavBarColour = android.graphics.Color.BLACK
                    activity.window.navigationBarColor = savedNavBarColour!!
                }
            }
        }
    }

    companion object BiometricSupport {
        /**
         * Enrolment is judged only by the key file, not by querying the device.
         */
        fun isEnrolled(context: Context): Boolean {
            return BiometricKeyStore.hasKeyFile(context)
        }

        /**
         * Once the key file is gone, authenticate needs force to show a prompt.
         */
        fun clearKeys(context: Context) {
            BiometricKeyStore.deleteKeyFile(context)
        }

        /**
         * False below API 23 or when AutofillSupport.supportsAutofill is true; otherwise whether
         * canAuthenticate reports BIOMETRIC_SUCCESS.
         */
        fun isBiometricAvailable(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false // requires API >= 23

            if (AutofillSupport.supportsAutofill()) return false

            val biometricManager = androidx.biometric.BiometricManager.from(context)
            return biometricManager.canAuthenticate() == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
        }
    }
}
