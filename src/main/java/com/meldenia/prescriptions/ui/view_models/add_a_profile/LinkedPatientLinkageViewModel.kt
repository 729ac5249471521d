/*
 * Collects three text inputs (linkage key, ODS code and account id) and uses them with a surname
 * and date of birth to sign up a linked patient through the use case. Each setter normalises its
 * input to Empty or Entered and then recomputes canSubmit. createLinkedPatient reads the current
 * input values, so the setters must be called first. The result is published through state as
 * Loading, then Success or Failure, with an analytics event chosen by the patient's age.
 */
package com.meldenia.prescriptions.ui.view_models.add_a_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.utils.UtcClock
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import java.time.LocalDate
import java.time.OffsetTime
import java.time.Period
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import org.openapitools.client.models.LinkedPatientInfo
import org.openapitools.client.models.LogEventData
import org.openapitools.client.models.SignupPost

class LinkedPatientLinkageViewModel(
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val analyticsProvider: AnalyticsProvider,
    private val timeProvider: UtcClock
) : ViewModel() {

    /**
     * Holds no value until the first submission that has all three inputs reaches the coroutine.
     */
    private val mutableState = MutableLiveData<CreationState>()
    val state: LiveData<CreationState> = mutableState

    private val mutableLinkageKey = MutableLiveData<InputState>(InputState.Empty)
    val linkageKey: LiveData<InputState> = mutableLinkageKey

    private val mutableODSCode = MutableLiveData<InputState>(InputState.Empty)
    val odsCode: LiveData<InputState> = mutableODSCode

    private val mutableAccountId = MutableLiveData<InputState>(InputState.Empty)
    val accountId: LiveData<InputState> = mutableAccountId

    private val mutableCanSubmit = MutableLiveData(false)
    val canSubmit: LiveData<Boolean> = mutableCanSubmit

    /**
     * If any input is still Empty, this returns silently: no request is sent and state is not
     * changed.
     */
    fun createLinkedPatient(surname: String, dob: LocalDate) {
        // Only proceed once all three inputs have been entered.
        val linkageKey = linkageKey.value.takeIf { it is InputState.Entered }
            ?.let { (it as InputState.Entered).value } ?: return
        val odsCode = odsCode.value.takeIf { it is InputState.Entered }
            ?.let { (it as InputState.Entered).value } ?: return
        val accountId = accountId.value.takeIf { it is InputState.Entered }
            ?.let { (it as InputState.Entered).value } ?: return
        // The date is pinned to noon UTC, so it reads as the same calendar date at any offset
        // within ±12 hours.
        val dateTime = dob.atTime(
            OffsetTime.of(12,0,0,0, ZoneOffset.UTC)
        )

        val atRiskPost = SignupPost(
            linkageKey,
            accountId,
            surname,
            dateTime,
            odsCode
        )

        viewModelScope.launch {
            // This is set inside the coroutine, so observers see Loading only once the launch has
            // run.
            mutableState.value = CreationState.Loading
            linkedPatientUseCase.signUp(
                atRiskPost
            ).onSuccess { profile ->
                val age = Period.between(dob, timeProvider.dateNow()).years
                if (age >= 16) analyticsProvider.log(LogEventData.LogEvent.ADD_A_PROFILE_CONNECT_TO_GP)
                else analyticsProvider.log(LogEventData.LogEvent.ADD_A_PROFILE_UNDER_CONNECT_TO_GP)
                mutableState.value = CreationState.Success(profile.info)
            }.onFailure {
                mutableState.value = CreationState.Failure(ResponseErrors.fromThrowable(it))
            }
        }
    }

    /**
     * Called after every setter, so canSubmit is true only while all three inputs are Entered.
     */
    private fun updateCanSubmit() {
        mutableCanSubmit.value = listOf(
            linkageKey.value, odsCode.value, accountId.value
        ).all { it is InputState.Entered }
    }

    fun setAccountId(accountId: String) {
        // Both an empty string and the literal text "null" become Empty, so passing "null"
        // disables submission.
        mutableAccountId.value = accountId.takeIf { it.isNotEmpty() && it != "null"}
            ?.let { InputState.Entered(it) } ?: InputState.Empty
        updateCanSubmit()
    }

    fun setLinkageKey(linkageKey: String) {
        mutableLinkageKey.value = linkageKey.takeIf { it.isNotEmpty() && it != "null"}
            ?.let { InputState.Entered(it) } ?: InputState.Empty
        updateCanSubmit()
    }

    fun setOdsCode(odsCode: String) {
        mutableODSCode.value = odsCode.takeIf { it.isNotEmpty() && it != "null"}
            ?.let { InputState.Entered(it) } ?: InputState.Empty
        updateCanSubmit()
    }

    /**
     * When set through the setters, Entered never holds an empty string or "null".
     */
    sealed class InputState {
        object Empty: InputState()
        class Entered(val value: String): InputState()
    }

    sealed class CreationState {
        object Loading: CreationState()
        class Success(
            val newPatient: LinkedPatientInfo
        ): CreationState()
        /**
         * Wraps whatever the use case's failure throwable maps to through
         * ResponseErrors.fromThrowable.
         */
        class Failure(val error: ResponseError): CreationState()
    }
}
