/*
 * Drives the home dashboard: it turns button taps into tab index events, exposes order, deep link
 * and PIN flag streams as LiveData, and runs startup work once PIN entry is satisfied. For the
 * services button, unless the user is basic, it waits for the first successfully loaded profile.
 * An unselected patient's name is shown while requestPasswordReset runs, and the tab event is
 * posted only if that request succeeds. Every coroutine runs in viewModelScope, so pending work
 * stops when the view model is cleared.
 */
package com.meldenia.prescriptions.ui.view_models.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.appsflyer.deeplink.DeepLink
import com.meldenia.prescriptions.engine.analytics.AccessibilityAnalytics
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepository
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.engine.repository.FavouritesRepository
import com.meldenia.prescriptions.engine.usecase.FlagUpdater
import com.meldenia.prescriptions.engine.usecase.OrderUseCase
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.ui.activities.home.DashboardNavigator
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.ui.util.updateValue
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.fromThrowable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import resource.Resource

class DashboardViewModel(
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val selectedMedicationRepository: FavouritesRepository,
    private val selectedTabController: TabStateHolder<MedicationViewModel.Tabs>,
    private val storePushNotificationTokenUseCase: FlagUpdater,
    private val accessibilityAnalytics: AccessibilityAnalytics,
    private val intercomAPI: IntercomApi,
    private val authController: AuthController,
    openOrderFromNotificationUseCase: OrderUseCase,
    deepLinkListener: DeepLinkRepository,
): ViewModel() {

    private val _state = MutableLiveData<UiState>(UiState.Idle)
    /**
     * Each navigation posts a new Event2, so tapping the same button twice still delivers a fresh
     * value to observers.
     */
    private val _tabIndexEvents = MutableLiveData<Event2<Int>>()

    val state: LiveData<UiState>
        get() = _state

    val tabIndexEvents: LiveData<Event2<Int>>
        get() = _tabIndexEvents

    /**
     * The flow is collected only while this LiveData has active observers, in the view model's
     * coroutine context.
     */
    val orderEvents: LiveData<Event2<Order>?> =
        openOrderFromNotificationUseCase.getOrder().asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts as true, so pinVerifiedState reports verified until setPinVerified(false) is called.
     */
    private val pinVerified = MutableStateFlow(true)

    val pinVerifiedState: LiveData<Boolean> =
        pinVerified.asLiveData(viewModelScope.coroutineContext)

    val deepLinkEvents: LiveData<Event2<DeepLink>?> =
        deepLinkListener.links.asLiveData(viewModelScope.coroutineContext)

    /**
     * The emitted tab index is always the tapped button's navId; only the services button for a
     * non-basic user can be delayed or blocked.
     */
    fun onDashboardButtonClick(button: DashboardNavigator.Button) {
        viewModelScope.launch {
            // Buttons other than services, or a basic user, navigate right away
            if (button != DashboardNavigator.Button.SERVICES || authController.isBasicUser()) {
                _tabIndexEvents.value = Event2(button.navId)
                return@launch
            }

            // Wait for the first successfully loaded patient profile
            val patient = linkedPatientUseCase
                .getProfileUpdates()
                .mapNotNull {
                    // Non-success resources map to null and are dropped, so first() suspends until
                    // a Success arrives, and throws if the flow completes without one.
                    when (it) {
                        is Resource.Success -> it.data
                        else -> null
                    }
                }
                .first()

            // If the patient is already selected, navigate right away
            if (patient.selected) {
                _tabIndexEvents.value = Event2(button.navId)
                return@launch
            }

            // Otherwise show the patient's name while the request runs
            val name = "${patient.info.firstName} ${patient.info.lastName}"
            // For a profile named Ann Lee, Named carries "Ann Lee" until the request below
            // finishes.
            _state.updateValue { UiState.Named(name) }

            linkedPatientUseCase.requestPasswordReset(patient.info.id)
                .onSuccess {
                    // Idle replaces Named before the tab event, so the name is cleared when
                    // navigation happens; on failure no tab event is posted.
                    _state.updateValue { UiState.Idle }
                    _tabIndexEvents.value = Event2(button.navId)
                }.onFailure { e ->
                    _state.updateValue { UiState.Failure(e.fromThrowable()) }
                }
        }
    }

    /**
     * Launched in viewModelScope, so the selection is dropped if the view model is cleared before
     * it runs.
     */
    fun setMedicationTab(tab: MedicationViewModel.Tabs) {
        viewModelScope.launch {
            selectedTabController.selectTab(tab)
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside any coroutine.
     */
    fun invalidateMedications() {
        selectedMedicationRepository.invalidate()
    }

    fun onPinEntrySatisfied(screenWidth: Int, verifiedPushToken: Boolean) {
        // The calls run one after another in one coroutine, so an exception in an earlier call
        // skips the token update, Intercom login and loading switch after it.
        viewModelScope.launch {
            accessibilityAnalytics.logBoldText()
            accessibilityAnalytics.logFontScaling()
            accessibilityAnalytics.logScreenReader()
            accessibilityAnalytics.logScreenWidth(screenWidth)
            storePushNotificationTokenUseCase.update(verifiedPushToken)
            intercomAPI.loginIdentifiedUser()
            // Loading is switched off only for users who are not basic users.
            if (!authController.isBasicUser()) {
                linkedPatientUseCase.setLoading(false)
            }
        }
    }

    fun setPinVerified(value: Boolean) {
        pinVerified.value = value
    }

    /**
     * Idle is the initial state and the state after a successful request; Named holds the
     * patient's full name; Failure holds the error converted by fromThrowable.
     */
    sealed class UiState {
        object Idle: UiState()
        class Named(val name: String): UiState()
        class Failure(val error: ResponseError): UiState()
    }
}
