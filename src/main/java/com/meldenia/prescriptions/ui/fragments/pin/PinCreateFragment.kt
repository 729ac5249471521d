/*
 * Screen where the user enters a new PIN: a completed entry is checked by PinValidator and, if
 * valid, sent as a string under "EXTRA_PIN" to the confirm destination. An invalid one is masked
 * and the title turns to the error colour until the entry resets. The entry view is wired to the
 * edit text and listener in onResume and unwired in onPause.
 */
package com.meldenia.prescriptions.ui.fragments.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.PinScreenBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.fragments.pin.views.PinEntryView
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.PinValidator
import com.meldenia.prescriptions.utils.showSoftKeyboard

class PinCreateFragment : PinCreateFragmentBase() {

    private var binding: PinScreenBinding? = null

    private fun onPinEntered(pin: CharArray) {
        if(PinValidator.isValidPin(pin)) {
            // Input is disabled before navigating so no further digits reach the entry after a
            // valid PIN is accepted.
            getBinding().pinEntryEditText.disableTextInput = true

            val args = Bundle()
            args.putString("EXTRA_PIN", String(pin))
            getNavController()?.navigate(ViewIds.pinConfirmDestination, args)
        } else {
            getBinding().apply {
                showPinError()
            }
        }
    }

    private fun clearErrorColor() {
        getBinding().titleText.setTextColor(ContextCompat.getColor(requireContext(),ColorRes.textDefault))
    }

    private fun showPinError() {
        getBinding().pinEntry.maskPin()
        getBinding().titleText.setTextColor(ContextCompat.getColor(requireContext(),ColorRes.textError))
    }

    override fun onScreenReady() {
        intercomAPI.refresh()
    }

    override fun getScreenName(): String {
        return "Sign_in_PIN"
    }

    override fun onPause() {
        super.onPause()
        // Calls clearPin and detaches the edit text and listener, so no completion event reaches
        // this fragment while paused.
        getBinding().pinEntry.clearPin(true)
        getBinding().pinEntry.pinEntryEditText = null
        getBinding().pinEntry.listener = null
    }

    override fun onResume() {
        super.onResume()
        getToolbar()?.updateNavigationIcon(false)
        getBinding().pinEntry.pinEntryEditText = getBinding().pinEntryEditText
        getBinding().pinEntry.listener =
            object : PinEntryView.PinEntryListener {
                override fun onPinComplete(pin: CharArray) {
                    onPinEntered(pin)
                }

                override fun onPinReset() {
                    clearErrorColor()
                }

                override fun onBackRequested() {
                    // Back from the entry view finishes the whole activity, not just this
                    // fragment.
                    activity?.finish()
                }
            }
        // The delayed call reads binding with safe calls, so it does nothing if the view was
        // destroyed before it fires.
        MainHandler.postDelayed2(0.1) {
            binding?.pinEntryEditText?.showSoftKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PinScreenBinding.inflate(inflater, container, false)

        getBinding().errorText.text = getString(StringResourceIds.pinCreateText)

        return getBinding().root
    }

    private fun getBinding(): PinScreenBinding { return binding!!}
}
