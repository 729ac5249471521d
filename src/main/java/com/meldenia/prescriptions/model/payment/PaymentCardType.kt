/*
 * Lists card schemes, each with an optional drawable id and a private CVV length that defaults to
 * 3; only AMEX, MASTERCARD and VISA carry a drawable, and AMEX alone sets the length to 4.
 * fromName maps scheme name strings onto these entries.
 */
package com.meldenia.prescriptions.model.payment

import com.meldenia.prescriptions.DrawableIds

enum class PaymentCardType(val imageResource: Int?, private val cvvLength: Int = 3) {
    AMEX(DrawableIds.amexImage, 4),
    CHINA_UNIONPAY(null),
    DINERS_CLUB(null),
    DISCOVER(null),
    JCB(null),
    LOCAL_BRAND_ONLY(null),
    MAESTRO(null),
    MASTERCARD(DrawableIds.mastercardImage),
    UATP(null),
    UNKNOWN(null),
    VISA(DrawableIds.visaImage);

    companion object {
        /**
         * Matching is exact and case-sensitive: both "AMEX" and "AMERICAN EXPRESS" give AMEX,
         * while any unlisted string, such as "visa", falls through to UNKNOWN.
         */
        fun fromName(name: String) = when(name) {
            "VISA" -> VISA
            "MASTERCARD" -> MASTERCARD
            "MAESTRO" -> MAESTRO
            "JCB" -> JCB
            "LOCAL_BRAND_ONLY" -> LOCAL_BRAND_ONLY
            "AMEX" -> AMEX
            "AMERICAN EXPRESS" -> AMEX
            "DISCOVER" -> DISCOVER
            "DINERS_CLUB" -> DINERS_CLUB
            "DINERS CLUB INTERNATIONAL" -> DINERS_CLUB
            "CHINA_UNIONPAY" -> CHINA_UNIONPAY
            "UATP" -> UATP
            else -> UNKNOWN
        }
    }
}
