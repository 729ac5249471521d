/*
 * Shows an image-banner welcome screen after basic registration and passes control to the splash
 * flow. When the view is created it hides the toolbar navigation icon, blocks back presses in the
 * hosting BasicRegisterActivity and logs a confirmation analytics event. Tapping the action button
 * starts the splash screen, anchored to that button.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity
import com.meldenia.prescriptions.ui.activities.splash.startSplashWithButton
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageBannerBinding
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData

@AndroidEntryPoint
class LoginBasicUserWelcomeFragment : Hilt_LoginBasicUserWelcomeFragment() {

    /**
     * Set in onCreateView and read null-safely everywhere after that.
     */
    private var binding: ImageBannerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageBannerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be a BasicRegisterActivity, or this cast throws.
        getToolbar()?.updateNavigationIcon(false)
        (requireActivity() as BasicRegisterActivity).setBackPressBlocked(true)

        binding?.actionButton?.setOnClickListener { onContinueClicked() }

        // The launch is tied to the fragment's lifecycleScope, so the event is logged again each
        // time the view is recreated.
        lifecycleScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.BASIC_REGISTRATION_CONFIRMED)
        }
    }

    private fun onContinueClicked() {
        // Does nothing if the binding or button is null.
        binding?.actionButton?.let { startSplashWithButton(it) }
    }
}
