/*
 * Carries a surname and date of birth between Android components by flattening them into a Parcel
 * and rebuilding them in the same order. The CREATOR companion is the factory Android uses to read
 * them back.
 */
package app.patient

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class LinkedPatientSetupUser(val surname: String, var dob: LocalDate) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(surname)
        out.writeSerializable(dob)
    }

    companion object CREATOR : Parcelable.Creator<LinkedPatientSetupUser> {
        override fun createFromParcel(parcel: Parcel): LinkedPatientSetupUser {
            // Reads must mirror writeToParcel's order: the string first, then the serialized date.
            return LinkedPatientSetupUser(parcel.readString()!!, parcel.readSerializable() as LocalDate)
        }

        override fun newArray(size: Int): Array<LinkedPatientSetupUser?> {
            return arrayOfNulls(size)
        }
    }
}
