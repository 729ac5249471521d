/*
 * Holds a card number as a string of digits, capped at maxLength (19 by default). Digits arrive
 * one at a time through appendDigit, or all at once through setCardNumber, and are removed by
 * deleteLast or clear. formattedNumber shows the stored digits in groups of four. To survive a
 * Parcel, the object writes maxLength first and then the digits, and the Parcel constructor reads
 * them back in that same order.
 */
package com.meldenia.prescriptions.ui.util

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.prescriptions.engine.usecase.CardValidator

class CardNumber(private val maxLength: Int = 19) : Parcelable {
    private var number = ""

    private var validator = CardValidator()

    //region Parcelable

    constructor(parcel: Parcel) : this(parcel.readInt()) {
        // This read must follow the readInt in the this(...) call, matching the write order in
        // writeToParcel.
        number = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxLength)
        parcel.writeString(number)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CardNumber> {
        override fun createFromParcel(parcel: Parcel) = CardNumber(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CardNumber?>(size)
    }

    //endregion

    private fun formatGrouped(): String {
        // A space goes before every index that is a multiple of four, except zero. For example,
        // "12345678" becomes "1234 5678" and 19 digits become "1234 5678 9012 3456 789".
        return this.number.foldIndexed("") { i, sum, c ->
            var cardNumber = sum
            // add a space before each group of 4 digits after the first
            if (i != 0 && (i % 4) == 0) {
                cardNumber += " "
            }
            cardNumber + c
        }
    }

    val formattedNumber: String
        get() = formatGrouped()

    fun appendDigit(digit: Int) {
        // Values outside 0..9 are ignored. Once the length reaches maxLength, further digits are
        // dropped.
        if (digit in 0..9) {
            if (number.length >= maxLength) {
                return
            }
            number += digit.toString()
        }
    }

    fun clear() {
        number = ""
    }

    /**
     * Does nothing on an empty number.
     */
    fun deleteLast() {
        if (number.isEmpty()) {
            return
        }
        // When the last character is a space we delete 2 characters
        if (number.last() == ' ') {
            // subSequence(incl,excl)
            number = number.subSequence(0, number.length - 2).toString()
        } else {
            number = number.subSequence(0, number.length - 1).toString()
        }
    }

    fun setCardNumber(cardNumber: String) {
        val input = cardNumber
            .trim() // leading or trailing whitespace
            .replace(" ", "") // white space

        // Rejected input leaves the current number unchanged. An input that is empty after
        // trimming passes both checks and clears the number, while " 1234 5678 " is stored as
        // "12345678".
        if (input.length > maxLength) {
            return
        }
        // only accept input made up of digits
        if (!input.all { Character.isDigit(it) }) {
            return
        }
        number = input
    }
}
