package payment

import com.meldenia.prescriptions.model.payment.PaymentCardType
import java.io.Serializable
import java.time.LocalDate

/**
 * A card saved to the user's account. The card is known to the backend by token; only the brand,
 * the last four digits and the expiry (the last day of the expiry month) are kept for display.
 */
data class PaymentCard(
    val cardType: PaymentCardType,
    val lastFourDigits: String,
    val expiry: LocalDate,
    val token: String,
) : Serializable
