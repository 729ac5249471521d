/*
 * Handles the exact deep link string for My Bookings: execute calls resendVerification on the use
 * case and, only on success, selects MY_BOOKINGS in the shared tab holder and navigates from the
 * loading screen to services landing.
 */
package com.meldenia.prescriptions.engine.deeplink.services

import androidx.navigation.NavController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkItem
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragmentDirections
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel.Tabs

/**
 * This is the DeepLink to MyBookings.
 */
class DeepLinkMyBookings(
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val servicesLandingTabController: TabStateHolder<Tabs>
) : DeepLinkItem {
    /**
     * Checks if [data] matches MyBookings.
     */
    override fun matches(data: String): Boolean {
        return data == "pharmacy_service_id_mybookings"
    }

    override suspend fun execute(data: String, controller: NavController): Boolean {
        var result = linkedPatientUseCase.resendVerification()
        // On failure returns false, leaving the tab and navigation unchanged.
        if (result.isFailure) {
            return false
        }

        // Selected before navigating so the tab is already set when services landing opens.
        servicesLandingTabController.selectTab(Tabs.MY_BOOKINGS)
        val action =
            DeepLinkLoadingFragmentDirections.actionToServicesLanding()
        controller.navigate(action)
        return true
    }
}
