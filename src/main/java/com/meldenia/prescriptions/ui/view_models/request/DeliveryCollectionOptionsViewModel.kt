/*
 * Builds the card list for the delivery-or-collection step of a prescription request and records
 * the user's choice. onViewCreated gathers banner messages, an expired-pharmacy alert, drug
 * warning cards and fulfilment cards into one list and publishes it through options.
 * onFulfilmentOptionSelected stores the chosen DeliveryMethod on the shared RequestBuilder, sends
 * the next destination's title through count, and logs analytics for fridge or controlled-drug
 * requests. Both work in viewModelScope and read RequestBuilder state, so what they produce
 * depends on what the builder holds when each runs.
 */
package com.meldenia.prescriptions.ui.view_models.request

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.requestbuilder.DeliveryMethod
import com.meldenia.prescriptions.engine.requestbuilder.FulfilmentOption
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCase
import com.meldenia.prescriptions.engine.usecase.GetDrugWarningsUseCase
import com.meldenia.prescriptions.engine.usecase.MemberStatusUseCase
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import org.openapitools.client.models.Message

class DeliveryCollectionOptionsViewModel(
    private val requestBuilder: RequestBuilder,
    private val featureFlagRepository: FeatureFlagRepository,
    private val getCurrentMessagesUseCase: GetCurrentMessagesUseCase,
    private val analyticsProvider: AnalyticsProvider
) : ViewModel() {

    /**
     * Read once at construction, so later changes to requestBuilder.user are not seen here,
     * whereas selectedTextRes reads the builder on each call.
     */
    private val fulfilmentMethod: FulfilmentOption = requestBuilder.user

    /**
     * Card kinds the screen renders: FulfilmentState covers the collection card and the state
     * shown with the fulfilment options, MessageItem covers banners, and the rest are warnings and
     * alerts.
     */
    sealed class CardUiItem {
        sealed class FulfilmentState : CardUiItem() {
            data class CollectionCard(@StringRes val buttonTextRes: Int) : FulfilmentState()
            object NoWarningsState : FulfilmentState()
            object WarningsState : FulfilmentState()
            object PharmacyOnlyState : FulfilmentState()
        }

        sealed class MessageItem : CardUiItem() {
            data class Other(val message: Message) : MessageItem()
            object NoMessagesItem : MessageItem()

        }
        object FridgeWarningItem: CardUiItem()
        object ControlledDrugsWarningItem: CardUiItem()
        data class ExpiredPharmacyAlert(val name: String) : CardUiItem()
    }

    /**
     * Carries the title resource of the next destination once a fulfilment option is chosen,
     * wrapped in Event2.
     */
    private val mutableCount = MutableLiveData<Event2<Int>>()
    val count: LiveData<Event2<Int>> = mutableCount

    /**
     * Starts as an empty list so observers receive a value before onViewCreated has finished.
     */
    private val mutableOptions = MutableLiveData<List<CardUiItem>>(emptyList())
    val options: LiveData<List<CardUiItem>> = mutableOptions

    @StringRes
    private fun selectedTextRes(): Int {
        return if (requestBuilder.user is FulfilmentOption.PharmacyCollection) {
            StringResourceIds.pharmacyCollectionButtonText
        } else {
            StringResourceIds.defaultCollectionButtonText
        }
    }

    /**
     * Any warning other than NONE, including REQUIRES_FRIDGE and CONTROLLED_DRUGS, maps to
     * WarningsState.
     */
    private fun drugWarningItem(): CardUiItem.FulfilmentState {
        return when (requestBuilder.getDrugWarnings()) {
            GetDrugWarningsUseCase.DrugWarnings.NONE -> CardUiItem.FulfilmentState.NoWarningsState
            else -> CardUiItem.FulfilmentState.WarningsState
        }
    }

    private fun checkFeatureFlag(): Boolean {
        return featureFlagRepository.isCoopPharmacyOpen()
    }

    /**
     * True only when the flag is on, the request is not one-click, and the captured option is not
     * an express pharmacy collection; for example, flag on, not one-click and PharmacyCollection
     * with express false gives true.
     */
    private fun showFulfilmentOption(): Boolean {
        if (!checkFeatureFlag()) return false
        if (requestBuilder.isOneClick()) return false
        return !(fulfilmentMethod is FulfilmentOption.PharmacyCollection && fulfilmentMethod.express)
    }

    /**
     * For pharmacy collection the express flag alone decides; otherwise any pharmacy option
     * counts, so an express PharmacyCollection gives true even with no pharmacyOptions.
     */
    private fun hasCollectionOption(): Boolean {
        return if (fulfilmentMethod is FulfilmentOption.PharmacyCollection) {
            fulfilmentMethod.express
        } else {
            requestBuilder.pharmacyOptions.isNotEmpty()
        }
    }

    fun onFulfilmentOptionSelected(deliveryMethod: DeliveryMethod) {
        viewModelScope.launch {
            // The delivery method is set before getNextDestination so that the destination
            // reflects this choice.
            requestBuilder.setDeliveryMethod(deliveryMethod)
            val state = requestBuilder.getNextDestination()
            mutableCount.value = Event2(state.titleResId())
            // Analytics are logged only for REQUIRES_FRIDGE or CONTROLLED_DRUGS, and any delivery
            // method outside the three listed reaches the empty else branch and logs nothing.
            if (requestBuilder.getDrugWarnings() == GetDrugWarningsUseCase.DrugWarnings.REQUIRES_FRIDGE) {
                when (deliveryMethod) {
                    DeliveryMethod.COLLECT -> analyticsProvider.log(LogEventData.LogEvent.FRIDGE_FULFILLMENT_COLLECT)
                    DeliveryMethod.PHARMACY_DELIVERY -> analyticsProvider.log(LogEventData.LogEvent.FRIDGE_FULFILLMENT_DELIVERY)
                    DeliveryMethod.HOME_DELIVERY -> analyticsProvider.log(LogEventData.LogEvent.FRIDGE_FULFILLMENT_ROYALMAIL)
                    else -> {}
                }
            }
            if (requestBuilder.getDrugWarnings() == GetDrugWarningsUseCase.DrugWarnings.CONTROLLED_DRUGS) {
                when (deliveryMethod) {
                    DeliveryMethod.COLLECT -> analyticsProvider.log(LogEventData.LogEvent.CONTROLLED_FULFILLMENT_COLLECT)
                    DeliveryMethod.PHARMACY_DELIVERY -> analyticsProvider.log(LogEventData.LogEvent.CONTROLLED_FULFILLMENT_DELIVERY)
                    DeliveryMethod.HOME_DELIVERY -> analyticsProvider.log(LogEventData.LogEvent.CONTROLLED_FULFILLMENT_ROYALMAIL)
                    else -> {}
                }
            }
        }
    }

    fun onViewCreated() {
        viewModelScope.launch {
            // Clears any earlier pharmacy selection first, so each visit starts with none chosen.
            requestBuilder.clearPharmacySelection()
            val itemList = mutableListOf<CardUiItem>()
            val messagesResult = getCurrentMessagesUseCase.execute(GetCurrentMessagesUseCase.MessageType.Banner)
            // A failed message fetch adds no message card at all, not even NoMessagesItem.
            if (messagesResult.isSuccess) {
                val messages = messagesResult.getOrThrow()
                if (messages.isEmpty()) {
                    // An empty banner list adds NoMessagesItem only while the flag is off.
                    if (!checkFeatureFlag()){
                    itemList += CardUiItem.MessageItem.NoMessagesItem
                    }
                } else {
                    itemList += messages.toList().map { CardUiItem.MessageItem.Other(it) }
                }
            }
            val selection = requestBuilder.getDateSelection()
            val expiredPharmacy = if (selection is MemberStatusUseCase.MemberStatus.Expired) selection else null
            // An Expired status clears the builder's pharmacy and adds an alert with its name, and
            // the fridge and controlled-drug cards below are then left out.
            if (expiredPharmacy != null) {
                requestBuilder.pharmacy = null
                itemList += CardUiItem.ExpiredPharmacyAlert(name = expiredPharmacy.name)
            }
            val showFulfilmentOption = showFulfilmentOption()
            val showFridgeWarning = showFulfilmentOption && expiredPharmacy == null && requestBuilder.getDrugWarnings() == GetDrugWarningsUseCase.DrugWarnings.REQUIRES_FRIDGE
            val showControlledDrugsWarning = showFulfilmentOption && expiredPharmacy == null && requestBuilder.getDrugWarnings() == GetDrugWarningsUseCase.DrugWarnings.CONTROLLED_DRUGS
            if (showFridgeWarning) {
                // Logging runs in a child coroutine so that building the list does not wait on it.
                launch { analyticsProvider.log(LogEventData.LogEvent.FRIDGE_FULFILLMENT_SCREEN) }
                itemList += CardUiItem.FridgeWarningItem
            }
            if (showControlledDrugsWarning) {
                launch { analyticsProvider.log(LogEventData.LogEvent.CONTROLLED_FULFILLMENT_SCREEN) }
                itemList += CardUiItem.ControlledDrugsWarningItem
            }

            // Cards end up ordered as messages, expired alert, warning cards, collection card,
            // pharmacy-only state, then the drug warning state. For example, with the flag on, not
            // one-click, an express PharmacyCollection and no messages, showFulfilmentOption is
            // false, so the list is the CollectionCard with pharmacy collection text followed by
            // PharmacyOnlyState.
            itemList += CardUiItem.FulfilmentState.CollectionCard(selectedTextRes())
            if (hasCollectionOption()) {
                itemList += CardUiItem.FulfilmentState.PharmacyOnlyState
            }
            if (showFulfilmentOption) {
                itemList += drugWarningItem()
            }
            // Published once after every step, so observers get the whole list in a single update.
            mutableOptions.value = itemList
        }
    }
}
