/*
 * Shows a prompt that asks the user to allow order-update notifications, then moves on to the
 * order reminder screen. Both buttons record in preferences that the prompt was seen. Allow
 * fetches the current consent, sends it back with the order-update push flag set, asks for the
 * system notification permission and then navigates. Later navigates straight away. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.request

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.engine.commands.consent.GetConsentCommand
import com.meldenia.prescriptions.engine.commands.consent.SendConsentCommand
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.handleFragmentError
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActionCardBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class RequestNotificationPromptFragment : RequestNotificationPromptFragmentBase() {

    @Inject
    lateinit var sendConsentCommand: SendConsentCommand

    @Inject
    lateinit var getConsentCommand: GetConsentCommand

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     */
    private var binding: ActionCardBinding? = null

    override fun getScreenName(): String = "Confirmation"

    /**
     * Throws a NullPointerException if called while there is no view.
     */
    private fun requireBinding(): ActionCardBinding = binding!!

    /**
     * The button shows its loading state for the whole fetch and send. On either failure the error
     * is handled, the loading state ends and onSuccess is never called, so the user stays on this
     * screen.
     */
    private fun sendNotificationConsent(consentStatus: Boolean, onSuccess: () -> Unit) {
        // Read once here, before the coroutine starts, so the coroutine is tied to this view's
        // lifecycle and is cancelled when the view is destroyed.
        val owner = viewLifecycleOwner
        requireBinding().primaryButton.showLoading {
            owner.lifecycleScope.launch {
                getConsentCommand.execute()
                    .onSuccess { response ->
                        val newResponse = response.copy(orderUpdatesPushNotificationConsent = consentStatus)
                        sendConsentCommand.execute(newResponse)
                            .onSuccess {
                                // Ask for the notification permission once the consent has been sent.
                                requireBinding().primaryButton.hideLoading {
                                    // Throws if the host activity is not a CallbackProvider. If
                                    // the permission is refused, onSuccess is still called.
                                    val activity = activity as CallbackProvider
                                    activity.notificationPermissionRequester.requestNotificationPermission {
                                        onSuccess()
                                    }
                                }
                            }
                            .onFailure {
                                handleFragmentError(this@RequestNotificationPromptFragment, it)
                                requireBinding().primaryButton.hideLoading { }
                            }
                    }.onFailure {
                        handleFragmentError(this@RequestNotificationPromptFragment, it)
                        requireBinding().primaryButton.hideLoading { }
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionCardBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getToolbar()?.setRootVisible(false)

        setFragmentNavigationBarColor(this, ColorRes.promptBackground, true)
        setFragmentStatusBarColor(this, ColorRes.promptBackground, true)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Set flag to make status bar icons dark.
            view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        requireBinding().primaryButton.setOnClickListener { onAllowClicked(this@RequestNotificationPromptFragment, it) }
        requireBinding().actionButton.setOnClickListener { onLaterClicked(this@RequestNotificationPromptFragment, it) }
    }

    private companion object {

        /**
         * The prompt is marked as seen before the request, so it still counts as seen if sending
         * fails. Navigation waits for the consent to be sent and the permission request to finish.
         */
        private fun onAllowClicked(fragment: RequestNotificationPromptFragment, view: View) {
            // Nothing happens if the fragment is no longer attached to a context.
            fragment.context?.let {
                PreferenceUtils.setHasSeenNotificationPrompt(it, true)
                fragment.sendNotificationConsent(true) {
                    fragment.navigateToReminder()
                }
            }
        }

        /**
         * Marks the prompt as seen and navigates without sending any consent.
         */
        private fun onLaterClicked(fragment: RequestNotificationPromptFragment, view: View) {
            fragment.context?.let {
                PreferenceUtils.setHasSeenNotificationPrompt(it, true)
                fragment.navigateToReminder()
            }
        }
    }

    private fun navigateToReminder() {
        // Passes null as the action's argument to the reminder screen.
        RequestNotificationPromptFragmentDirections.actionRequestNotificationPromptFragmentToOrderReminderFragment(null).also {
            NavHostFragment.findNavController(this).navigate(it)
        }
    }
}
