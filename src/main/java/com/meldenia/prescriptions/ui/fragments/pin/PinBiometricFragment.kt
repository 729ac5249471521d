/*
 * Screen offering biometric unlock: onViewCreated builds one BiometricManager with this fragment
 * as listener and screen-specific prompt texts, and the biometric button passes it to
 * UnifiedKeyStore. Cancel deletes the biometric key file and returns to the splash screen. The
 * binding exists from onCreateView to onDestroyView; getBinding throws outside that span.
 */
package com.meldenia.prescriptions.ui.fragments.pin

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentPinBiometricBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.ui.activities.splash.startSplashFromFragment
import com.meldenia.prescriptions.utils.hideSoftKeyboard

class PinBiometricFragment : PinBiometricFragmentBase(),
    BiometricManager.AuthenticationListener {

    /**
     * When detached, context is null and the key file is left in place, but navigation to splash
     * still happens.
     */
    private fun onCancelClick(view: View) {
        val context = context
        if (context != null) {
            BiometricManager.clearKeys(context)
        }
        startSplashFromFragment(this)
    }

    /**
     * The same manager instance is reused on every click, since it is created once per view.
     * Nothing happens below API 23 or when detached.
     */
    private fun onBiometricButtonClick(biometricManager: BiometricManager, view: View) {
        val context = context
        if (context == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            UnifiedKeyStore.initBiometrics(context, biometricManager)
            UnifiedKeyStore.createBiometrics().onSuccess {
            }.onFailure {
            }
        }
    }

    override fun onPromptFailed() {
    }

    override fun onPromptShown() {
    }

    override fun onPromptDismissed() {
    }

    override fun onNavigateBack() {
        startSplashFromFragment(this)
    }

    override fun isCancelableOnBack(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return ("Pin - Biometric Framing")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.setRootVisible(false)

        view.hideSoftKeyboard()

        // Only listener and the prompt texts are set here; callback is left unset on this
        // instance.
        val biometricManager = BiometricManager(requireActivity()).apply {
            listener = this@PinBiometricFragment
            titleResId = StringResourceIds.pinBiometricTitle
            subtitleResId = StringResourceIds.pinBiometricSubtitle
        }
        getBinding().biometricButton.setOnClickListener { onBiometricButtonClick(biometricManager, it) }
        getBinding().cancelButton.setOnClickListener { onCancelClick(it) }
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
        // Kept in a nullable field and cleared in onDestroyView so the fragment holds no view
        // hierarchy after its view is destroyed.
        binding = FragmentPinBiometricBinding.inflate(inflater,container,false);
        return binding!!.getRoot()
    }

    private fun getBinding(): FragmentPinBiometricBinding { return binding!!}
    private var binding: FragmentPinBiometricBinding? =null
}
