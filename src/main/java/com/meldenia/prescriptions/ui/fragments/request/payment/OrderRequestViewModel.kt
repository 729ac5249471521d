/*
 * Places or accepts a patient order, either from a ready post or from a Google Pay result, and
 * turns the server outcome into one-shot UI events. Each submit path runs its command in
 * viewModelScope. Success goes through onRequestOrderResult or onAcceptOrderResult, which set
 * isAcceptFlow before onOrderSuccessResponse either emits a redirect URL or navigates on.
 * onPaymentChallengeSuccess later reads isAcceptFlow to choose its confirmation command, so it
 * relies on the most recent order result. Failures that carry a ResponseError become a dialog for
 * known codes, or a generic error event otherwise.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.order.PatientOrderBuilder
import app.order.PatientsAcceptOrderBuilder
import com.meldenia.prescriptions.BaseApplication
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.commands.order.AcceptOrderCommand
import com.meldenia.prescriptions.engine.commands.order.OrderConfirmationCommand
import com.meldenia.prescriptions.engine.commands.order.RequestOrderCommand
import com.meldenia.prescriptions.engine.commands.order.RequestOrderConfirmationCommand
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.OrderHistoryUseCase
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.parseJsonOrEmpty
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.openapitools.client.models.GooglePayTokenData
import org.openapitools.client.models.OrderResult
import org.openapitools.client.models.PatientOrderPost
import org.openapitools.client.models.PatientsAcceptOrderPost

class OrderRequestViewModel(
    private val requestOrderCommand: RequestOrderCommand,
    private val requestOrderConfirmationCommand: RequestOrderConfirmationCommand,
    private val acceptOrderCommand: AcceptOrderCommand,
    private val acceptOrderConfirmationCommand: OrderConfirmationCommand,
    private val requestBuilder: RequestBuilder,
    private val ordersUseCase: OrderHistoryUseCase,
    application: Application
) : AndroidViewModel(application) {

    // true when the last order result came from accepting an order rather than requesting one
    private var isAcceptFlow: Boolean = false

    /**
     * Fires only from navigateAfterOrder when the notification prompt has not been seen, and then
     * it is emitted instead of either completion event.
     */
    private val _authRequired = MutableLiveData<Event2<Unit>>()
    val authRequired: LiveData<Event2<Unit>> = _authRequired

    private val _orderPlaced = MutableLiveData<Event2<Unit>>()
    val orderPlaced: LiveData<Event2<Unit>> = _orderPlaced

    private val _acceptanceCompleted = MutableLiveData<Event2<Unit>>()
    val acceptanceCompleted: LiveData<Event2<Unit>> = _acceptanceCompleted

    private val _loadingDismissed = MutableLiveData<Event2<Unit>>()
    val loadingDismissed: LiveData<Event2<Unit>> = _loadingDismissed

    /**
     * Emitted in place of any completion event when an order result has a redirect URL, so that
     * path completes only through onPaymentChallengeSuccess.
     */
    private val _redirectUrl = MutableLiveData<Event2<String>>()
    val redirectUrl: LiveData<Event2<String>> = _redirectUrl

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _errorDialog = MutableLiveData<Event2<OrderRequestErrorMessage>>()
    val errorDialog: LiveData<Event2<OrderRequestErrorMessage>> = _errorDialog

    private val _error = MutableLiveData<Event2<ResponseError>>()
    val error: LiveData<Event2<ResponseError>> = _error

    /**
     * Used only by the two Google Pay paths, which reset it on every exit; the plain and challenge
     * paths use loading instead.
     */
    private val _paymentLoading = MutableLiveData<Boolean>()

    val paymentLoading: LiveData<Boolean> get() = _paymentLoading

    /**
     * Emits exactly one destination event. When the request builder has an exemption, the
     * banner-dismissed flag is cleared first so the complete-profile banner can show again. Branch
     * order matters: an accept flow with the prompt unseen emits authRequired, not
     * acceptanceCompleted.
     */
    private fun navigateAfterOrder() {
        val context = getApplication<Application>()
        if (requestBuilder.exemption != null) {
            PreferenceUtils.setHasDismissedCompleteProfileBanner(context, false)
        }
        val hasSeenNotificationPrompt = PreferenceUtils.getHasSeenNotificationPrompt(context)
        when {
            !hasSeenNotificationPrompt -> _authRequired.value = Event2(Unit)
            isAcceptFlow -> _acceptanceCompleted.value = Event2(Unit)
            else -> _orderPlaced.value = Event2(Unit)
        }
    }

    /**
     * Clears loading and emits loadingDismissed before choosing output. 400 shows the server's own
     * message, 409 and 424 offer a contact-us action, and 408 has no title and a
     * continue-to-orders action. Any other code, such as 500, yields null, so the raw
     * ResponseError goes to error instead of a dialog.
     */
    private fun showRequestError(e: ResponseError) {
        _loadingDismissed.value = Event2(Unit)
        _loading.value = false
        val context = getApplication<BaseApplication>()
        val errorMessage: OrderRequestErrorMessage? = when (e.code) {
            400 -> {
                OrderRequestErrorMessage(
                    context.getString(StringResourceIds.orderErrorDialogTitle),
                    e.message
                )
            }

            409 -> {
                OrderRequestErrorMessage(
                    context.getString(StringResourceIds.orderErrorDialogTitle409),
                    context.getString(StringResourceIds.orderErrorDialog409),
                    OrderRequestErrorAction.CONTACT_US
                )
            }

            424 -> {
                OrderRequestErrorMessage(
                    context.getString(StringResourceIds.orderErrorDialogTitle424),
                    context.getString(StringResourceIds.orderErrorDialog424),
                    OrderRequestErrorAction.CONTACT_US
                )
            }

            408 -> {
                OrderRequestErrorMessage(
                    null,
                    context.getString(StringResourceIds.orderErrorDialog408),
                    OrderRequestErrorAction.CONTINUE_TO_ORDERS,
                    false
                )
            }

            else -> null
        }
        if (errorMessage != null) {
            _errorDialog.value = Event2(errorMessage)
        } else {
            _error.value = Event2(e)
        }
    }

    /**
     * A non-null redirectUrl means the order needs a further step, so only the URL is emitted. A
     * null result or a null URL counts as finished: order history is marked loading and navigation
     * follows.
     */
    private fun onOrderSuccessResponse(result: OrderResult?) {
        _loading.value = false
        result?.redirectUrl?.let {
            _redirectUrl.value = Event2(it)
        }
            ?: run {
                // Launched separately, so navigation does not wait for setLoading to finish.
                viewModelScope.launch {
                    ordersUseCase.setLoading(true)
                }
                navigateAfterOrder()
            }
    }

    /**
     * Each level after paymentMethodData is stored as a JSON string and parsed again, in the order
     * paymentMethodData, then tokenizationData, then token. The token's signature, protocolVersion
     * and signedMessage form the result. A missing key makes getString throw JSONException, which
     * both Google Pay callers catch.
     */
    @Throws(JSONException::class)
    private fun parseGooglePayToken(paymentDataJSON: JSONObject): GooglePayTokenData {
        val data = paymentDataJSON.getString("paymentMethodData")
        val tokenizationData = parseJsonOrEmpty(data).getString("tokenizationData")
        val token = parseJsonOrEmpty(tokenizationData).getString("token")
        val tokenJSON = parseJsonOrEmpty(token)
        val signature = tokenJSON.getString("signature")
        val protocolVersion = tokenJSON.getString("protocolVersion")
        val signedMessage = tokenJSON.getString("signedMessage")
        return GooglePayTokenData(
            signature = signature,
            protocolVersion = protocolVersion,
            signedMessage = signedMessage
        )
    }

    /**
     * Marks the request flow before the shared handler, so a later challenge confirmation uses the
     * request confirmation command.
     */
    private fun onRequestOrderResult(result: OrderResult?) {
        isAcceptFlow = false
        onOrderSuccessResponse(result)
    }


    /**
     * Marks the accept flow, so a later challenge confirmation uses the accept confirmation
     * command and emits acceptanceCompleted.
     */
    private fun onAcceptOrderResult(result: OrderResult?) {
        isAcceptFlow = true
        onOrderSuccessResponse(result)
    }

    /**
     * Parses the token into the builder, builds the post, then runs the accept command. A parse
     * failure and a null build both report EngineError.Unknown and return before any network call.
     */
    fun handleGooglePayAcceptSuccess(
        builder: PatientsAcceptOrderBuilder,
        paymentDataJSON: JSONObject
    ) {
        viewModelScope.launch {
            _paymentLoading.value = true
            try {
                val token = parseGooglePayToken(paymentDataJSON)
                builder.setPaymentToken(token)
            } catch (e: JSONException) {
                showRequestError(EngineError.Unknown.error)
                _paymentLoading.value = false
                return@launch
            }
            val post = builder.build() ?: run {
                showRequestError(EngineError.Unknown.error)
                _paymentLoading.value = false
                return@launch
            }
            val result = acceptOrderCommand.execute(post)
            // Success and failure are checked separately. Only a ResponseError failure is shown,
            // and paymentLoading is reset in every case.
            result.onSuccess(::onAcceptOrderResult)
            (result.exceptionOrNull() as? ResponseError)?.let(::showRequestError)
            _paymentLoading.value = false
        }
    }

    /**
     * Same sequence as the accept variant, but with requestOrderCommand, so success sets
     * isAcceptFlow to false.
     */
    fun handleGooglePayRequestSuccess(
        builder: PatientOrderBuilder,
        paymentDataJSON: JSONObject,
    ) {
        viewModelScope.launch {
            _paymentLoading.value = true
            try {
                val token = parseGooglePayToken(paymentDataJSON)
                builder.setPaymentToken(token)
            } catch (e: JSONException) {
                showRequestError(EngineError.Unknown.error)
                _paymentLoading.value = false
                return@launch
            }
            val post = builder.build() ?: run {
                showRequestError(EngineError.Unknown.error)
                _paymentLoading.value = false
                return@launch
            }
            val result = requestOrderCommand.execute(post)
            result.onSuccess(::onRequestOrderResult)
            (result.exceptionOrNull() as? ResponseError)?.let(::showRequestError)
            _paymentLoading.value = false
        }
    }

    /**
     * loading is set here and cleared later by onOrderSuccessResponse or showRequestError,
     * depending on the outcome.
     */
    fun onAcceptOrder(acceptOrderPost: PatientsAcceptOrderPost) {
        viewModelScope.launch {
            _loading.value = true
            val result = acceptOrderCommand.execute(acceptOrderPost)
            result.onSuccess(::onAcceptOrderResult)
            (result.exceptionOrNull() as? ResponseError)?.let(::showRequestError)
        }
    }

    /**
     * Uses the fixed 400 text instead of a server message. Unlike showRequestError, it leaves
     * loading unchanged.
     */
    fun showBadRequestError() {
        _loadingDismissed.value = Event2(Unit)
        val context = getApplication<BaseApplication>()
        _errorDialog.value = Event2(
            OrderRequestErrorMessage(
                context.getString(StringResourceIds.orderErrorDialogTitle),
                context.getString(StringResourceIds.orderErrorDialog400),
            )
        )
    }

    /**
     * Picks the confirmation command from isAcceptFlow. The accept branch emits
     * acceptanceCompleted directly, which skips navigateAfterOrder's prompt check and exemption
     * handling. The request branch goes through navigateAfterOrder.
     */
    fun onPaymentChallengeSuccess(ckoSessionId: String) {
        viewModelScope.launch {
            if (isAcceptFlow) {
                var result = acceptOrderConfirmationCommand.execute(ckoSessionId)
                result.onSuccess {
                    ordersUseCase.setLoading(true)
                    _acceptanceCompleted.value = Event2(Unit)
                }
                (result.exceptionOrNull() as? ResponseError)?.let(::showRequestError)
                _loading.value = false
            } else {
                val result = requestOrderConfirmationCommand.execute(ckoSessionId)
                result.onSuccess {
                    ordersUseCase.setLoading(true)
                    navigateAfterOrder()
                }
                // Any failure is converted with ResponseErrors.fromThrowable, so here every
                // exception reaches showRequestError, not only a ResponseError.
                result.exceptionOrNull()?.let {
                    showRequestError(ResponseErrors.fromThrowable(it))
                }
                // Cleared after either outcome, since this path has no success handler that resets
                // loading.
                _loading.value = false
            }
        }
    }

    /**
     * Mirrors onAcceptOrder for a new request; success sets isAcceptFlow to false through
     * onRequestOrderResult.
     */
    fun onPlaceOrder(orderPost: PatientOrderPost) {
        viewModelScope.launch {
            _loading.value = true
            val result = requestOrderCommand.execute(orderPost)
            result.onSuccess(::onRequestOrderResult)
            (result.exceptionOrNull() as? ResponseError)?.let(::showRequestError)
        }
    }
}
