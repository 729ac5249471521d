/*
 * Drives an address-picking screen: it loads the patient profile and saved addresses into a State
 * flow. On selection it either stores the address in the shared RequestBuilder or, for pharmacy
 * delivery, first checks the pharmacy's range. Outcomes leave as one-shot Event2 values on
 * separate LiveData streams for errors, address changes, delivery availability and message ids.
 * The RequestBuilder's delivery method and fulfilment option choose the path, and its address is
 * overwritten only on an accepted choice. State stays loading until onViewCreated finishes.
 */
package com.meldenia.prescriptions.ui.view_models.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.patient.PatientProfile
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.commands.pharmacy.SetPharmacyFlagCommand
import com.meldenia.prescriptions.engine.requestbuilder.DeliveryMethod
import com.meldenia.prescriptions.engine.requestbuilder.FulfilmentOption
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.engine.usecase.UserAddressListUseCase
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.Resource

class AddressPickerViewModel(
    private val getIsPharmacyInRangeCommand: SetPharmacyFlagCommand,
    private val requestBuilder: RequestBuilder,
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val getUserAddressesUseCase: UserAddressListUseCase
) : ViewModel() {

    /**
     * addresses stays null until the address list loads, so a failed load leaves it null rather
     * than empty.
     */
    data class State(
        val isLoading: Boolean = false,
        val profile: PatientProfile? = null,
        val addresses: List<UserAddress>? = null
    )

    /**
     * Carries the rejected address together with the one still held by the RequestBuilder, so the
     * screen can offer a choice between them.
     */
    class AddressChange(val newAddress: UserAddress, val previousAddress: UserAddress)

    /**
     * Starts as loading so the screen shows progress before onViewCreated runs.
     */
    private val _state = MutableStateFlow(State(isLoading = true))
    val stateLiveData = _state.asLiveData(viewModelScope.coroutineContext)

    /**
     * The null seed is filtered out, so observers get nothing until the first real error.
     */
    private val _errors = MutableStateFlow<Event2<ResponseError>?>(null)
    val errorLiveData = _errors.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val _addressChange = MutableStateFlow<Event2<AddressChange>?>(null)
    val addressChangeLiveData =
        _addressChange.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val _deliveryAvailable = MutableStateFlow<Event2<Boolean>?>(null)
    val deliveryAvailableLiveData =
        _deliveryAvailable.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val _messageId = MutableStateFlow<Event2<Int>?>(null)
    val messageLiveData =
        _messageId.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    /**
     * Checks the pharmacy against the address's region. In range, the address is accepted and the
     * collect message is emitted; out of range, the builder keeps its old address and an
     * AddressChange event is raised instead.
     */
    private suspend fun getIsPharmacyDeliveryInRange(
        pharmacyId: String,
        address: UserAddress,
        isHomeDelivery: Boolean
    ) {
        // A failed range check is ignored
        getIsPharmacyInRangeCommand.execute(
            pharmacyId,
            address.region,
            isHomeDelivery
        ).fold(
            onSuccess = { isInRange ->
                if (isInRange) {
                    requestBuilder.address = address
                    _messageId.value = Event2(collectMessageId)
                } else {
                    // requestBuilder.address must already hold an earlier address here, or the
                    // non-null assertion throws.
                    _addressChange.value =
                        Event2(AddressChange(address, requestBuilder.address!!))
                }
            },
            onFailure = {}
        )
    }

    fun onAddressSelected(address: UserAddress) {
        viewModelScope.launch {
            if (requestBuilder.getDeliveryMethod() == DeliveryMethod.PHARMACY_DELIVERY) {
                // Home delivery takes the ODS code of the already chosen pharmacy, and both that
                // pharmacy and its code must be non-null. Pharmacy collection carries its own
                // code. The Boolean tells the range check which kind applies.
                val (pharmacyId, isHomeDelivery) = when (val fulfilmentOption = requestBuilder.user) {
                    is FulfilmentOption.HomeDelivery -> Pair(
                        requestBuilder.pharmacy!!.pharmacy.odsCode!!,
                        true
                    )
                    is FulfilmentOption.PharmacyCollection -> Pair(fulfilmentOption.odsCode, false)
                }
                getIsPharmacyDeliveryInRange(pharmacyId, address, isHomeDelivery)
            } else {
                // Delivery methods other than pharmacy delivery accept any address without a range
                // check.
                requestBuilder.address = address
                val nextDestination = requestBuilder.getNextDestination()
                _messageId.value = Event2(nextDestination.titleResId())
            }
        }
    }

    fun onCollectMethodSelected() {
        requestBuilder.setDeliveryMethod(DeliveryMethod.COLLECT)
        _messageId.value = Event2(collectMessageId)
    }

    fun onSelectAnotherMethod(deliveryAddress: UserAddress) {
        viewModelScope.launch {
            // When no direct delivery is available for the region, only the false event is sent
            // and the builder stays unchanged.
            if (!requestBuilder.updateDirectDeliveryList(deliveryAddress.region)) {
                _deliveryAvailable.value = Event2(false)
            } else {
                requestBuilder.address = deliveryAddress
                // The delivery method is cleared before the next destination is computed, so the
                // user picks a method again.
                requestBuilder.setDeliveryMethod(null)
                _deliveryAvailable.value = Event2(true)
                val nextDestination = requestBuilder.getNextDestination()
                _messageId.value = Event2(nextDestination.titleResId())
            }
        }
    }

    fun isPharmacyDelivery(): Boolean {
        // True only for the PharmacyCollection option; HomeDelivery returns false.
        return requestBuilder.user is FulfilmentOption.PharmacyCollection
    }

    fun showCollectMessage() {
        _messageId.value = Event2(collectMessageId)
    }

    fun onViewCreated() {
        viewModelScope.launch {
            // Sets loading again in case the screen is recreated after an earlier load finished.
            _state.update { it.copy(isLoading = true) }
            // Waits for the first successfully loaded profile
            val linkedPatient =
                linkedPatientUseCase.getProfile()
                    .mapNotNull { if (it is Resource.Success) it.data else null }
                    .first()
            // The profile is published before addresses load, so it can show while loading
            // continues.
            _state.update { it.copy(profile = linkedPatient) }
            getUserAddressesUseCase.getUserAddresses()
                .onSuccess { userAddresses ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            addresses = userAddresses
                        )
                    }
                }
                .onFailure { ex ->
                    _state.update { it.copy(isLoading = false) }
                    // The failure is turned into a ResponseError and sent once; addresses stay
                    // null.
                    _errors.value = Event2(ResponseErrors.fromThrowable(ex))
                }
        }
    }

    companion object {
        /**
         * Shared message id emitted by both the in-range path and the collect paths.
         */
        private val collectMessageId = ViewIds.collectPharmacy
    }
}
