/*
 * Fragment that shows a tabbed pager of service pages under a toolbar styled white on blue.
 * onCreateView builds the binding, pager adapter and tab strip. onViewCreated wires the view
 * model's user state to the title and its tab selection events to the pager. It also logs an
 * analytics event for basic users and, when the navigation arguments ask for it, forwards once to
 * settings. The binding lives only between onCreateView and onDestroyView, and requireBinding must
 * be called only inside that window.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import databinding.TabPagerBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.adapters.ServicesLandingViewPagerAdapter
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.applyFragmentStatusBarStyle
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import menu.CardMenuProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import androidx.navigation.fragment.NavHostFragment

class ServicesLandingFragment : HiltServicesLandingFragment() {

    @Inject
    lateinit var authController: AuthController

    /**
     * Non-null only while the view exists, and cleared in onDestroyView.
     */
    private var binding: TabPagerBinding? = null

    private val navArgsDelegate: NavArgsLazy<ServicesLandingFragmentArgs> = navArgs()
    private val viewModelDelegate = viewModels<ServicesLandingViewModel>()

    private lateinit var adapter: ServicesLandingViewPagerAdapter

    /**
     * Survives view recreation when returning from the back stack, so popping back from settings
     * does not forward again.
     */
    private var hasForwardedToSettings = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding.inflate(inflater, container, false)
        // Tied to viewLifecycleOwner, so the menu is removed with the view and shown only while at
        // least STARTED.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        adapter = ServicesLandingViewPagerAdapter(requireContext(), this@ServicesLandingFragment)
        // Swiping is off, so pages change only through the tabs or tabSelection events.
        requireBinding().viewPager.isUserInputEnabled = false
        requireBinding().viewPager.adapter = adapter
        // Each tab's label comes from the adapter's page title for that position.
        requireBinding().tabs.attachToViewPager(requireBinding().viewPager, adapter::getPageTitle)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? DashboardActivity)?.setBarEnabled(true)
        // Reapplied on each resume so the toolbar and system bar styling holds whenever this
        // screen returns to the front.
        getToolbar()?.setRootVisible(true)
        getToolbar()?.updateNavigationIcon(false)
        getToolbar()?.setStyle(ToolbarWrapper.Style.WHITE_ON_BLUE)

        setFragmentNavigationBarColor(this, ColorRes.navigationBar, true)
        applyFragmentStatusBarStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelDelegate.value.userState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServicesLandingViewModel.UserState.NoUsername -> return@observe
                is ServicesLandingViewModel.UserState.Username -> {
                    requireBinding().title.text = state.username

                }
            }
        }
        viewModelDelegate.value.tabSelection.observe(viewLifecycleOwner, EventObserver { tab ->
            requireBinding().viewPager.setCurrentItem(tab.pageIndex, false)
        })

        // Runs after both observers are attached.
        viewModelDelegate.value.onViewCreated()

        if (authController.isBasicUser()) {
            lifecycleScope.launch {
                analyticsProvider.log(LogEventData.LogEvent.BASIC_REGISTRATION_DASHBOARD_SERVICES)
            }
        }

        // Forward straight to the settings screen when the arguments ask for it
        if (navArgsDelegate.value.shouldNavigateToSettings && !hasForwardedToSettings && savedInstanceState == null) {
            // Set before navigating so a second onViewCreated on the same instance cannot forward
            // twice.
            hasForwardedToSettings = true
            NavHostFragment.findNavController(this).navigate(ViewIds.actionSettings)
        }
    }

    private fun requireBinding(): TabPagerBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }
    override fun getToolbarTitle(): Int? = StringResourceIds.servicesLandingTitle
}
