/*
 * Carries the registration details across steps as a Parcelable, and derives an id, a display name
 * and a masked phone number from them. Only digits before the last three characters are masked and
 * other characters stay, so "+12 345" gives "+** 345". A number of three or fewer characters is
 * shown whole.
 */
package registration

import android.os.Parcel
import android.os.Parcelable

/**
 * The person registering, carried from one registration step to the next in the fragments'
 * arguments. Each step fills in what it learns.
 */
class GpOtpListener(
    var email: String? = null,
    var expiryInMins: Int? = null,
    var phoneNumber: String? = null,
    var gpAccountOtp: String? = null,
) : Parcelable {

    /**
     * Keeps the one-time code the GP linkage step got back, for the steps after it.
     */
    fun onOtpReceived(otp: String?) {
        gpAccountOtp = otp
    }

    /** The id the new account is linked by (signup/link/new): the GP linkage step's one-time code. */
    fun userId(): String? = gpAccountOtp

    /** The name the person is shown under: the email address they registered with. */
    fun displayName(): String? = email

    /**
     * The phone number with all but its last three digits hidden, e.g. "*******789".
     */
    fun maskedPhoneNumber(): String? = phoneNumber?.let { number ->
        number.mapIndexed { i, c -> if (i < number.length - 3 && c.isDigit()) '*' else c }
            .joinToString("")
    }

    override fun describeContents(): Int = 0

    /**
     * Written in the order createFromParcel reads them back, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        // writeValue keeps a null expiry, which a plain int couldn't.
        out.writeValue(expiryInMins)
        out.writeString(phoneNumber)
        out.writeString(gpAccountOtp)
    }

    /**
     * Parcelable needs a static CREATOR field, and naming the companion CREATOR gives it one.
     */
    companion object CREATOR : Parcelable.Creator<GpOtpListener> {
        override fun createFromParcel(parcel: Parcel): GpOtpListener = GpOtpListener(
            email = parcel.readString(),
            expiryInMins = parcel.readValue(Int::class.java.classLoader) as Int?,
            phoneNumber = parcel.readString(),
            gpAccountOtp = parcel.readString(),
        )

        override fun newArray(size: Int): Array<GpOtpListener?> = arrayOfNulls(size)
    }
}
