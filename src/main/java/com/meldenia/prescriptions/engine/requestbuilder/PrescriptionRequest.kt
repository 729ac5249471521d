/*
 * Models a prescription request as a sealed hierarchy, so callers can branch exhaustively over its
 * variants. Every variant exposes a summary item and a delivery method, both fixed when the object
 * is built. The DeliveryRequest variants also carry the medications, note settings, payment
 * requirement and distance flag. Each of them converts itself into its matching OrderRequest type.
 * A caller builds a variant, may assign note, then calls toOrderRequest to get the order to send
 * on.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import app.order.CollectionOrderRequest
import app.order.HomeDeliveryOrderRequest
import app.order.OrderRequest
import app.order.PharmacyDeliveryOrderRequest
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.model.medicationrequest.summary.BaseSummaryItem
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.model.user.UserAddress
import java.math.BigDecimal
import java.time.LocalDate

sealed class PrescriptionRequest {

    /**
     * Each subclass initialises this eagerly from its constructor values, so it never changes
     * after construction.
     */
    abstract val summaryItem: BaseSummaryItem.DeliveryMethodItem

    abstract val deliveryMethod: DeliveryMethod

    /**
     * Carries an order id, medication names and a total, and has no conversion to an OrderRequest.
     * paymentMethod may be null.
     */
    data class CollectionRequest(
        val orderId: String,
        val medicationNames: List<String>,
        val total: BigDecimal,
        val address: UserAddress,
        val paymentMethod: RequestBuilder.PaymentSource?
    ) : PrescriptionRequest() {
        override val summaryItem: BaseSummaryItem.DeliveryMethodItem =
            BaseSummaryItem.DeliveryMethodItem.HomeDelivery(deliveryAddress = address)

        override val deliveryMethod: DeliveryMethod = DeliveryMethod.HOME_DELIVERY
    }

    /**
     * The constructor values seed the open medication and isNotesEnabled properties. Each data
     * class overrides both with its own constructor properties and passes the same values up, so
     * the base and overriding values match.
     */
    sealed class DeliveryRequest(
        private val medicationList: List<Medication>,
        private val notesEnabledDefault: Boolean,
        private val notesMandatoryDefault: Boolean,
    ) : PrescriptionRequest() {

        abstract val isNoteSupported: Boolean

        /**
         * Both pharmacy variants use NoPayment; only SignUpRequest builds a Payment.
         */
        abstract val paymentSource: PaymentRequirement

        /**
         * Only Collection lets the caller choose this; PharmacyDelivery and SignUpRequest always
         * report true.
         */
        abstract val isDistanceHidden: Boolean

        open val medication: List<Medication> = medicationList

        /**
         * SignUpRequest always returns null here.
         */
        abstract val pharmacyOffBoardingDate: LocalDate?

        var note: String? = null

        open val isNotesEnabled = notesEnabledDefault

        /**
         * Each implementation reads the mutable note at call time, so assign note before calling.
         * Because note is declared in the base class body, it is not part of the data classes'
         * equals, hashCode, toString or copy: a copy starts with a null note.
         */
        abstract fun toOrderRequest(): OrderRequest

        data class Collection(
            override val medication: List<Medication>,
            override val pharmacyOffBoardingDate: LocalDate?,
            override val isNotesEnabled: Boolean,
            val isNotesMandatory: Boolean,
            val pharmacy: PharmacyLookupResult,
            val hidePharmacyDistance: Boolean,
        ) : DeliveryRequest(medication, isNotesEnabled, isNotesMandatory) {

            /**
             * Reads the pharmacy's name once at construction and also keeps the whole lookup
             * result for the summary.
             */
            override val summaryItem =
                BaseSummaryItem.DeliveryMethodItem.Collection(
                    pharmacy.pharmacy.name,
                    pharmacy
                )


            override val deliveryMethod: DeliveryMethod = DeliveryMethod.COLLECT

            override val isNoteSupported: Boolean = true

            override val paymentSource: PaymentRequirement = PaymentRequirement.NoPayment

            override val isDistanceHidden = hidePharmacyDistance

            /**
             * Forwards the current note together with both notes flags and the whole pharmacy
             * lookup result.
             */
            override fun toOrderRequest(): OrderRequest {
                return CollectionOrderRequest(
                    medications = medication,
                    note = note,
                    pharmacy = pharmacy,
                    notesEnabled = isNotesEnabled,
                    notesMandatory = isNotesMandatory,
                )
            }
        }

        data class PharmacyDelivery(
            override val medication: List<Medication>,
            override val pharmacyOffBoardingDate: LocalDate?,
            override val isNotesEnabled: Boolean,
            val isNotesMandatory: Boolean,
            val pharmacy: PharmacyLookupResult,
            val address: UserAddress,
        ) : DeliveryRequest(medication, isNotesEnabled, isNotesMandatory) {

            /**
             * Pairs the fulfilling pharmacy's name with the user's address; the same pharmacy is
             * passed on as fulfillmentPharmacy by toOrderRequest.
             */
            override val summaryItem =
                BaseSummaryItem.DeliveryMethodItem.PharmacyDelivery(
                    pharmacy.pharmacy.name,
                    address,
                )
            override val deliveryMethod: DeliveryMethod = DeliveryMethod.PHARMACY_DELIVERY

            override val isNoteSupported: Boolean = true

            override val paymentSource: PaymentRequirement = PaymentRequirement.NoPayment

            override val isDistanceHidden = true

            override fun toOrderRequest(): OrderRequest {
                return PharmacyDeliveryOrderRequest(
                    medications = medication,
                    note = note,
                    address = address,
                    fulfillmentPharmacy = pharmacy,
                    notesEnabled = isNotesEnabled,
                    notesMandatory = isNotesMandatory
                )
            }
        }

        /**
         * Home-delivery variant with no chosen pharmacy; payment information comes from the
         * supplied PaymentOption.
         */
        data class SignUpRequest(
            override val medication: List<Medication>,
            override val isNotesEnabled: Boolean,
            val isNotesMandatory: Boolean,
            val address: UserAddress,
            val paymentDetails: RequestBuilder.PaymentOption,
        ) : DeliveryRequest(medication, isNotesEnabled, isNotesMandatory) {

            override val summaryItem: BaseSummaryItem.DeliveryMethodItem =
                BaseSummaryItem.DeliveryMethodItem.HomeDelivery(deliveryAddress = address)

            override val deliveryMethod: DeliveryMethod = DeliveryMethod.HOME_DELIVERY

            override val isNoteSupported: Boolean = false

            override val paymentSource: PaymentRequirement =
                PaymentRequirement.Payment(paymentDetails is RequestBuilder.PaymentOption.ExemptionPaymentOption)

            override val isDistanceHidden = true

            override val pharmacyOffBoardingDate: LocalDate? = null

            /**
             * Splits paymentDetails with safe casts. An ExemptionPaymentOption yields its
             * exemption and a null card. A CardPaymentOption yields its card and a null exemption.
             * Any other option leaves both null. The pharmacy code is a fixed literal, not taken
             * from the address or the payment details.
             */
            override fun toOrderRequest(): OrderRequest {
                val exemption =
                    (paymentDetails as? RequestBuilder.PaymentOption.ExemptionPaymentOption)?.exemption
                val paymentCard =
                    (paymentDetails as? RequestBuilder.PaymentOption.CardPaymentOption)?.paymentCard

                return HomeDeliveryOrderRequest(
                    medications = medication,
                    note = note,
                    address = address,
                    userExemption = exemption,
                    paymentCard = paymentCard,
                    pharmacyOdsCode = "FGF90",
                    notesEnabled = isNotesEnabled,
                    notesMandatory = isNotesMandatory,
                )
            }

            /**
             * Declared empty; it lets code elsewhere attach extension members to
             * SignUpRequest.Companion.
             */
            companion object
        }
    }
}
