/*
 * Feeds onboarding pages to a ViewPager by creating one WelcomePageFragment per PageItem, passing
 * the item, its position and an optional callback. PageItem is a mutable Parcelable carrying page
 * text, resource ids, an order and an optional tag. Its Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.meldenia.prescriptions.ui.adapters

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meldenia.prescriptions.ui.fragments.welcome.WelcomePageFragment

class WelcomePagerAdapter(private val items: List<PageItem>, fm: FragmentManager, private val callback: (() -> Unit)?) : FragmentStatePagerAdapter(fm) {

    class PageItem() : Parcelable {
        var title: CharSequence? = null
        var subtitle: CharSequence? = null
        var description: CharSequence? = null
        var buttonText: CharSequence? = null
        var iconRes: Int = 0
        var order: Int = 0
        var colorRes: Int = 0
        var tagId: Int? = null

        /**
         * Reads four strings, three ints, then tagId, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this() {
            title = parcel.readString()
            subtitle = parcel.readString()
            description = parcel.readString()
            buttonText = parcel.readString()
            iconRes = parcel.readInt()
            order = parcel.readInt()
            colorRes = parcel.readInt()
            // readValue/writeValue keep a null tagId null, which a plain int could not.
            tagId = parcel.readValue(Int::class.java.classLoader) as Int?
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Texts are written as plain strings, so any styling in a CharSequence is lost after a
            // round trip.
            parcel.writeString(title?.toString())
            parcel.writeString(subtitle?.toString())
            parcel.writeString(description?.toString())
            parcel.writeString(buttonText?.toString())
            parcel.writeInt(iconRes)
            parcel.writeInt(order)
            parcel.writeInt(colorRes)
            parcel.writeValue(tagId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PageItem> {
                override fun createFromParcel(parcel: Parcel): PageItem {
                    return PageItem(parcel)
                }

                override fun newArray(size: Int): Array<PageItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The pager calls this only when it needs a fresh fragment, so restored fragments may skip it.
     */
    override fun getItem(position: Int): Fragment {
        val item = items[position]
        return WelcomePageFragment.create(item, position, callback)
    }

    override fun getCount(): Int = items.size
}
