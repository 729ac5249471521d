/*
 * Drives the screen shown after a linked patient profile is added. It sorts a chosen date of birth
 * into an adult or child age state. A button press then requests a password reset, logs the
 * analytics event matching that age state and publishes the pressed button. The screen can also
 * check an email address and send it through the use case, with each stage published as an email
 * state. onButtonClicked does nothing until onDobSelected has set an age state, so the date must
 * be chosen first.
 */
package com.meldenia.prescriptions.ui.view_models.add_a_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientSuccessFragment
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.UtcClock
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.openapitools.client.models.LinkedPatientInfo
import org.openapitools.client.models.LogEventData

class LinkedPatientSuccessViewModel(
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val timeProvider: UtcClock,
    private val validationUtils: InputValidator,
    private val analyticsProvider: AnalyticsProvider
) : ViewModel() {
    private val _emailState = MutableLiveData<EmailState>()
    val emailState: LiveData<EmailState> = _emailState

    private val _buttons: MutableLiveData<Event2<LinkedPatientSuccessFragment.LinkedPatientSuccessButtons>> = MutableLiveData()
    val buttons: LiveData<Event2<LinkedPatientSuccessFragment.LinkedPatientSuccessButtons>> = _buttons

    private val _ageState: MutableLiveData<AgeState> = MutableLiveData()
    val ageState: LiveData<AgeState> = _ageState

    fun onDobSelected(dob: LocalDate) {
        // Counts whole years only: someone one day short of their 14th birthday gives 13. A date
        // of birth in the future gives a negative count and falls into the child branch.
        val years = Period.between(dob, timeProvider.dateNow()).years
        when (years) {
            in 16..Int.MAX_VALUE -> {
                _ageState.value = AgeState.AdultState
            }
            else -> {
                // The link expires when the child reaches the next age threshold (11, then 16)
                val date = when {
                    // For example, age 8 gives the date of birth plus 11 years, and age 13 gives
                    // the date of birth plus 16 years.
                    years < 11 -> dob.plusYears(11)
                    else -> dob.plusYears(16)
                }.format(
                    DateTimeFormatter.ofPattern(
                        "dd/MM/yyyy",
                    ),
                )
                _ageState.value = AgeState.ChildState(date, years.toString())
            }
        }
    }

    fun onButtonClicked(
        newProfile: LinkedPatientInfo,
        buttonId: LinkedPatientSuccessFragment.LinkedPatientSuccessButtons,
    ) {
        // The analytics event chosen below depends on the age state, so clicks before a date is
        // picked are dropped.
        if (ageState.value == null) return
        viewModelScope.launch {
            // Suspends until the reset request returns, so the log and the button state always
            // come after it.
            linkedPatientUseCase.requestPasswordReset(newProfile.id)
            if (isChild()) analyticsProvider.log(LogEventData.LogEvent.ADD_A_PROFILE_UNDER_PATIENT_LINKED)
            else analyticsProvider.log(LogEventData.LogEvent.ADD_A_PROFILE_PATIENT_LINKED)
            _buttons.value = Event2(buttonId)
        }
    }

    fun sendEmail(email: String, patientId: String) {
        viewModelScope.launch {
            // An empty address is rejected before the validator is called, and no request is made.
            if (email.isEmpty() || validationUtils.isValidEmail(email).not()) {
                _emailState.value = EmailState.InvalidEmail
                return@launch
            }
            _emailState.value = EmailState.SendingEmail
            // A Result is either success or failure, so exactly one of the two states below is
            // set.
            val result = linkedPatientUseCase.changePassword(patientId, email)
            if (result.isSuccess) {
                _emailState.value = EmailState.EmailSent(email)
            }
            result.exceptionOrNull()?.let {
                _emailState.value = EmailState.EmailError(ResponseErrors.fromThrowable(it))
            }
        }
    }

    sealed class EmailState {
        object InvalidEmail : EmailState()
        object SendingEmail : EmailState()
        class EmailSent(val email: String) : EmailState()
        class EmailError(val error: ResponseError) : EmailState()
    }

    sealed class AgeState {
        object AdultState : AgeState()
        class ChildState(val expiryDate: String, val age: String) : AgeState()
    }

    private fun isChild(): Boolean {
        return ageState.value is AgeState.ChildState
    }
}
