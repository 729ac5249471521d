package payment

import com.meldenia.prescriptions.model.payment.PaymentCardType
import java.io.Serializable
import java.time.LocalDate

/**
 * A saved card as the app shows it: brand, the digits the backend gives for display, the last
 * day of the expiry month, and the token payments are made with. Carried inside the serializable
 * order details.
 */
data class PaymentCard(
    val cardType: PaymentCardType,
    val lastFourDigits: String,
    val expiry: LocalDate,
    val token: String,
) : Serializable
