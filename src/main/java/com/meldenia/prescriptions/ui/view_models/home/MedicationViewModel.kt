/*
 * Builds the medication home screen's UI state from three sources, each collected in
 * viewModelScope as soon as the view model is constructed. The linked patient profile sets the
 * selected user. The stream of active orders becomes a set of reminder messages. A single user
 * lookup supplies the displayed name. The message list collapses into an Idle, Single or Multiple
 * state, and the Multiple state's expanded flag survives later order updates and is flipped only
 * by the dropdown toggle.
 */
package com.meldenia.prescriptions.ui.view_models.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.OrderHistoryUseCase
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.engine.usecase.UserUseCase
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.ui.util.updateValue
import com.meldenia.prescriptions.utils.DateFormatter
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.patient.SelectedUser
import resource.Resource
import resource.onSuccess

class MedicationViewModel(
    private val ordersUseCase: OrderHistoryUseCase,
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val getUserUseCase: UserUseCase,
    selectedTabController: TabStateHolder<Tabs>
) : ViewModel() {

    /**
     * Stays null until the user lookup in init returns a name, and selectedUser maps null to
     * Cleared.
     */
    private val userNameFlow = MutableStateFlow<String?>(null)

    /**
     * Started eagerly so the mapping runs before any observer attaches; the Cleared seed matches
     * the null start value of userNameFlow.
     */
    val selectedUser = userNameFlow
        .map { name ->
            if (name == null) UserNameState.Cleared else UserNameState.Present(name)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UserNameState.Cleared,
        ).asLiveData(viewModelScope.coroutineContext)

    private val mutableState = MutableLiveData(
        State(
            MessageState.Idle,
            selectedUser = null,
        ),
    )

    val state: LiveData<State> = mutableState

    val tabEvents = selectedTabController.getTabState().asLiveData(viewModelScope.coroutineContext)

    init {
        // Each successful profile replaces selectedUser in the state; until one arrives,
        // selectedUser stays at the null set in the initial State.
        viewModelScope.launch {
            // Only successfully loaded profiles are passed on
            linkedPatientUseCase.getProfile().mapNotNull { resource ->
                (resource as? Resource.Success<app.patient.PatientProfile>)?.data
            }.collect { patientProfile ->
                mutableState.updateValue { currentState ->
                    currentState.copy(
                        selectedUser = SelectedUser.create(patientProfile.info),
                    )
                }
            }
        }
        viewModelScope.launch {
            ordersUseCase.activeOrders.collect { ordersResult ->
                ordersResult.onSuccess { orders ->
                    val messages = orders.map { order ->
                        val date = order.actionableUntil!!.toLocalDate()
                        // The actionableUntil text is the DateFormatter output for the date, a
                        // space, then the full month name, so a date in March ends with "March".
                        Message(
                            orderId = order.orderId,
                            actionableUntil = "${DateFormatter.format(date)} ${
                                date.format(
                                    DateTimeFormatter.ofPattern("MMMM"),
                                )
                            }",
                        )
                    }
                    // The previous expanded flag is read before the state is replaced, so an open
                    // dropdown stays open when the orders change; coming from Idle or Single it
                    // starts as false.
                    mutableState.updateValue { currentState ->
                        val expanded = (currentState.messageState as? MessageState.Multiple)?.expanded
                            ?: false
                        currentState.copy(
                            messageState = when (messages.size) {
                                0 -> MessageState.Idle
                                1 -> MessageState.Single(messages.first())
                                else -> MessageState.Multiple(
                                    messages = messages,
                                    expanded = expanded,
                                )
                            },
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // If the lookup yields no user, the name stays null and selectedUser remains Cleared.
            getUserUseCase.getUser().getOrNull()?.let { patientInfo ->
                userNameFlow.value = patientInfo.getName()
            }
        }
    }

    /**
     * Does nothing unless messages are in the Multiple state; otherwise it keeps the same list and
     * inverts expanded.
     */
    fun toggleMessagesDropdown() {
        mutableState.updateValue { currentState ->
            if (currentState.messageState !is MessageState.Multiple) {
                return@updateValue currentState
            }
            currentState.copy(
                messageState = MessageState.Multiple(
                    messages = currentState.messageState.messages,
                    expanded = !currentState.messageState.expanded,
                ),
            )
        }
    }

    /**
     * Only tells the orders use case to set its loading flag to false; the message state changes
     * only when activeOrders emits again.
     */
    fun updateMessageState() {
        viewModelScope.launch {
            ordersUseCase.setLoading(false)
        }
    }

    data class Message(
        val orderId: String,
        val actionableUntil: String,
    )

    sealed class MessageState {
        object Idle : MessageState()
        class Single(val message: Message) : MessageState()
        class Multiple(val messages: List<Message>, val expanded: Boolean) : MessageState()
    }

    sealed class UserNameState {
        object Cleared : UserNameState()
        class Present(val username: String) : UserNameState()
    }

    data class State(
        val messageState: MessageState,
        val selectedUser: SelectedUser?,
    )

    /**
     * pageIndex gives each tab's page position, from 0 to 2.
     */
    enum class Tabs(val pageIndex: Int) {
        PRESCRIPTIONS(0),
        ORDERS(1),
        PROFILES(2),
    }
}
