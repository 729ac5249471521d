/*
 * Extension functions that convert generated OpenAPI models into app models, and back in the case
 * of stores. They also format pharmacy and store addresses as multi-line text. Nullable API fields
 * are either defaulted, skipped or cause a null result, as each function below shows.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.model.Address
import com.meldenia.prescriptions.model.payment.PaymentCardType
import payment.PaymentCard
import org.openapitools.client.models.CardDetail
import org.openapitools.client.models.Exemption
import org.openapitools.client.models.FulfillmentAddress
import org.openapitools.client.models.PatientOrderPostExemption
import org.openapitools.client.models.PharmacyAddress
import org.openapitools.client.models.Store
import org.openapitools.client.models.StoreAddress
import java.time.YearMonth
import java.time.format.DateTimeFormatter

internal fun org.openapitools.client.models.Address.toAddress() = Address(
    addressLine1, addressLine2, addressLine3, addressLine4, postcode
)

internal fun FulfillmentAddress.fulfillmentToAddress() = Address(
    addressLine1 ?: "", addressLine2, addressLine3, addressLine4, postcode ?: ""
)

internal fun PatientOrderPostExemption.toExemption() = Exemption(
    name ?: "", code, number, expiryDate, niNumber
)

internal fun PharmacyAddress.formatPharmacyAddress() = buildString {
    // Each present field is followed by a newline, postcode included, so non-empty output always
    // ends with a line break. There is no addressLine4.
    addressLine1?.let { append(it); appendLine() }
    addressLine2?.let { append(it); appendLine() }
    addressLine3?.let { append(it); appendLine() }
    postcode?.let { append(it); appendLine() }
}

internal fun StoreAddress.formatStoreAddress(includeLine1: Boolean) = buildString {
    // When includeLine1 is false the first line is left out. The postcode is appended last with no
    // trailing newline.
    if (includeLine1) addressLine1?.let { append(it); appendLine() }
    addressLine2?.let { append(it); appendLine() }
    addressLine3?.let { append(it); appendLine() }
    addressLine4?.let { append(it); appendLine() }
    postcode?.let { append(it) }
}

internal fun CardDetail.toPaymentCard(): PaymentCard? {
    // MMyy reads two-digit years into 2000 to 2099, and atEndOfMonth treats the card as valid
    // through the last day of its expiry month.
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMyy")
    val token = this.token
    val type = this.type
    val expiry = this.expiry
    val number = this.number
    // Returns null if any of the four fields is missing. A present but malformed expiry makes
    // YearMonth.parse throw, not return null.
    return if (token != null && type != null && expiry != null && number != null) {
        PaymentCard(
            cardType = PaymentCardType.fromName(type),
            lastFourDigits = number,
            expiry = YearMonth.parse(expiry, formatter).atEndOfMonth(),
            token = token
        )
    } else {
        null
    }
}

/**
 * Only the address is filled in. The other four Store constructor arguments are null.
 */
internal fun FulfillmentAddress.toStore() = Store(
    null,
    null,
    null,
    StoreAddress(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        addressLine3 = addressLine3,
        addressLine4 = addressLine4,
        postcode = postcode,
    ),
    null,
)
