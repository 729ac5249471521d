/*
 * Screen shown while PIN entry is locked out: a one-minute CountDownTimer enables the action
 * button when it finishes, and that button then navigates onward. The timer is started in
 * onViewCreated, cancelled in onPause and started again in onResume if the button is still
 * disabled. Each restart runs the full minute again, so time spent paused does not count towards
 * the lockout.
 */
package com.meldenia.prescriptions.ui.fragments.pin

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.utils.clearFocus
import app.binding.ScrollButtonBinding

class PinLockoutFragment : PinLockoutFragmentBase() {

    override fun getScreenName(): String = "Pin - Lockout"

    private var viewBinding: ScrollButtonBinding? = null
    private val binding get() = viewBinding!!

    private val lockoutMillis = 60_000L

    /**
     * The tick interval equals the total duration and onTick is empty, so only onFinish does
     * anything.
     */
    private val lockoutTimer = object : CountDownTimer(lockoutMillis, lockoutMillis) {
        override fun onFinish() {
            binding.actionButton.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = ScrollButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Once the button is enabled, the lockout is over, so resuming does not start a new
        // countdown.
        if (!binding.actionButton.isEnabled) {
            // Cancel before start so a countdown that is already running is replaced rather than
            // left running alongside the new one.
            lockoutTimer.cancel()
            lockoutTimer.start()
        }
    }

    override fun onPause() {
        super.onPause()
        lockoutTimer.cancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar()?.setRootVisible(false)
        activity?.clearFocus()
        binding.actionButton.setOnClickListener { navigate(ViewIds.pinLockoutContinue) }
        // Started here and again on resume, once the binding exists.
        lockoutTimer.start()
    }
}
