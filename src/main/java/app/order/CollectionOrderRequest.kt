/*
 * Turns a pharmacy-collection order into the API's PatientOrderPost. Each medication is mapped to
 * an order item, and the amount is fixed at MonetaryAmount(0, 0, "GBP"). The fulfillment uses the
 * chosen pharmacy's own address, and the exemption and payment slots stay null.
 */
package app.order

import android.content.Context
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.MonetaryAmount
import org.openapitools.client.models.PatientOrderPost

/** Request to place an order to collect at the pharmacy */
data class CollectionOrderRequest(
    val medications: List<Medication>,
    val note: String? = null,
    val pharmacy: PharmacyLookupResult,
    val notesEnabled: Boolean,
    val notesMandatory: Boolean
) : OrderRequest {
    /**
     * Throws if the pharmacy's odsCode is null, because of the !!; a null note is sent as an empty
     * string.
     */
    override fun toOrderPost(context: Context): PatientOrderPost =
        PatientOrderPost(
            medications.map { it.toOrderItemPost() },
            MonetaryAmount(0, 0, "GBP"),
            Fulfillment(
                Fulfillment.DeliveryType.collectFromPharmacy,
                pharmacy.pharmacy.odsCode!!,
                pharmacy.pharmacy.name,
                pharmacy.pharmacy.toFullfillmentAddress()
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
