/*
 * Models each row of a summary list as a subtype of a sealed class, so a when over BaseSummaryItem
 * can be checked to cover every kind. Each subtype passes a fixed ItemTypes value to the base
 * constructor, which gives every row a type tag alongside its data. Delivery choices sit under a
 * nested sealed class so they can be matched as one group.
 */
package com.meldenia.prescriptions.model.medicationrequest.summary

import android.view.View
import android.widget.EditText
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.model.user.UserAddress
import java.time.LocalDate
import payment.PaymentCard

/**
 * itemType is fixed by each subclass at construction and never changes for an instance.
 */
sealed class BaseSummaryItem(val itemType: ItemTypes) {

    enum class ItemTypes {
        ITEM_TYPE_CATEGORY,
        ITEM_TYPE_PATIENT_NAME,
        ITEM_TYPE_MEDICATION,
        ITEM_TYPE_DELIVERY_METHOD_HOME_DELIVERY,
        ITEM_TYPE_DELIVERY_METHOD_PHARMACY_DELIVERY,
        ITEM_TYPE_DELIVERY_METHOD_COLLECTION,
        ITEM_TYPE_DELIVERY_ADDRESS,
        ITEM_TYPE_COLLECTION_DETAILS,
        ITEM_TYPE_EXEMPTION,
        ITEM_TYPE_PAYMENT,
        ITEM_TYPE_GOOGLE_PAY,
        ITEM_TYPE_ADD_PAYMENT,
        ITEM_TYPE_NOTES,
        ITEM_TYPE_INTERCOM,
        ITEM_TYPE_OFFBOARDING_ALERT,
    }

    /**
     * Unlike HomeDelivery, the address held here may be null.
     */
    data class DeliveryAddress(
        val address: UserAddress?
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_DELIVERY_ADDRESS)

    data class CategoryTitleItem(
        val title: String,
        val clickListener: View.OnClickListener?
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_CATEGORY)

    data class PatientNameItem(
        val name: String,
        val collectionOnly: Boolean
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_PATIENT_NAME)

    data class MedicationNameContainer(
        val names: List<String>
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_MEDICATION)

    /**
     * Shares ITEM_TYPE_MEDICATION with MedicationNameContainer, so itemType alone does not tell
     * these two apart; only a check on the class does.
     */
    data class MedicationContainer(
        val doesHaveExemption: Boolean,
        val medication: List<Medication>
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_MEDICATION)

    data class CollectionDetailsItem(
        val pharmacy: PharmacyLookupResult
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_COLLECTION_DETAILS)

    data class ExemptionItem(
        val exemption: ExemptionType
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_EXEMPTION)

    data class PaymentItem(
        val paymentCard: PaymentCard
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_PAYMENT)

    data class AddPaymentItem(
        val clickListener: View.OnClickListener
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_ADD_PAYMENT)

    /**
     * Being an object, every Google Pay row is the same single instance and carries no data.
     */
    object GooglePayItem : BaseSummaryItem(ItemTypes.ITEM_TYPE_GOOGLE_PAY)

    /**
     * editText is mutable, defaults to null and takes part in equals and hashCode, so setting it
     * changes how two NotesItem values compare.
     */
    data class NotesItem(
        var editText: EditText? = null
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_NOTES)

    data class IntercomItem(
        val title: String,
        val clickListener: View.OnClickListener
    ) : BaseSummaryItem(ItemTypes.ITEM_TYPE_INTERCOM)

    data class OffBoardingAlertItem(
        val date: LocalDate
    ): BaseSummaryItem(ItemTypes.ITEM_TYPE_OFFBOARDING_ALERT)

    /**
     * Takes its tag from each subtype rather than fixing one, so each delivery method keeps its
     * own ItemTypes value while all of them still match as DeliveryMethodItem.
     */
    sealed class DeliveryMethodItem(itemType: ItemTypes) : BaseSummaryItem(itemType) {

        data class HomeDelivery(
            val deliveryAddress: UserAddress
        ) : DeliveryMethodItem(ItemTypes.ITEM_TYPE_DELIVERY_METHOD_HOME_DELIVERY)

        data class PharmacyDelivery(
            val name: String,
            val deliveryAddress: UserAddress
        ) : DeliveryMethodItem(ItemTypes.ITEM_TYPE_DELIVERY_METHOD_PHARMACY_DELIVERY)

        data class Collection(
            val name: String,
            val pharmacy: PharmacyLookupResult
        ) : DeliveryMethodItem(ItemTypes.ITEM_TYPE_DELIVERY_METHOD_COLLECTION)
    }
}
