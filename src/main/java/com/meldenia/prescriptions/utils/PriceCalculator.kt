/*
 * Turns medication price strings into a total rounded to two decimals. The total is offered as
 * display text, a MonetaryAmount or a free flag, and each of these goes through calculateTotal.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.api.Medication
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.openapitools.client.models.MonetaryAmount

class PriceCalculator {
    fun formatTotalPrice(isFree: Boolean, medication: List<Medication>, context: Context): String {
        val totalPrice = calculateTotal(isFree, medication)
        return if (totalPrice == 0.0) {
            context.getString(StringResourceIds.priceFree)
        } else {
            context.getString(StringResourceIds.priceAmount, totalPrice).replace(",", ".")
        }
    }

    fun calculateTotal(isFree: Boolean, medication: List<Medication>): Double {
        if (isFree) { return 0.0 }

        // Each price loses "£", "Free" becomes 0.00 and commas become dots; empty or unparseable
        // text counts as 0. So "£3.50", "Free" and "£2,25" sum to 5.75.
        return medication.sumOf { med ->
            val price = med.price.replace("£", "")
                .replace("Free", "0.00")
                .replace(",", ".")
            val sanitizedPrice = if (price == "") { "0.00" } else { price }

            sanitizedPrice.toDoubleOrNull() ?: 0.0
        }.let {
            val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
            df.roundingMode = RoundingMode.HALF_UP
            df.format(it).toDouble()
        }
    }

    fun calculateMonetaryTotal(isFree: Boolean, medication: List<Medication>): MonetaryAmount {
        val totalPrice: Double = calculateTotal(isFree, medication)
        return totalPrice.toMonetaryAmount()
    }

    fun isTotalFree(list: List<Medication>?): Boolean {
        // A null list gives false, while an empty list totals 0.0 and gives true.
        return list?.let { calculateTotal(false, list) == 0.0 } ?: false
    }
}
