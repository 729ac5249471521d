/*
 * Backs the landing screen with an inflated ButtonPanelBinding: the badge image serves as the
 * splash, the message text as the title, the primary and secondary buttons as register and
 * sign-in, and the menu button as help. It has no GP codes button, and its destinations come from
 * ViewIds. The binding exists only from onCreateView until onDestroyView, and every view getter
 * goes through getBinding, so the views may be read only in that window.
 */
package com.meldenia.prescriptions.ui.fragments.welcome.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonPanelBinding2 as ButtonPanelBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.LoadableButton
import com.meldenia.prescriptions.utils.EnvironmentSwitcher
import id.applyViewStyle
import javax.inject.Inject

class LandingFragment :
    LandingHiltFragment() {

    /**
     * Nullable so it can be dropped in onDestroyView and the view hierarchy is not held.
     */
    private var binding: ButtonPanelBinding? = null
    private val rootView: ConstraintLayout by lazy { getBinding().root }
    override val backgroundColor: Int = ColorRes.landingBackgroundColor
    /**
     * Resolved from the current binding on each access, so access must happen while binding is set.
     */
    override val splashImage: ImageView get() = getBinding().badgeImage
    override val titleView: TextView get() = getBinding().messageText
    override val signInButton: LoadableButton get() = getBinding().secondaryButton
    override val registerOnlineButton: LoadableButton get() = getBinding().primaryButton
    override val helpButton: ImageButton get() = getBinding().menuButton
    /**
     * Null here, so no GP codes button is animated or wired.
     */
    override val gpCodesButton: Button? = null
    override val gpCodesDestination: Int? = null

    @Inject
    override lateinit var environmentSwitcher: EnvironmentSwitcher
    override val registerDestination: Int
        get() = ViewIds.registerDestinationId
    override val signInDestination: Int
        get() = ViewIds.signInDestinationId

    /**
     * Throws if the binding is read before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment's view is returned and attached by the
        // fragment machinery.
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super runs, so any teardown in super can still reach the views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs after super, which has already set the help and sign-in click listeners.
        helpButton.applyViewStyle(showsRemedy = true)
        signInButton.applyViewStyle(isSecondary = true)

        setUpViews()
    }

    private fun setUpViews() {
    }

}
