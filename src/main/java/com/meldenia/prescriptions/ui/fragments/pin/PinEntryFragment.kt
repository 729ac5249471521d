/*
 * Gates the app behind a PIN. The typed PIN goes to the auth controller, and on success the screen
 * either pops itself off the navigation stack or finishes its host activity with an OK result.
 * Each resume builds a fresh biometric manager whose listener swaps the cancel and confirm buttons
 * and can finish the screen the same way, then posts a short-delayed biometric check. Wrong PINs
 * are counted here, and the third sends the user to a lockout screen, while a server error logs
 * out instead.
 */
package com.meldenia.prescriptions.ui.fragments.pin

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.binding.PinEntryBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.encryptedstorage.BiometricKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.fragments.bottomsheets.GenericBottomSheetFragment
import com.meldenia.prescriptions.ui.fragments.pin.views.PinEntryView
import com.meldenia.prescriptions.ui.util.CoopAlertDialog
import com.meldenia.prescriptions.ui.util.CoopAlertDialogV2
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.runOnMainThread
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import com.meldenia.prescriptions.utils.showSoftKeyboard
import java.net.HttpURLConnection
import androidx.navigation.fragment.NavHostFragment

class PinEntryFragment : PinEntryFragmentBase() {

    /**
     * Holds the view binding, which is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: PinEntryBinding? = null
    /**
     * Throws outside the view lifecycle, so delayed callbacks read _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Must be assigned before onResume, PIN entry or the help dialog's logout button, because
     * reading an unassigned lateinit throws.
     */
    lateinit var authController: AuthController
    /**
     * Replaced on every onResume. The cancel button and tryShowBiometrics read it, so both rely on
     * onResume having run.
     */
    private lateinit var biometric: BiometricManager

    private val args: PinEntryFragmentArgs by navArgs()

    /**
     * Counts consecutive wrong PINs in this fragment instance, and is reset to 0 once it reaches
     * 3.
     */
    private var failedAttempts = 0

    /**
     * While false, the keyboard is shown on view creation and after the biometric check. When
     * true, tryShowBiometrics hides it instead.
     */
    private var keyboardHidden = false

    companion object {
        /**
         * Passed as the destination condition when navigating to the lockout screen.
         */
        private val lockoutMessageId = ViewIds.lockoutMessage
    }

    override fun getScreenName(): String = "Pin - Entry"

    // Inflate Logic
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching because the fragment framework adds the returned root to the
        // container itself.
        _binding = PinEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Cleanup
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets late callbacks see null and skip their view work.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // A new manager and listener are created on each resume, and tryShowBiometrics hands this
        // same instance to the key store.
        biometric = BiometricManager(requireActivity()).apply {
            listener = (
                object : BiometricManager.AuthenticationListener {

                    // While the prompt shows, cancel replaces confirm. The null-safe binding
                    // covers callbacks arriving after the view is gone.
                    override fun onPromptShown() {
                        _binding?.let {
                            it.cancelButton.visibility = View.VISIBLE
                            it.confirmButton.visibility = View.GONE
                        }
                    }

                    override fun onPromptDismissed() {
                        _binding?.let {
                            it.cancelButton.visibility = View.GONE
                            it.confirmButton.visibility = View.VISIBLE
                        }
                    }

                    // Clears the expired-session flag, then finishes after half a second, skipping
                    // the finish if the fragment is no longer added.
                    override fun onNavigateBack() {
                        authController.clearSessionExpired()
                        runOnMainThread {
                            MainHandler.postDelayed2(0.5) {
                                if (isAdded) {
                                    finishWithResult()
                                }
                            }
                        }

                    }

                    // Restores the buttons and reopens the keyboard half a second later so the
                    // user can fall back to typing the PIN.
                    override fun onPromptFailed() {
                        activity?.runOnUiThread {
                            MainHandler.postDelayed2(0.5) {
                                _binding?.pinEntryEditText?.let { showSoftKeyboard(it) }
                            }

                            _binding?.cancelButton?.visibility = View.GONE
                            _binding?.confirmButton?.visibility = View.VISIBLE
                        }
                    }
                }
            )
        }

