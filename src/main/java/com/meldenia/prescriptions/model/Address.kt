/*
 * Holds a postal address with a required first line and postcode plus three optional lines,
 * passable between Android components as a Parcelable and also Serializable. formatLines joins the
 * present lines with newlines, and the Parcel constructor must read fields in the exact order
 * writeToParcel writes them.
 */
package com.meldenia.prescriptions.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class Address(val line1: String, val line2: String?, val line3: String?, val line4: String?, val postCode: String) : Parcelable, Serializable {

    /**
     * line1 and postCode are asserted non-null, so a parcel holding null in either slot throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(), parcel.readString()!!
    )

    /**
     * Emptiness is checked before trimming, so a whitespace-only line still adds an empty line
     * unless it lands at either end; the final trim drops the trailing newline, e.g. line2 " Flat
     * 2 ", postCode "AB1", other optional lines null and includeLine1 false give "Flat 2\nAB1".
     */
    fun formatLines(includeLine1: Boolean): String {
        val out = StringBuilder()

        if (includeLine1 && line1.isNotEmpty()) {
            out.appendLine(line1.trim(), "\n")
        }

        if (!line2.isNullOrEmpty()) {
            out.appendLine(line2.trim(), "\n")
        }

        if (!line3.isNullOrEmpty()) {
            out.appendLine(line3.trim(), "\n")
        }

        if (!line4.isNullOrEmpty()) {
            out.appendLine(line4.trim(), "\n")
        }

        if (postCode.isNotEmpty()) {
            out.appendLine(postCode.trim(), "\n")
        }

        return out.toString().trim()
    }

    private fun StringBuilder.appendLine(line: String, lineSeparator: String) {
        this.append(line + lineSeparator)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(line3)
        parcel.writeString(line4)
        parcel.writeString(postCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = Address(parcel)
        override fun newArray(size: Int): Array<Address?> = Array(size) { null }
    }
}
