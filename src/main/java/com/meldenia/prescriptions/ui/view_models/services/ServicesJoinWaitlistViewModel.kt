/*
 * Joins a waitlist through two chained repository calls and reports the outcome as LiveData
 * events. addAddress runs first, and the id it returns is passed to updateMobile. Only when both
 * calls succeed does the view model invalidate the repository, switch the injected tab holder to
 * MY_BOOKINGS and post a success event. A failure at either step posts an error event instead.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.repository.AccountRepository
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ServicesJoinWaitlistViewModel(
    private val bookingsRepository: AccountRepository,
    private val servicesTabController: TabStateHolder<ServicesLandingViewModel.Tabs>
) : ViewModel() {

    /**
     * Starts as null so that filterNotNull holds back observers until the first join attempt
     * settles.
     */
    private val joinSuccessFlow = MutableStateFlow<Event2<Unit>?>(null)
    val joinSuccess: LiveData<Event2<Unit>> = joinSuccessFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val joinErrorFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val joinError: LiveData<Event2<ResponseError>> = joinErrorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun joinWaitlist(serviceId: String, pharmacyId: String, serviceTypeTitle: String, details: String?) {
        viewModelScope.launch {
            bookingsRepository.addAddress(serviceId, pharmacyId, serviceTypeTitle, details).onSuccess { addressId ->
                bookingsRepository.updateMobile(addressId).onSuccess {
                    bookingsRepository.invalidate()
                    // The tab is selected through the injected holder rather than through this
                    // view model's own state.
                    servicesTabController.selectTab(ServicesLandingViewModel.Tabs.MY_BOOKINGS)
                    joinSuccessFlow.value = Event2(Unit)
                }.onFailure {
                    // A failure of the second step is converted to a ResponseError in the same way
                    // as a failure of the first step below.
                    joinErrorFlow.value = Event2(ResponseErrors.fromThrowable(it))
                }
            }.onFailure {
                joinErrorFlow.value = Event2(ResponseErrors.fromThrowable(it))
            }
        }
    }
}
