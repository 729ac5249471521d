/*
 * Collects the details an exemption needs, checks them and writes the result into the shared
 * RequestBuilder before signalling where to navigate. onViewCreated must run first, because it
 * sets the lateinit exemptionType that submitExemption reads. For HRT, onViewCreated also fetches
 * the user's stored exemption to prefill the form. Prefill data, navigation and validation errors
 * each pass through their own MutableStateFlow, which is exposed as LiveData and wrapped in Event.
 * submitExemption parses the date and validates; if there are errors it only emits them and leaves
 * the builder alone.
 */
package com.meldenia.prescriptions.ui.view_models.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.utils.Event2 as Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ExemptionConfirmationViewModel(
    private val exemptionUseCase: ExemptionUseCases,
    private val validationUseCase: ExemptionDetailsValidationUseCase,
    private val requestBuilder: RequestBuilder,
) : ViewModel() {

    /**
     * Stays null unless onViewCreated finds a stored HRT exemption to prefill from.
     */
    private val hrtDetailsFlow = MutableStateFlow<Event<HRTDetails>?>(null)
    private val hrtDetails = hrtDetailsFlow
        .asStateFlow()
        .asLiveData(viewModelScope.coroutineContext)

    private val navEventFlow = MutableStateFlow<Event<NavEvent>?>(null)
    private val navEvents = navEventFlow
        .asStateFlow()
        .asLiveData(viewModelScope.coroutineContext)

    private val errorsFlow = MutableStateFlow<Event<List<ExemptionDetailsValidationUseCase.ErrorState>>?>(null)
    private val errors = errorsFlow
        .asStateFlow()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Only onViewCreated assigns this, so calling submitExemption before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exemptionType: ExemptionType

    fun getNavEvents(): LiveData<Event<NavEvent>?> = navEvents
    fun getHrtDetails(): LiveData<Event<HRTDetails>?> = hrtDetails
    fun getErrors(): LiveData<Event<List<ExemptionDetailsValidationUseCase.ErrorState>>?> = errors

    fun getExemption() = requestBuilder.exemption

    fun showExemptionQuestion() {
        // The exemption is cleared so that returning to the question screen starts without a
        // previous choice.
        requestBuilder.exemption = null
        navEventFlow.value = Event(NavEvent.EXEMPTION_QUESTION)
    }

    /**
     * Keeps whatever exemption the builder already holds and marks a pending update, whereas
     * submitExemption sets that flag to false.
     */
    fun confirmExemption() {
        requestBuilder.setExemptionChecked(false)
        requestBuilder.setPendingUpdate(true)
        navEventFlow.value = Event(NavEvent.SUMMARY)
    }

    fun submitExemption(
        certificateNumber: String?,
        expiryDate: String?,
        niNumber: String?,
    ) {
        // A missing or unparseable date reaches the validator as null instead of throwing here.
        val exemption = UserExemption(
            exemptionType = exemptionType,
            certificateNumber = certificateNumber,
            expiryDate = parseDate(expiryDate),
            niNumber = niNumber,
        )
        val errors = validationUseCase.validate(exemption)
        // Any error stops the submission, so the builder stays unchanged and no navigation event
        // is sent.
        if (errors.isNotEmpty()) {
            errorsFlow.value = Event(errors)
            return
        }

        requestBuilder.exemption = exemption
        requestBuilder.setExemptionChecked(false)
        requestBuilder.setPendingUpdate(false)

        navEventFlow.value = Event(NavEvent.SUMMARY)
    }

    fun onViewCreated(exemption: UserExemption) {
        this.exemptionType = exemption.exemptionType

        // Types other than HRT only record the type and get no prefill.
        if (exemption.exemptionType != ExemptionType.HRT) {
            return
        }

        viewModelScope.launch {
            // prefill the HRT details from the user's stored exemption, if there is one
            exemptionUseCase.getUserExemption().onSuccess { serverExemption ->
                if (serverExemption == null || serverExemption.exemptionType != ExemptionType.HRT) {
                    return@onSuccess
                }

                hrtDetailsFlow.value = Event(
                    HRTDetails(
                        certNumber = serverExemption.certificateNumber,
                        ExpiryDate = serverExemption.expiryDate,
                    )
                )
            }
        }
    }

    /**
     * Expects two-digit day and month and a four-digit year, so "05/03/2025" gives 5 March 2025,
     * while "5/3/2025" or an empty string falls into the catch and returns null.
     */
    private fun parseDate(dateString: String?): LocalDate? {
        if (dateString == null) {
            return null
        }
        try {
            return LocalDate.parse(dateString, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        } catch (e: DateTimeException) {
            return null
        }
    }

    enum class NavEvent {
        SUMMARY,
        EXEMPTION_QUESTION,
    }

    data class HRTDetails(
        val certNumber: String?,
        val ExpiryDate: LocalDate?
    )
}
