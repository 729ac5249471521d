/*
 * Handles links of the form pharmacy_service_id_<digits>. It parses the number, requires
 * resendVerification to succeed, then looks up that service type. The result chooses the
 * destination: no type opens the landing screen on the SERVICES tab, an OptionSelector opens the
 * category selector, and a PharmacySelector opens the pharmacy selector. It returns true after any
 * navigation and false when either call fails.
 */
package com.meldenia.prescriptions.engine.deeplink.services

import androidx.navigation.NavController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkItem
import com.meldenia.prescriptions.engine.usecase.PharmacyServiceTypeUseCase
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest
import com.meldenia.prescriptions.model.services.ServiceSummary
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragmentDirections
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel.Tabs

class DeepLinkChooseAServiceWithID(
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val serviceTypeUseCase: PharmacyServiceTypeUseCase,
    private val servicesLandingTabController: TabStateHolder<Tabs>
) : DeepLinkItem {
    override fun matches(data: String): Boolean {
        // Requires at least one digit: pharmacy_service_id_42 matches, while pharmacy_service_id_
        // and pharmacy_service_id_chooseservice do not.
        return "^pharmacy_service_id_\\d+\$".toRegex().matches(data)
    }

    override suspend fun execute(
        data: String,
        navController: NavController
    ): Boolean {
        // For pharmacy_service_id_042 this yields 42; a digit run above Int.MAX_VALUE makes toInt
        // throw NumberFormatException instead of returning false.
        val serviceId = data.removePrefix("pharmacy_service_id_").toInt()
        // A failed verification returns false before any service lookup happens.
        return linkedPatientUseCase.resendVerification().fold(
            onSuccess = { status->
                serviceTypeUseCase.setLoading(false)
                serviceTypeUseCase.getServiceTypeById(serviceId).fold(
                    onSuccess = { serviceType ->
                        if (serviceType == null) {
                            // A successful lookup that finds no type still counts as handled,
                            // falling back to the landing screen.
                            servicesLandingTabController.selectTab(Tabs.SERVICES)
                            navController.navigate(DeepLinkLoadingFragmentDirections.actionDeepLinkLoadingFragmentToServicesLandingFragment())
                            true
                        } else {
                            val selection =
                                serviceTypeUseCase.selectServiceType(serviceType, false)
                            // The when's value is the lambda result, so each branch must end with
                            // true.
                            when (selection) {
                                is PharmacyServiceTypeUseCase.ServiceTypeSelection.OptionSelector -> {
                                    // Passes the title from selection.serviceTypeDTO together with
                                    // the fetched serviceType.
                                    navController.navigate(
                                        DeepLinkLoadingFragmentDirections.actionToServicesCategorySelector(
                                            ServiceSummary(serviceTypeTitle = selection.serviceTypeDTO.title),
                                            serviceType
                                        )
                                    )
                                    true
                                }

                                is PharmacyServiceTypeUseCase.ServiceTypeSelection.PharmacySelector -> {
                                    // The request uses selection.serviceTypeID rather than the
                                    // parsed serviceId.
                                    navController.navigate(
                                        DeepLinkLoadingFragmentDirections.actionToServicesPharmacySelector(
                                            ServiceSummary(serviceTypeTitle = selection.serviceTypeTitle),
                                            GetBookingPharmaciesRequest(serviceId = selection.serviceTypeID)
                                        )
                                    )
                                    true
                                }
                            }
                        }
                    },
                    onFailure = {
                        false
                    }
                )
            },
            onFailure = { error ->
                false
            },
        )
    }
}
