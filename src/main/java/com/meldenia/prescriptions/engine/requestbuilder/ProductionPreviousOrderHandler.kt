/*
 * Builds a PreviousOrderData snapshot on the IO dispatcher from the most recent order, resolving
 * its fulfillment address and card detail against the user's saved addresses and payment cards.
 * The order is fetched first, and the card and address lists are fetched only once it exists.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.DispatcherProvider
import com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommand
import com.meldenia.prescriptions.engine.usecase.OrderUseCase2
import com.meldenia.prescriptions.engine.usecase.UserAddressListUseCase
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.utils.AddressResolver
import com.meldenia.prescriptions.utils.PaymentCardFinder
import kotlinx.coroutines.withContext

/**
 * Loads the previous order and matches its address and payment card against the
 * user's saved ones. Returns null when there is no previous order or loading fails.
 */
internal class ProductionPreviousOrderHandler(
    private val dispatcherProvider: DispatcherProvider,
    private val getPreviousOrderUseCase: OrderUseCase2,
    private val getPaymentCardsCommand: GetPaymentCardsCommand,
    private val getUserAddressesUseCase: UserAddressListUseCase,
    private val addressMatcher: AddressResolver,
    private val cardDetailMatcher: PaymentCardFinder
): PreviousOrderHandler {

    override suspend fun load(): PreviousOrderData? =
       withContext(dispatcherProvider.io){
            try {
                // A failed or empty order fetch returns null from the whole withContext block, so
                // no cards or addresses are requested.
                val previousOrder: Order = getPreviousOrderUseCase.getOrder().getOrNull()
                    ?: return@withContext null

                // Failures loading cards or addresses fall back to empty lists, so the order is
                // still returned and the matchers simply have nothing saved to compare against.
                val paymentCardList = getPaymentCardsCommand.execute().getOrDefault(emptyList())

                val addressDetails = getUserAddressesUseCase.getUserAddresses().getOrDefault(emptyList())

                val address = addressMatcher.findAddress(
                    previousOrder.fulfillment.address,
                    addressDetails
                )

                val paymentCard = cardDetailMatcher.findPaymentCard(previousOrder.cardDetail, paymentCardList)

                PreviousOrderData(
                    isHistoric = previousOrder.isHistoricOrder,
                    deliveryType = previousOrder.fulfillment.deliveryType,
                    address = address,
                    odsCode = previousOrder.fulfillment.pharmacyOdsCode,
                    pharmacyName = previousOrder.fulfillment.pharmacyName,
                    card = paymentCard,
                    usedGooglePay = previousOrder.didComeFromGooglePay
                )
            } catch (e: Exception) {
                // Any exception thrown while loading or matching becomes null, so callers see the
                // same result as having no previous order.
                return@withContext null
            }
        }

}
