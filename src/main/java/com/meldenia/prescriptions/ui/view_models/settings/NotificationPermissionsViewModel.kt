/*
 * Turns the use case's stream of consent data into the rows a settings list shows, and handles
 * taps on single permissions. Consent data runs from observeConsents through the mapping in
 * consentFlow and is exposed as consentState. A separate mutableState tracks only whether a tap is
 * being processed and is exposed as stateLiveData. onClickPermission blocks further taps until its
 * request finishes, and reports results through one-shot error and success events, while
 * onViewCreated asks the use case to refresh.
 */
package com.meldenia.prescriptions.ui.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.NEWS_EMAIL
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.NEWS_PUSH
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.ORDER_REMINDER_EMAIL
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.ORDER_REMINDER_PUSH
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.ORDER_UPDATES_PUSH
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.PHARMACY_SERVICES_EMAIL
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.PHARMACY_SERVICES_PUSH
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.USER_RESEARCH_EMAIL
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission.USER_RESEARCH_PUSH
import com.meldenia.prescriptions.ui.adapters.NotificationPermissionsAdapter
import com.meldenia.prescriptions.ui.adapters.NotificationPermissionsAdapter.Item.EmailAlwaysEnabledItem
import com.meldenia.prescriptions.ui.adapters.NotificationPermissionsAdapter.Item.EmailPermissionItem
import com.meldenia.prescriptions.ui.adapters.NotificationPermissionsAdapter.Item.NotificationHeaderItem
import com.meldenia.prescriptions.ui.adapters.NotificationPermissionsAdapter.Item.PushPermissionItem
import com.meldenia.prescriptions.utils.Event2 as Event
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.fromThrowable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.Resource

class NotificationPermissionsViewModel(
    private val notificationPermissionsUseCase: NotificationPermissionsUseCase
) : ViewModel() {

    /**
     * Each Resource emission becomes exactly one UiState: Loading maps to Loading, Failure to
     * Error with the same error, and Success builds the full row list.
     */
    private val consentFlow = notificationPermissionsUseCase.observeConsents().map { resource ->
        when (resource) {
            is Resource.Loading -> UiState.Loading
            is Resource.Success -> {
                val consents = resource.data
                // The list always has 15 rows in a fixed order: five sections, each made of a
                // header, a push row and an email row. The order-updates section uses
                // EmailAlwaysEnabledItem in place of an email toggle, so it has no email
                // permission to switch.
                UiState.Loaded(
                    listOf(
                        NotificationHeaderItem(StringResourceIds.orderUpdatesTitle, StringResourceIds.orderUpdatesSubtitle),
                        PushPermissionItem(ORDER_UPDATES_PUSH, consents.orderUpdatesPushNotificationConsent),
                        EmailAlwaysEnabledItem,

                        NotificationHeaderItem(StringResourceIds.orderReminderTitle, StringResourceIds.orderReminderSubtitle),
                        PushPermissionItem(ORDER_REMINDER_PUSH, consents.orderReminderPushNotificationConsent),
                        EmailPermissionItem(ORDER_REMINDER_EMAIL, consents.orderReminderEmailConsent),

                        NotificationHeaderItem(StringResourceIds.pharmacyServicesTitle, StringResourceIds.pharmacyServicesSubtitle),
                        PushPermissionItem(PHARMACY_SERVICES_PUSH, consents.pharmacyServicesPushNotificationConsent),
                        EmailPermissionItem(PHARMACY_SERVICES_EMAIL, consents.pharmacyServicesEmailConsent),

                        NotificationHeaderItem(StringResourceIds.userResearchTitle, StringResourceIds.userResearchSubtitle),
                        PushPermissionItem(USER_RESEARCH_PUSH, consents.userResearchPushNotificationConsent),
                        EmailPermissionItem(USER_RESEARCH_EMAIL, consents.userResearchEmailConsent),

                        NotificationHeaderItem(StringResourceIds.newsTitle, StringResourceIds.newsSubtitle),
                        PushPermissionItem(NEWS_PUSH, consents.newsPushNotificationConsent),
                        EmailPermissionItem(NEWS_EMAIL, consents.newsEmailConsent)
                    )
                )
            }
            is Resource.Failure -> UiState.Error(resource.error)
        }
    }

    /**
     * This state only ever holds Idle or Loading to show tap progress; Loaded and Error reach
     * observers through consentState instead.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    /**
     * Lazily starts collecting at the first subscriber and then keeps collecting for as long as
     * viewModelScope is alive.
     */
    val stateLiveData = mutableState.stateIn(viewModelScope, SharingStarted.Lazily, UiState.Idle)
        .asLiveData(viewModelScope.coroutineContext)
    /**
     * Observers see Loading until the use case's flow emits its first value.
     */
    val consentState = consentFlow.stateIn(viewModelScope, SharingStarted.Lazily, UiState.Loading)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts as null, so observers receive null before any real error event.
     */
    private val mutableError = MutableStateFlow<Event<ResponseError>?>(null)
    val errorEvent = mutableError.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    private val mutableSuccess = MutableStateFlow<Event<Unit>?>(null)
    val successEvent = mutableSuccess.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    sealed class UiState {
        object Idle: UiState()
        object Loading: UiState()
        data class Loaded(val items: List<NotificationPermissionsAdapter.Item>): UiState()
        data class Error(val error: ResponseError): UiState()
    }

    /**
     * job holds the coroutine started by the latest tap, and clickable guards against starting a
     * second one.
     */
    private var job: Job? = null
    private var clickable = true

    fun onClickPermission(permission: Permission) {
        // Taps made while a request is running are dropped, not queued.
        if (!clickable) return
        job?.cancel()
        // Set before the coroutine launches, so the UI shows progress at once.
        mutableState.value = UiState.Loading
        clickable = false

        job = viewModelScope.launch {
            // Only push permissions are checked first. The success event fires only when the check
            // succeeds and reports the permission as off; for example Result.success(false) sends
            // the event, while Result.success(true) or a failed check sends nothing. In every case
            // the request below still runs.
            if (permission.isPush) {
                val newPermission = notificationPermissionsUseCase.isPermissionEnabled(permission)
                if (newPermission.isSuccess && !newPermission.getOrThrow()) {
                    mutableSuccess.value = Event(Unit)
                }
            }

            // A failed request becomes an error event through fromThrowable; a successful one
            // sends no event from here.
            notificationPermissionsUseCase.requestPermission(permission)
                .onFailure { mutableError.value = Event(it.fromThrowable()) }

            // Taps are accepted again and the progress state returns to Idle once the request has
            // finished, whether it failed or not.
            clickable = true
            mutableState.value = UiState.Idle
        }
    }

    /**
     * The refresh runs in viewModelScope, so it is cancelled if the ViewModel is cleared, and it
     * starts again each time the view is created.
     */
    fun onViewCreated() {
        viewModelScope.launch {
            notificationPermissionsUseCase.refresh(false)
        }
    }
}
