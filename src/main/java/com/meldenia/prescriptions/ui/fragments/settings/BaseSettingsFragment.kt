/*
 * Base for settings screens that restyles the toolbar, status bar and navigation bar on each
 * resume and offers navigation helpers. popToMedications and navigateToDefaultIfNeeded return to
 * an existing destination on the back stack and navigate only when it is absent. Subclasses
 * override shouldAttachToDashboard and applyDefaultOptions to change bar attachment and navigation
 * bar colour.
 */
package com.meldenia.prescriptions.ui.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.applyFragmentStatusBarStyle
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment

open class BaseSettingsFragment: HiltBaseSettingsFragment() {

    @Inject lateinit var medicationTabController: TabStateHolder<MedicationViewModel.Tabs>

    fun popToMedications(
        tab: MedicationViewModel.Tabs = MedicationViewModel.Tabs.PRESCRIPTIONS
    ) {
        // The tab change is launched on the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed.
        lifecycleScope.launch {
            medicationTabController.selectTab(tab)
        }

        // popBackStack with inclusive false keeps medications on top and returns false when it
        // isn't on the stack; only then is a fresh copy navigated to.
        if (!NavHostFragment.findNavController(this@BaseSettingsFragment)
            .popBackStack(ViewIds.medicationsDestination, false)) {
            NavHostFragment.findNavController(this@BaseSettingsFragment).navigate(ViewIds.toMedications)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a style set earlier through applyToolbarStyle is replaced here
        // with WHITE_ON_BLUE.
        getToolbar()?.setStyle(ToolbarWrapper.Style.WHITE_ON_BLUE)
        applyFragmentStatusBarStyle()
        applyDefaultOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DashboardActivity)?.setBarEnabled(shouldAttachToDashboard())
        getToolbar()?.updateNavigationIcon(true)

    }

    open fun shouldAttachToDashboard() = false

    fun applyToolbarStyle() {
        getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
        getToolbar()?.updateNavigationIcon(false)
    }

    /**
     * Always pushes the default destination, even when one is already on the back stack.
     */
    fun navigateToDefault() = NavHostFragment.findNavController(this).navigate(ViewIds.toDefaultDestination)

    fun navigateToDefaultIfNeeded() {
        if (!NavHostFragment.findNavController(this)
            .popBackStack(ViewIds.defaultDestination, false)) {
            NavHostFragment.findNavController(this).navigate(ViewIds.toDefaultDestination)
        }
    }


    open fun applyDefaultOptions() {
        setFragmentNavigationBarColor(ColorRes.navbarDefault, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
