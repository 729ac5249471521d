/*
 * Confirmation step for a new PIN. The PIN typed earlier arrives in the EXTRA_PIN argument, and
 * the user re-enters it through PinEntryView, which calls checkPin once four characters are typed.
 * A match stores the PIN through authController and then opens either biometric setup or the
 * splash screen. A mismatch, or a failure to store, paints the cells with error backgrounds and
 * shows the subtitle. The next edit resets the cells, which calls back into clearError to hide the
 * subtitle again.
 */
package com.meldenia.prescriptions.ui.fragments.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.ui.activities.splash.startSplashFromFragment
import com.meldenia.prescriptions.ui.fragments.pin.views.PinEntryView
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.showSoftKeyboard
import app.binding.PinScreenBinding

class PinVerifyFragment : PinVerifyFragmentBase() {

    override fun getScreenName(): String = "PIN Verification"

    /**
     * Must be assigned before a full PIN is entered, because checkPin and offerBiometricSetup read
     * it.
     */
    lateinit var authController: AuthController

    private var viewBinding: PinScreenBinding? = null
    private val binding get() = viewBinding!!

    private var pin = "".toCharArray()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Without the argument this stays empty, and since onPinComplete only ever delivers four
        // characters, every attempt then ends in showError.
        pin = arguments?.getString(
            "EXTRA_PIN"
        )?.toCharArray() ?: "".toCharArray()
        viewBinding = PinScreenBinding.inflate(inflater, container, false)
        binding.errorText.text = getString(StringResourceIds.pinVerifyMessage)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Posted through MainHandler instead of being called directly, so the keyboard request
        // runs after resume has finished.
        MainHandler.postDelayed2(0.1) { showSoftKeyboard(binding.passcodeInput) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = getString(StringResourceIds.pinVerifyTitle)

        // Callbacks from PinEntryView: a complete entry is checked, a reset hides the error, and
        // the hidden input's back key pops this screen.
        binding.pinEntry.listener = object : PinEntryView.PinEntryListener {
            override fun onPinComplete(pin: CharArray) {
                checkPin(pin)
            }

            override fun onPinReset() {
                clearError()
            }

            override fun onBackRequested() {
                getNavController()?.popBackStack()
            }
        }

        // Hands the hidden PasscodeEditText to PinEntryView, which attaches its text watcher and
        // key listener to it.
        binding.pinEntry.pinEntryEditText = binding.passcodeInput
    }

    override fun onBackPressed() = false

    override fun isCancelableOnBack() = false

    override fun onScreenReady() = intercomAPI.hide()

    private fun checkPin(enteredPin: CharArray) {
        if (enteredPin.contentEquals(pin)) {
            // While the PIN is being stored, keystrokes are swallowed by
            // PasscodeEditText.sendKeyEvent; input is only re-enabled if storing fails.
            binding.passcodeInput.disableTextInput = true
            authController
                .storePin(enteredPin)
                .onSuccess { offerBiometricSetup() }
                .onFailure {
                    binding.passcodeInput.disableTextInput = false
                    showError()
                }
        } else showError()
    }

    private fun clearError() {
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.pinTitle
            )
        )
        binding.subtitleText.visibility = View.GONE
    }

    private fun offerBiometricSetup() {
        // Clears the expired-session flag before leaving the PIN flow, whichever way the user
        // continues.
        authController.clearSessionExpired()
        if (!BiometricManager
                .isBiometricAvailable(requireContext())
        ) startSplashFromFragment(this) else navigate(
            ViewIds.biometricSetup,
            currentDestinationCondition = requestCode,
        )
    }

    private fun showError() {
        // maskPin also clears the hidden input and marks the PIN as hidden, so the next backspace
        // wipes all four cells.
        binding.pinEntry.maskPin()
        binding.subtitleText.visibility = View.VISIBLE
    }

    companion object
    {
        private val requestCode = ViewIds.
            pinVerifyRequest
    }
}
