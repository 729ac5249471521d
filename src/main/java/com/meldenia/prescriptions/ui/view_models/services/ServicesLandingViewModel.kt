/*
 * Feeds the services landing screen with the user's name state and tab selection events. The name
 * starts out absent, so userState shows NoUsername until onViewCreated loads the user, and it
 * stays that way if the load fails. Tab selections come straight from the injected tab holder.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.UserUseCase
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ServicesLandingViewModel(
    private val getUserUseCase: UserUseCase,
    tabController: TabStateHolder<Tabs>
) : ViewModel() {

    private val usernameFlow = MutableStateFlow<String?>(null)

    /**
     * stateIn with Eagerly keeps the mapping running for the whole life of the view model,
     * starting from NoUsername. A null name also maps back to NoUsername.
     */
    val userState : LiveData<UserState>
            = usernameFlow.map { name -> if (name == null) UserState.NoUsername else UserState.Username(name) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UserState.NoUsername)
        .asLiveData(viewModelScope.coroutineContext)

    val tabSelection: LiveData<Event2<Tabs>> = tabController.getTabState().asLiveData(viewModelScope.coroutineContext)

    /**
     * pageIndex holds each tab's page position; for example, MY_BOOKINGS is page 1.
     */
    enum class Tabs(val pageIndex: Int) {
        SERVICES(0),
        MY_BOOKINGS(1),
    }

    sealed class UserState {
        object NoUsername : UserState()
        class Username(val username: String) : UserState()
    }

    fun onViewCreated() {
        viewModelScope.launch {
            getUserUseCase.getUser().onSuccess {
                usernameFlow.value = it.getName()
            }
        }
    }
}
