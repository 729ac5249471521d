/*
 * Turns an order that a pharmacy delivers to the user's address into a PatientOrderPost. Like
 * collection, it carries a fixed MonetaryAmount(0, 0, "GBP") and no exemption or payment tokens.
 * The fulfillment pairs the fulfilling pharmacy's code and name with the user's address instead of
 * the pharmacy's.
 */
package app.order

import android.content.Context
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.model.user.UserAddress
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.MonetaryAmount
import org.openapitools.client.models.PatientOrderPost

/** Request to place an order delivered to the user's address by a pharmacy */
data class PharmacyDeliveryOrderRequest(
    val medications: List<Medication>,
    val note: String? = null,
    val address: UserAddress,
    val fulfillmentPharmacy: PharmacyLookupResult,
    val notesEnabled: Boolean,
    val notesMandatory: Boolean
) : OrderRequest {
    /**
     * Throws if fulfillmentPharmacy's odsCode is null, because of the !!; a null note is sent as
     * an empty string.
     */
    override fun toOrderPost(context: Context): PatientOrderPost =
        PatientOrderPost(
            medications.map { it.toOrderItemPost() },
            MonetaryAmount(0, 0, "GBP"),
            Fulfillment(
                Fulfillment.DeliveryType.pharmacyDelivery,
                fulfillmentPharmacy.pharmacy.odsCode!!,
                fulfillmentPharmacy.pharmacy.name,
                address.toFulfillmentAddress()
            ),
            notesEnabled,
            notesMandatory,
            note ?: "",
            null,
            null,
            null,
            null
        )
}
