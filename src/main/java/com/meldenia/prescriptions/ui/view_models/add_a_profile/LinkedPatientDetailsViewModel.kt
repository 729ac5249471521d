/*
 * Validates a linked patient's surname and date of birth from a form, then on submit posts both as
 * an Event2 and logs an analytics event that depends on age. Each field has a private pending
 * result, rewritten on every edit, and an exposed result. Valid results are copied to the exposed
 * one at once, but errors are copied only by onButtonPress (and, for the date, by onDobEntered).
 * Button enablement and canSubmit read the exposed values, so a field that just turned invalid
 * still counts as valid until the next publish.
 */
package com.meldenia.prescriptions.ui.view_models.add_a_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.patient.LinkedPatientSetupUser
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.UtcClock
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData

class LinkedPatientDetailsViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val validationUtils: InputValidator,
    private val timeProvider: UtcClock
): ViewModel() {
    /**
     * Pending surname result, copied into surnameEvent only when valid or on button press.
     */
    private val _surnameEvent : MutableLiveData<SurnameEvent> = MutableLiveData()
    private val _surnameEventMutable : MutableLiveData<SurnameEvent> = MutableLiveData()
    val surnameEvent : LiveData<SurnameEvent> = _surnameEventMutable

    /**
     * Pending date-of-birth result; onDobChanged copies only valid values to dobEvent, while
     * onDobEntered copies any value.
     */
    private val _dobEvent : MutableLiveData<LinkedPatientEvent> = MutableLiveData()
    private val _dobEventMutable : MutableLiveData<LinkedPatientEvent> = MutableLiveData()
    val dobEvent : LiveData<LinkedPatientEvent> = _dobEventMutable

    private val _buttonEnabled = MutableLiveData(false)
    val buttonEnabled : LiveData<Boolean> = _buttonEnabled

    private val _dobValid = MutableLiveData(false)
    val dobValid: LiveData<Boolean> = _dobValid

    private val _surnameValid = MutableLiveData(false)
    val surnameValid: LiveData<Boolean> = _surnameValid

    private val _linkedPatientSubmission = MutableLiveData<Event2<LinkedPatientSetupUser>>()
    val linkedPatient : LiveData<Event2<LinkedPatientSetupUser>> = _linkedPatientSubmission

    /**
     * Publishing first and then re-checking means a field that went invalid after its last valid
     * value now blocks submission and disables the button.
     */
    fun onButtonPress () {
        // Publish the pending validation results, errors included
        _dobEventMutable.value = _dobEvent.value
        _surnameEventMutable.value = _surnameEvent.value
        updateButtonEnabled()

        if (canSubmit()) {
            val surname = (surnameEvent.value as? SurnameEvent.SurnameValid)?.surname
            val dob = (dobEvent.value as? LinkedPatientEvent.DobValid)?.dob

            if (surname != null && dob != null) {
                viewModelScope.launch {
                    // Sixteen-year cutoff: if today is 10 June of year Y, a birth date after 10
                    // June of Y−16 is logged as under; one on that date is not.
                    if (dob.isAfter(timeProvider.dateNow().minusYears(16))) {
                        analyticsProvider.log(LogEventData.LogEvent.ADD_A_PROFILE_NEW_UNDER_PATIENT_DETAILS)
                    } else {
                        analyticsProvider.log(LogEventData.LogEvent.ADD_A_PROFILE_NEW_PATIENT_DETAILS)
                    }
                }

                // Posted as soon as the log coroutine is launched, without waiting for the log
                // call to finish.
                _linkedPatientSubmission.value = Event2(LinkedPatientSetupUser(surname, dob))
            }
        }
    }

    /**
     * Live check on each edit: an empty or unparsable string gives DobFormatError, a future date
     * gives DobRangeError, otherwise DobValid with the under-16 flag.
     */
    fun onDobChanged(dob: String) {
        _dobEvent.value = when {
            dob.isEmpty() -> LinkedPatientEvent.DobValidationError.DobFormatError
            else -> {
                // Expects two-digit day and month and a four-digit year with slashes, e.g.
                // "05/03/1990"; a parse failure becomes null and then a format error.
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                val parsedDate: LocalDate? = try {
                    LocalDate.parse(dob, formatter)
                } catch (e: DateTimeException) {
                    null
                }

                when {
                    parsedDate == null -> LinkedPatientEvent.DobValidationError.DobFormatError
                    parsedDate.isAfter(timeProvider.dateNow()) -> LinkedPatientEvent.DobValidationError.DobRangeError
                    else -> {
                        // Same cutoff as the analytics check, so a person turning 16 today is not
                        // flagged.
                        val is16orUnder = parsedDate.isAfter(timeProvider.dateNow().minusYears(16))
                        LinkedPatientEvent.DobValid(is16orUnder, parsedDate)
                    }
                }
            }
        }
        // Follows the pending result straight away, unlike dobEvent, which keeps its last valid
        // value.
        _dobValid.value = _dobEvent.value is LinkedPatientEvent.DobValid

        // Push a valid date of birth straight to the observed event
        _dobEvent.value?.let {
            if (it is LinkedPatientEvent.DobValid) {
                _dobEventMutable.value = it
            }
        }

        updateButtonEnabled()
    }

    /**
     * isValidName decides validity; an invalid surname reaches surnameEvent only when the button
     * is pressed.
     */
    fun onSurnameChanged(surname: String) {
        _surnameEvent.value = if (validationUtils.isValidName(surname)) {
            SurnameEvent.SurnameValid(surname)
        } else {
            SurnameEvent.SurnameInvalid
        }
        _surnameValid.value = _surnameEvent.value is SurnameEvent.SurnameValid

        _surnameEvent.value?.let {
            if (it is SurnameEvent.SurnameValid) {
                _surnameEventMutable.value = it
            }
        }

        updateButtonEnabled()
    }

    /**
     * Commit-time check: there is no future-date check, isUnder16 is always false, and any result,
     * errors included, is published; the button state is not recomputed here.
     */
    fun onDobEntered(dob: String) {
        _dobEvent.value = when {
            dob.isEmpty() -> LinkedPatientEvent.DobValidationError.DobFormatError
            else -> {
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                val parsedDate: LocalDate? = try {
                    LocalDate.parse(dob, formatter)
                } catch (e: DateTimeException) {
                    null
                }

                when {
                    parsedDate == null -> LinkedPatientEvent.DobValidationError.DobFormatError
                    else -> LinkedPatientEvent.DobValid(false, parsedDate)
                }
            }
        }
        _dobValid.value = _dobEvent.value is LinkedPatientEvent.DobValid

        _dobEvent.value?.let {
            _dobEventMutable.value = it
        }
    }

    /**
     * Reads the exposed values, not the pending ones.
     */
    private fun canSubmit(): Boolean {
        return (dobEvent.value is LinkedPatientEvent.DobValid &&
                surnameEvent.value is SurnameEvent.SurnameValid)
    }

    private fun updateButtonEnabled() {
        _buttonEnabled.value = canSubmit()
    }

    sealed class LinkedPatientEvent {
        sealed class DobValidationError : LinkedPatientEvent(){
            object DobFormatError: DobValidationError()
            object DobRangeError: DobValidationError()
        }
        /**
         * isUnder16 comes from the cutoff in onDobChanged and is always false from onDobEntered.
         */
        class DobValid(val isUnder16: Boolean, val dob: LocalDate) : LinkedPatientEvent()
    }

    sealed class SurnameEvent {
        class SurnameValid(val surname: String) : SurnameEvent()
        object SurnameInvalid : SurnameEvent()
    }
}
