/*
 * Builds the summary screen's state for a finished prescription request and picks the label and
 * style of its submit button. refresh() waits for the first loaded patient profile, reads the
 * finished request from RequestBuilder, and derives a button style and optional price. It then
 * publishes these as one State through LiveData. Until refresh() finishes with a request,
 * getState() emits nothing.
 */
package com.meldenia.prescriptions.ui.view_models

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.patient.PatientProfile
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.engine.intercom.IntercomArticles
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder.PaymentOption
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder.PaymentSource
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.utils.PriceCalculator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import resource.Resource

class RequestSummaryViewModel(
    private val requestBuilder: RequestBuilder,
    private val priceParser: PriceCalculator,
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val intercomAPI: IntercomApi,
    private val featureFlagRepository: FeatureFlagRepository,
) : ViewModel() {

    private val state = MutableLiveData<State>()

    /**
     * Decided only by the builder's current payment source, separately from the style that
     * refresh() derives from the finished request.
     */
    @StringRes fun getButtonLabelRes(): Int {
        val paymentSource = requestBuilder.getPaymentSource()
        return if (paymentSource is PaymentSource.NoCardSource) {
            StringResourceIds.home_button_place_rx_gp
        } else {
            StringResourceIds.home_button_place_rx_card
        }
    }

    fun getState(): LiveData<State> {
        return state
    }

    fun openOffboardingArticle() {
        intercomAPI.openArticle(IntercomArticles.PHARMACY_OFFBOARDING)
    }

    fun refresh() {
        viewModelScope.launch {
            // Wait for the first successfully loaded profile
            val user = linkedPatientUseCase.getProfile()
                .mapNotNull {
                    // Loading and Failure emissions are dropped, so first() suspends until a
                    // Success arrives and throws if the flow ends without one.
                    when (it) {
                        is Resource.Success -> it.data
                        is Resource.Failure, is Resource.Loading -> null
                    }
                }
                .first()

            // With no finished request the coroutine ends and the previous state, if any, stays as
            // it was.
            val request = requestBuilder.getFinishedRequest() ?: return@launch
            var price: Double? = null
            // Any request or payment case not matched below keeps this DEFAULT style and a null
            // price.
            var buttonType = ButtonStyle.DEFAULT

            when (request) {
                is PrescriptionRequest.CollectionRequest -> {
                    // A collection request paid without a card gets the Google Pay button; either
                    // way its price is the request's own total.
                    if (request.paymentMethod is PaymentSource.NoCardSource) {
                        buttonType = ButtonStyle.GOOGLE_PAY
                    }
                    price = request.total.toDouble()
                }
                is PrescriptionRequest.DeliveryRequest.SignUpRequest -> when (request.paymentDetails) {
                    is PaymentOption.CardPaymentOption -> {
                        // Card payment is priced but keeps the DEFAULT button.
                        price = priceOf(request)
                    }
                    is PaymentOption.ExemptionNotRequired -> {
                        // Only this sign-up case switches to Google Pay.
                        buttonType = ButtonStyle.GOOGLE_PAY
                        price = priceOf(request)
                    }
                    else -> {}
                }
                else -> {}
            }

            // Set on viewModelScope's main-thread dispatcher, so setting value directly is
            // allowed.
            state.value = State(
                patient = user,
                request = request,
                buttonStyle = buttonType,
                googlePayTotal = price
            )
        }
    }

    /**
     * The total depends on whether the payment source requires payment and on the medication list.
     */
    private fun priceOf(request: PrescriptionRequest.DeliveryRequest): Double =
        priceParser.calculateTotal(request.paymentSource.requiresPayment, request.medication)

    fun clearDeliveryFlag() {
        requestBuilder.clearDeliveryFlag()
    }

    enum class ButtonStyle {
        DEFAULT,
        GOOGLE_PAY,
    }

    /**
     * googlePayTotal is null whenever refresh() found no priced case.
     */
    data class State(
        val patient: PatientProfile,
        val request: PrescriptionRequest,
        val buttonStyle: ButtonStyle,
        val googlePayTotal: Double?,
    )

}
