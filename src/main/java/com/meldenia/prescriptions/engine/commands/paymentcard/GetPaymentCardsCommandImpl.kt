/*
 * Fetches saved cards from the payment API and converts them to PaymentCard values. execute
 * requests the list with the ScreenState title and the fixed string "v2", then turns the HTTP
 * response into a Result of CardDetail. A success is filtered and converted, while a failure
 * passes through map unchanged.
 */
package com.meldenia.prescriptions.engine.commands.paymentcard

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.payment.PaymentCardType
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.openapitools.client.apis.PaymentApi
import org.openapitools.client.models.CardDetail
import payment.PaymentCard

class GetPaymentCardsCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
): GetPaymentCardsCommand {
    override suspend fun execute(): Result<List<PaymentCard>> =
        catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(PaymentApi::class.java)
            val response = service.paymentsCardsGet(
                preferenceRepository.title,"v2"
            )
            // Convert the HTTP response into a Result, logging unexpected failures
            val result: Result<List<CardDetail>> = try {
                if (response.isSuccessful) {
                    // List is not assignable from Unit, so a success takes the body cast. A null
                    // body fails that non-null cast and is caught below, giving
                    // EngineError.Unknown.
                    if (List::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as List<CardDetail>)
                    } else {
                        Result.success(response.body() as List<CardDetail>)
                    }
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            result.map { cards ->                                          // Transform each CardDetail to PaymentCard
                val cardDateFormat = DateTimeFormatter.ofPattern("MMyy")
                // Cards missing a type, number or token are dropped, which keeps the !! below from
                // throwing. Expiry is not checked, so a malformed value makes YearMonth.parse
                // throw out of map, outside the local try.
                cards.filter { card ->
                    card.type != null && card.number != null && card.token!=null
                }.map { card ->
                    val yearExpiry = YearMonth.parse(card.expiry,cardDateFormat).atEndOfMonth()
                    PaymentCard(
                        PaymentCardType.fromName(card.type!!),
                        card.number!!,
                        yearExpiry,
                        card.token!!
                    )
                }
            }
        }
}
