package app.order

import org.openapitools.client.models.GooglePayTokenData
import org.openapitools.client.models.MonetaryAmount
import org.openapitools.client.models.PatientsAcceptOrderPost

/** Builder for a request to accept an order; build returns null while order id or amount is missing */
class PatientsAcceptOrderBuilder{
     private var cardToken: String? = null
     private var orderId: String? = null
     private var amount: MonetaryAmount? = null
     private var paymentToken: GooglePayTokenData? = null
    /**
     * Returns null until both order id and amount are set. Card token and Google Pay token are
     * optional.
     * The fourth argument is always null.
     */
    public fun build(): PatientsAcceptOrderPost?{
        // Local copies shadow the fields so they smart-cast to non-null for the constructor.
        val orderId: String = this.orderId ?: return null
        val amount: MonetaryAmount = this.amount ?: return null
      return  PatientsAcceptOrderPost(
           orderId,
           amount,
           cardToken,
            null,
            paymentToken
        )
    }

    fun setCardToken(cardToken: String?) {
        this.cardToken = cardToken
    }

    fun setPaymentToken(paymentToken: GooglePayTokenData?) {
        this.paymentToken = paymentToken
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    fun setAmount(amount: MonetaryAmount?) {
        this.amount = amount
    }
}
