/*
 * Turns a home-delivery order into a PatientOrderPost. Unlike the pharmacy-based requests,
 * PriceCalculator prices the amount, and the user's exemption, saved card token and any Google Pay
 * token are passed on. The fulfillment pairs the given pharmacyOdsCode with the user's address.
 */
package app.order

import android.content.Context
import payment.PaymentCard
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.utils.PriceCalculator
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.GooglePayTokenData
import org.openapitools.client.models.PatientOrderPost

/** Request to place an order for delivery to home */
data class HomeDeliveryOrderRequest(
    val medications: List<Medication>,
    val note: String?,
    val address: UserAddress,
    val userExemption: UserExemption?,
    val paymentCard: PaymentCard?,
    val pharmacyOdsCode: String,
    val notesEnabled: Boolean,
    val notesMandatory: Boolean
) : OrderRequest {
    var googlePayTokenData: GooglePayTokenData? = null
        private set

    /**
     * The exempt flag is true only when an exemption with a non-null exemptionType exists, so an
     * exemption whose type is null is priced as unexempt. The fulfillment name falls back to line1
     * when the address has no name.
     */
    override fun toOrderPost(context: Context): PatientOrderPost =
        PatientOrderPost(
            medications.map { it.toOrderItemPost() },
            PriceCalculator().calculateMonetaryTotal(
                userExemption?.exemptionType != null,
                medications
            ),
            Fulfillment(
                Fulfillment.DeliveryType.homeDelivery,
                pharmacyOdsCode,
                address.name ?: address.line1,
                address.toFulfillmentAddress()
            ),
            notesEnabled,
            notesMandatory,
            note ?: "",
            userExemption?.toPatientOrderPostExemption(context),
            paymentCard?.token,
            null,
            googlePayTokenData
        )
}