        // The check is posted with a delay, so it runs after this method has also wired the cancel
        // button.
        tryShowBiometrics()
        binding.cancelButton.setOnClickListener {
            onBiometricButtonClicked(it)
        }
    }

    // View Setup
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses a transparent toolbar with no title and no navigation icon.
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        getToolbar()?.updateNavigationIcon(false)


        (activity as? DashboardActivity)?.setBarEnabled(false)

        setFragmentNavigationBarColor(this, ColorRes.pinEntryBarColor, true)
        setFragmentStatusBarColor(this, ColorRes.pinEntryBarColor, true)

        // The PIN view calls onPinComplete with the full PIN. Reset and back requests are ignored
        // on this screen.
        binding.pinEntry.listener = (object : PinEntryView.PinEntryListener {
            override fun onPinComplete(pin: CharArray) {
                attemptEntry(pin)
            }

            override fun onPinReset() = Unit
            override fun onBackRequested() = Unit
        })
        // Hands the PIN view the edit text that the keyboard calls target.
        binding.pinEntry.pinEntryEditText = binding.pinEntryEditText

        if (!keyboardHidden) {
            showSoftKeyboard(binding.pinEntryEditText)
        }

        // The confirm button opens the PIN help dialog rather than submitting.
        binding.confirmButton.setOnClickListener {
            onInfoButtonClicked(it)
        }
    }

    // (Action Logic)
    private fun attemptEntry(cs: CharArray) {
        // The result is chained: onSuccess runs on a valid PIN, and onFailure receives an error
        // carrying a code.
        authController.validatePin(cs)
            .onSuccess {
                if (isAdded) {
                    // Disabling input stops further keystrokes from starting another validation
                    // while the screen closes.
                    binding.pinEntryEditText.disableTextInput = true
                    finishWithResult()
                }
            }
            .onFailure { err ->
                // A server error logs out instead of counting as a failed attempt
                if (err.code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    authController.logout(true)
                } else {
                    // For example, the first and second wrong PINs (count 1 and 2) show the retry
                    // sheet, and the third (count 3) locks out.
                    failedAttempts++
                    if (failedAttempts >= 3) {
                        view?.let { hideSoftKeyboard(it) }
                        navigate(
                            id = ViewIds.lockedOutScreen,
                            currentDestinationCondition = lockoutMessageId
                        )
                        // Resetting means a return from the lockout screen allows three fresh
                        // attempts.
                        failedAttempts = 0
                    } else {
                        // Masks the wrong PIN while the sheet is up, and both the button and
                        // dismiss paths clear it and reopen the keyboard.
                        binding.pinEntry.maskPin()
                        GenericBottomSheetFragment()
                            .setTitle(getString(StringResourceIds.incorrectPinTitle))
                            .setIcon(GenericBottomSheetFragment.defaultIcon())
                            .setButton(getString(StringResourceIds.incorrectPinButton)) { _, fragment ->
                                fragment.dismiss()
                                binding.pinEntry.clearPin(true)
                                MainHandler.postDelayed2(0.5) {
                                    _binding?.pinEntryEditText?.let { showSoftKeyboard(it) }
                                }
                            }
                            .setOnDismissListener {
                                binding.pinEntry.clearPin(true)
                                MainHandler.postDelayed2(0.5) {
                                    _binding?.pinEntryEditText?.let { showSoftKeyboard(it) }
                                }
                            }
                            .show(childFragmentManager)
                    }
                }
            }
    }

    private fun finishWithResult() {
        // The navigation argument chooses between staying in this activity and ending it.
        if (args.doesNotFinishActivity) {
            hideSoftKeyboard(binding.pinEntryEditText)
            // Pops only this destination, returning to the previous screen in the same activity.
            NavHostFragment.findNavController(this).popBackStack()
        } else {
            // Reports OK to whatever started the activity for a result, then closes it.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun onBiometricButtonClicked(view: View) {
        // Cancels the biometric prompt held by the manager built in onResume.
        biometric.cancelAuthentication()
    }

    private fun onInfoButtonClicked(view: View) {
        // Nothing is shown if the fragment is detached and has no context.
        context?.let { ctx ->
            CoopAlertDialog(ctx)
                .setIcon(DrawableIds.pinHelpIcon)
                .setTitle(getString(StringResourceIds.pinHelpTitle))
                .setMessage(getString(StringResourceIds.pinHelpMessage))
                .applyNegativeButton(
                    getString(StringResourceIds.pinHelpLogout),
                    isBold = true
                ) { _, _ -> authController.logout() }
                .setPositiveButton(getString(StringResourceIds.pinHelpDismiss)) { di, _ ->
                    di?.dismiss()
                }.show()
        }
    }

    private fun showBiometricChangedDialog(context: Context) {
        // Shown after a failed biometric check deleted the stored key file, so the user knows to
        // use the PIN.
        CoopAlertDialogV2(context).apply {
            setTitle(getString(StringResourceIds.biometricChangedTitle))
            setMessage(getString(StringResourceIds.biometricChangedMessage))
            setIcon(DrawableIds.biometricChangedIcon)
            applyPositiveButton(
                getString(StringResourceIds.biometricChangedButton),
                ColorRes.biometricChangedButtonColor
            ) { dialog, _ ->
                dialog.dismiss()
            }.show()
        }
    }


    private fun tryShowBiometrics() {
        // Runs 0.1 seconds later and skips the biometric part if the fragment has lost its context
        // by then.
        MainHandler.postDelayed2(0.1) {
            context?.let { ctx ->
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && BiometricKeyStore.hasKeyFile(ctx)) {
                    // The key store must be initialised with the manager before verification.
                    UnifiedKeyStore.initBiometrics(ctx, biometric)
                    UnifiedKeyStore.verifyBiometrics()
                        .onSuccess {
                            // Biometric challenge success
                        }
                        .onFailure {
                            // Biometric challenge failure.
                            BiometricKeyStore.deleteKeyFile(ctx)
                            if (BiometricManager.isBiometricAvailable(ctx)) {
                                // Dialog creation is forced onto the main thread.
                                runOnMainThread {
                                    showBiometricChangedDialog(ctx)
                                }
                            }
                        }
                }
            }

            // The posted block may run after onDestroyView, so the binding is checked before
            // touching the keyboard.
            if (_binding != null) {
                if (!keyboardHidden) {
                    showSoftKeyboard(binding.pinEntryEditText)
                } else {
                    hideSoftKeyboard(binding.pinEntryEditText)
                }
            }
        }
    }
}
