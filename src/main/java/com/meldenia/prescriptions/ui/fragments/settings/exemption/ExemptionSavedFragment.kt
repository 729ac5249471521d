package com.meldenia.prescriptions.ui.fragments.settings.exemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.binding.ScrollButtonBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import menu.CardMenuProvider

class ExemptionSavedFragment: ExemptionSavedFragmentBase() {
    private var binding: ScrollButtonBinding? = null
    private val requireBinding: ScrollButtonBinding
        get() = binding!!

    private val navArgs by navArgs<ExemptionSavedFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        binding = ScrollButtonBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the toolbar that onResume hid.
        binding = null

        toolbar?.setRootVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Toolbar is hidden and the status bar takes the error colour on every resume.
        toolbar?.setRootVisible(false)
        setFragmentStatusBarColor(ColorRes.colorStatusBarError, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.backButton.setOnClickListener(this::onBackButtonClicked)
    }

    private fun onBackButtonClicked(view: View) {
        // From the banner the user always goes to the default screen. Otherwise that happens only
        // when navigateToDefaultIfNeeded decides it is needed.
        if (navArgs.isFromBanner) {
            navigateToDefault()
        } else {
            navigateToDefaultIfNeeded()
        }
    }

    override fun getScreenName(): String {
        return "Settings - Exemption Saved"
    }
}
