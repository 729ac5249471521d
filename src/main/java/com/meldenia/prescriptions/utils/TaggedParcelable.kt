/*
 * Carries two optional tags and a selection flag through a Parcel. The write order in
 * writeToParcel must match the read order in the Parcel constructor.
 */
package com.meldenia.prescriptions.utils

import android.os.Parcel
import android.os.Parcelable

class TaggedParcelable(
    private val firstTag: String?,
    val secondTag: String?,
    private val isFirstOptionSelected: Boolean): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(firstTag)
        parcel.writeSerializable(secondTag)
        // The flag is stored as 1 or 0 and read back as true only for 1.
        parcel.writeInt(if(isFirstOptionSelected) 1 else 0)
    }

    constructor(parcel: Parcel): this(
        firstTag = parcel.readSerializable() as? String,
        secondTag = parcel.readSerializable() as? String,
        isFirstOptionSelected = parcel.readInt() == 1
    )

    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR so the platform can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TaggedParcelable> {
        override fun createFromParcel(parcel: Parcel): TaggedParcelable = TaggedParcelable(parcel)
        override fun newArray(size: Int): Array<TaggedParcelable?> = arrayOfNulls(size)
    }
}
