/*
 * Loads the current user when the view is created and turns it into two item lists, one for the
 * contact details adapter and one for the basic user details adapter. Each list sits in a nullable
 * StateFlow and reaches the UI as LiveData that skips the initial null. Navigation to the email or
 * phone editor goes out through a third flow wrapped in Event, carrying the cached user. The
 * editor and dismiss methods do nothing until onViewCreated has loaded a user.
 */
package com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.UserUseCase
import com.meldenia.prescriptions.model.user.User
import com.meldenia.prescriptions.ui.adapters.ContactBasicUserDetailsAdapter
import com.meldenia.prescriptions.ui.adapters.ContactDetailsAdapter
import com.meldenia.prescriptions.utils.Event2 as Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ContactDetailsViewModel(
    private val getUserUseCase: UserUseCase,
) : ViewModel() {

    private val stateFlow = MutableStateFlow<State?>(null)

    private val basicStateFlow = MutableStateFlow<BasicState?>(null)

    val basicState: LiveData<BasicState> = basicStateFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    val state: LiveData<State> = stateFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val eventFlow = MutableStateFlow<Event<NavigationEvent>?>(null)

    val event: LiveData<Event<NavigationEvent>> = eventFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    /**
     * Cached by onViewCreated; while null, openEmailEditor and openPhoneEditor emit nothing.
     */
    private var user: User? = null

    fun dismissEmailNotification() {
        // Before any state exists this is a no-op. If no EmailChangedItem is present, the rebuilt
        // State equals the current one, so the StateFlow does not emit again.
        stateFlow.value?.let { state ->
            val newItems = state.items.toMutableList().apply {
                removeIf { it is ContactDetailsAdapter.DetailsItem.EmailChangedItem }
            }
            stateFlow.value = State(
                items = newItems
            )
        }
    }

    fun dismissPhoneNumberNotification() {
        stateFlow.value?.let { state ->
            val newItems = state.items.toMutableList().apply {
                removeIf { it is ContactDetailsAdapter.DetailsItem.PhoneNumberChangedItem }
            }
            stateFlow.value = State(
                items = newItems
            )
        }
    }

    fun openEmailEditor() {
        // Inside run, this is the non-null User passed into the event.
        user?.run {
            eventFlow.value = Event(
                NavigationEvent.EditEmailEvent(this)
            )
        }
    }

    fun openPhoneEditor() {
        user?.run {
            eventFlow.value = Event(
                NavigationEvent.EditPhoneEvent(this)
            )
        }
    }

    fun onViewCreated(
        emailChanged: Boolean,
        phoneNumberChanged: Boolean,
    ) {
        viewModelScope.launch {
            // A failed lookup yields null, so neither flow updates. A later failed call also
            // clears a previously cached user.
            user = getUserUseCase.getUser().getOrNull()
            // The local copy allows a smart cast, which the mutable property would not.
            val user = user
            if(user == null){
                return@launch
            }
            // Banners come first, then name, phone and email, then the message item if either flag
            // is set. For example, emailChanged=true and phoneNumberChanged=false gives
            // EmailChangedItem, UserName, PhoneNumberField, EmailField, NhsMessageItem.
            stateFlow.value = State(
                listOfNotNull(
                    if (phoneNumberChanged)
                        ContactDetailsAdapter.DetailsItem.PhoneNumberChangedItem
                    else null,
                    if (emailChanged)
                        ContactDetailsAdapter.DetailsItem.EmailChangedItem
                    else null,
                    ContactDetailsAdapter.DetailsItem.UserName(user.getName()),
                    ContactDetailsAdapter.DetailsItem.PhoneNumberField(user.formattedMobileNumber),
                    ContactDetailsAdapter.DetailsItem.EmailField(user.email),
                    if (emailChanged || phoneNumberChanged)
                        ContactDetailsAdapter.DetailsItem.NhsMessageItem
                    else null,
                )
            )

            // First name, last name and email always appear. Date of birth is appended only when
            // non-null, then phone only when the raw mobile number is non-empty.
            basicStateFlow.value = BasicState(
                items = mutableListOf(
                    ContactBasicUserDetailsAdapter.BasicDetailItem.FirstName(user.firstName),
                    ContactBasicUserDetailsAdapter.BasicDetailItem.LastName(user.lastName),
                    ContactBasicUserDetailsAdapter.BasicDetailItem.EmailField(user.email)
                ).apply {
                    if (user.dateOfBirth != null) add(ContactBasicUserDetailsAdapter.BasicDetailItem.DOBField(user.dateOfBirth))
                    if (user.mobileNumber.length > 0) add(ContactBasicUserDetailsAdapter.BasicDetailItem.PhoneNumberField(user.formattedMobileNumber))
                }
            )
        }
    }

    data class State(
        val items: List<ContactDetailsAdapter.DetailsItem>
    )

    data class BasicState(
        val items: List<ContactBasicUserDetailsAdapter.BasicDetailItem>
    )

    /**
     * Each event carries the user so the editor screen receives current details.
     */
    sealed class NavigationEvent(val user: User) {
        class EditEmailEvent(user: User) : NavigationEvent(user)
        class EditPhoneEvent(user: User) : NavigationEvent(user)
    }


}
