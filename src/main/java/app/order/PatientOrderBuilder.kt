/*
 * Assembles a PatientOrderPost step by step through setters instead of one constructor call.
 * Items, amount and fulfillment are required, while the notes flags default to false and the
 * notes, exemption and both tokens default to null. State persists between calls, so build can run
 * again after further setters. Setting a required field back to null makes build return null.
 */
package app.order

import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.GooglePayTokenData
import org.openapitools.client.models.MonetaryAmount
import org.openapitools.client.models.OrderItemPost
import org.openapitools.client.models.PatientOrderPost
import org.openapitools.client.models.PatientOrderPostExemption

/** Builder for an order POST; build returns null while items, amount or fulfillment is missing */
class PatientOrderBuilder {
    private var items: List<OrderItemPost>? = null
    private var amount: MonetaryAmount? = null
    /**
     * Sent as false unless its setter is called; unlike the tokens, these flags can never be null.
     */
    private var notesEnabled: Boolean =false
     private var notesMandatory: Boolean = false
     private var gpNotes: String? = null
     private var exemption: PatientOrderPostExemption? = null
    private var fulfillment: Fulfillment? = null
    private var paymentToken: GooglePayTokenData? = null
    private var cardToken: String? = null

    /**
     * Fields are copied into locals because Kotlin cannot smart-cast mutable properties to
     * non-null. The required ones are checked in the order items, amount, fulfillment, and the
     * ninth constructor argument is always null.
     */
    public fun build(): PatientOrderPost? {
        val items = this.items ?: return null
        val amount = this.amount ?: return null
        val fulfillment = this.fulfillment ?: return null
        val notesEnabled = this.notesEnabled
        val notesMandatory = this.notesMandatory
       val gpNotes = this.gpNotes
       val exemption = this.exemption
       val cardToken = this.cardToken
       val paymentToken = this.paymentToken
        return PatientOrderPost(
            items,
            amount,
            fulfillment,
            notesEnabled,
            notesMandatory,
             gpNotes,
              exemption,
            cardToken,
           null,
              paymentToken
        )
    }
    /**
     * Null or blank notes clear the field. Otherwise it is stored trimmed, so "  AB12 "
     * becomes "AB12".
     */
    public fun setGpNotes(gpNotes: String?) {
        // Whitespace-only text such as "   " counts as blank and also clears any earlier value.
        if(gpNotes==null|| gpNotes.isBlank()){
            this.gpNotes =null
            return
        }
        this.gpNotes = gpNotes.trim()
    }
    /**
     * Unlike the GP notes, the card token is stored untrimmed, and blank text is kept.
     */
    public fun setCardToken(cardToken: String?) {
        this.cardToken = cardToken
    }

    public fun setNotesEnabled(notesEnabled: Boolean) {
        this.notesEnabled = notesEnabled
    }

    public fun setNotesMandatory(notesMandatory: Boolean) {
        this.notesMandatory = notesMandatory
    }

    public fun setExemption(exemption: PatientOrderPostExemption?) {
         this.exemption= exemption
    }

    public fun setFulfillment(fulfillment: Fulfillment?) {
        this.fulfillment = fulfillment
    }

    public fun setPaymentToken(paymentToken: GooglePayTokenData?) {
        this.paymentToken = paymentToken
    }

    public fun setItems(items: List<OrderItemPost>?) {
        this.items = items
    }

    public fun setAmount(amount: MonetaryAmount?) {
        this.amount = amount
    }


}
