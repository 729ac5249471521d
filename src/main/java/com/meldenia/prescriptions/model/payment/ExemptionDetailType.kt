/*
 * Lists the kinds of supporting detail that each ExemptionType is tagged with.
 */
package com.meldenia.prescriptions.model.payment

enum class ExemptionDetailType {
    NUMBER_CERT_AND_EXPIRY, TEXT_CERT_AND_EXPIRY, NI_NUMBER, NONE
}
