/*
 * Deletes the given payment card and, only if that succeeds, fetches and returns the card list
 * from getPaymentCardsCommand; a failed deletion is returned without any fetch.
 */
package com.meldenia.prescriptions.engine.usecase

import payment.PaymentCard
import com.meldenia.prescriptions.engine.commands.paymentcard.DeleteCardCommand
import com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommand

class DeletePaymentCardUseCaseImpl(
    private val deleteCardCommand: DeleteCardCommand,
    private val getPaymentCardsCommand: GetPaymentCardsCommand,
) : AddressSearchUseCase {
    override suspend fun searchAddresses(searchQuery: PaymentCard): Result<List<PaymentCard>> {
        // The return inside onFailure exits searchAddresses with the deletion error.
        deleteCardCommand.execute(searchQuery).onFailure {
            return Result.failure(it)
        }

        // Reload the remaining cards once the deletion succeeded
        return getPaymentCardsCommand.execute()
    }
}
