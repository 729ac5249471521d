/*
 * Shows the NHS login continue screen. Its continue button prepares a bundle through
 * ActivityLauncher, clears the should-show-continue preference, navigates along the continue
 * action and finishes the host activity. Both back paths reset the has-launched-NHS-login
 * preference before deferring to the base class. A card menu provider is attached to the activity
 * for the lifetime of this view.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.binding.DetailScreenBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import dagger.hilt.android.AndroidEntryPoint
import menu.CardMenuProvider

@AndroidEntryPoint
class NHSLoginContinueFragment : NHSLoginContinueBaseFragment() {

    //region Binding
    private var _binding: DetailScreenBinding? = null
    private val binding: DetailScreenBinding
        get() = _binding!!
    //endregion

    override fun getScreenName(): String = "NHS_Continue"

    //region Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, and it
        // contributes items only while that lifecycle is at least STARTED.
        requireActivity()
            .addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        _binding = DetailScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.continueButton.button.setOnClickListener(::onContinueClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the navigation bar is coloured here; the status bar is left as it is.
        setFragmentNavigationBarColor(this, ColorRes.login_system_bars, true)

        getToolbar()?.updateNavigationIcon(true)
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)

    }
    //endregion

    override fun isCancelableOnBack(): Boolean {
        // The reset is skipped when the fragment is detached, but the base result is still
        // returned.
        context?.also {
            PreferenceUtils.setHasLaunchedNhsLogin(it, false)
        }
        return super.isCancelableOnBack()
    }

    override fun onBackPressed(): Boolean {
        context?.also {
            PreferenceUtils.setHasLaunchedNhsLogin(it, false)
        }
        return super.onBackPressed()
    }

    //region Helpers
    private fun onContinueClick(view: View) {
        val bundle = Bundle()
        ActivityLauncher.prepare(view.context, bundle)

        PreferenceUtils.setShouldShowNhsLoginContinue(view.context, false)
        // Navigation runs before the host activity finishes, using the bundle that
        // ActivityLauncher.prepare just received.
        navigate(ViewIds.action_continue, bundle)
        activity?.finish()
    }
    //endregion
}
