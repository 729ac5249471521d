/*
 * Supplies the two pages of a ViewPager2 on a services landing screen, a service-type picker and a
 * bookings list, plus a title for each page. The private fragments list sets both the page count
 * and which string resource each position's title uses.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.fragments.services.BookingsFragment
import com.meldenia.prescriptions.ui.fragments.services.ServiceTypeSelectorFragment

class ServicesLandingViewPagerAdapter(
    private val context: Context,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    private enum class Fragments(val title: Int) {
        SERVICE_PICKER(StringResourceIds.title_service_type_selector),
        BOOKINGS(StringResourceIds.title_bookings),
        ;
    }

    private val fragments = listOf(
        Fragments.SERVICE_PICKER,
        Fragments.BOOKINGS,
    )

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Only position 0, the picker's ordinal, gets the picker; every other position,
            // including 1, gets a new bookings fragment.
            Fragments.SERVICE_PICKER.ordinal -> ServiceTypeSelectorFragment()
            else -> BookingsFragment()
        }
    }

    override fun getItemCount() = fragments.size

    fun getPageTitle(position: Int) = context.getString(fragments[position].title)
}
