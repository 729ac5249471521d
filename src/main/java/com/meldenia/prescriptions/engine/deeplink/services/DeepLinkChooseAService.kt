/*
 * Handles the exact value pharmacy_service_id_chooseservice by first calling resendVerification.
 * Only if that succeeds does it select the SERVICES tab and navigate from the deep-link loading
 * screen to the services landing screen.
 */
package com.meldenia.prescriptions.engine.deeplink.services

import androidx.navigation.NavController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkItem
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragmentDirections
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel.Tabs

class DeepLinkChooseAService(
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val servicesLandingTabController: TabStateHolder<Tabs>
) : DeepLinkItem {
    override fun matches(data: String): Boolean {
        // Exact equality, so any case or whitespace difference fails; the ID variant's digit-only
        // regex does not match this value either.
        return data == "pharmacy_service_id_chooseservice"
    }

    override suspend fun execute(
        data: String,
        navController: NavController
    ): Boolean {
        // On failure it returns false without navigating; the success status is not inspected. The
        // tab is set before navigate.
        return linkedPatientUseCase.resendVerification().fold(
            onSuccess = { status ->
                servicesLandingTabController.selectTab(Tabs.SERVICES)
                navController.navigate(
                    DeepLinkLoadingFragmentDirections.actionDeepLinkLoadingFragmentToServicesLandingFragment()
                )
                true
            },
            onFailure = { error ->
                false
            },
        )
    }
}
