/*
 * Sets up the shared landing screen, where a fade-in screen shows a title and buttons for
 * registering, entering GP codes, signing in and opening help. Subclasses supply the views, the
 * background colour resource and the navigation destinations through abstract members, and this
 * class wires them in onViewCreated. Each button click first logs an analytics event in
 * lifecycleScope, then prepares a Bundle with ActivityLauncher and navigates. Pressing back closes
 * the hosting activity rather than popping the back stack.
 */
package com.meldenia.prescriptions.ui.fragments.welcome.landing

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.EnvironmentSwitcher
import com.meldenia.prescriptions.utils.fadeInViewsAfterTransition
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import android.transition.TransitionInflater as TransitionHelper
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData

/**
 * Base class for the landing screen fragments.
 */
abstract class BaseLandingFragment : BaseFragment() {
    /**
     * Views supplied by the subclass; the two nullable ones may be absent, and then they are not
     * animated and get no click listener.
     */
    abstract val splashImage: ImageView
    abstract val titleView: TextView
    abstract val registerOnlineButton: Button
    abstract val gpCodesButton: Button?
    abstract val signInButton: Button
    abstract val helpButton: ImageButton?
    abstract val environmentSwitcher: EnvironmentSwitcher

    /**
     * When null, the GP codes click still logs and prepares args but does not navigate.
     */
    abstract val gpCodesDestination: Int?

    abstract val backgroundColor: Int

    /**
     * Navigation destination ids, passed straight to navigate with the prepared Bundle.
     */
    abstract val registerDestination: Int

    abstract val signInDestination: Int

    override fun getScreenName(): String = "Registration_Landing"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform fade transition as the enter animation.
        enterTransition = TransitionHelper.from(requireContext()).inflateTransition(android.R.transition.fade)
    }

    override fun onResume() {
        super.onResume()
        view?.hideSoftKeyboard()
        // Posting runs the colouring on the view's queue, after the current frame, so the bar
        // colours are set once the view is attached.
        view?.post {
            setFragmentNavigationBarColor(backgroundColor, true)
            setFragmentStatusBarColor(backgroundColor, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Launched in lifecycleScope, so the log call is cancelled if the fragment's lifecycle
        // ends first.
        lifecycleScope.launch { analyticsProvider.log(LogEventData.LogEvent.WELCOME_NHS_LOGIN) }

        // backgroundColor holds a colour resource id, so it is resolved to a colour value here.
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))

        // listOfNotNull drops a null gpCodesButton, so a subclass without one animates only the
        // title, register and sign-in views.
        val animatedViews =
            listOfNotNull(titleView, registerOnlineButton, gpCodesButton, signInButton).toTypedArray()

        // Only a LandingActivity host changes alpha: it fades views in after its transition or
        // shows them at full alpha straight away; other hosts leave alpha as it is.
        activity?.let { activity ->
            if (activity is LandingActivity) {
                if (activity.hasTransitionExtra) {
                    fadeInViewsAfterTransition(*animatedViews)
                } else {
                    animatedViews.forEach {
                        it.alpha = 1f
                    }
                }
            }
        }
        environmentSwitcher.attachDoubleTapListener(splashImage)


        registerOnlineButton.setOnClickListener {
            lifecycleScope.launch { analyticsProvider.log(LogEventData.LogEvent.REGISTER_ONLINE_CLICK) }

            // The same Bundle, holding the registration nav graph and theme, goes to both
            // ActivityLauncher.prepare and navigate.
            val args = Bundle().apply {
                putInt("EXTRA_NAVIGATION_GRAPH", NavGraphRes.navGraphRegistration)
                putInt("EXTRA_THEME_RES_ID", AppConstants.themeResId)
            }
            // The flag is stored before navigating, so it is already set when the registration
            // flow starts.
            PreferenceUtils.setShouldShowNhsLoginContinue(requireContext(), true)
            ActivityLauncher.prepare(it.context, args)
            navigate(registerDestination, args)
        }

        gpCodesButton?.setOnClickListener {
            lifecycleScope.launch { analyticsProvider.log(LogEventData.LogEvent.ENTER_GP_CODES_CLICK) }
            val args = Bundle()
            ActivityLauncher.prepare(it.context, args)
            gpCodesDestination?.let { dest -> navigate(dest, args) }
        }

        signInButton.setOnClickListener {
            lifecycleScope.launch { analyticsProvider.log(LogEventData.LogEvent.SIGN_IN_CLICK) }
            val args = Bundle()
            ActivityLauncher.prepare(it.context, args)
            navigate(signInDestination, args)
        }

        helpButton?.setOnClickListener {
            intercomAPI.openHelpCenter()
        }
    }

    /**
     * Finishes the host activity and returns true to mark the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        (activity)?.finish()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
