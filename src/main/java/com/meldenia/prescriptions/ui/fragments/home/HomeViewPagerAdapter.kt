/*
 * Supplies ViewPager2 with the home tab pages. createFragment picks the fragment by matching the
 * position against Fragments ordinals, while the page count and titles come from the fragmentItems
 * list the caller passes in.
 */
package com.meldenia.prescriptions.ui.fragments.home

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.fragments.home.prescriptions.HomePrescriptionsFragment

class HomeViewPagerAdapter(
    private val context: Context,
    private val fragmentItems: List<Fragments>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Each constant holds the string resource id of its tab title.
     */
    enum class Fragments(val title: Int) {
        PRESCRIPTIONS(StringResourceIds.tabPrescriptions),
        ORDERS(StringResourceIds.tabOrders),
        PROFILES(StringResourceIds.tabProfiles)
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Pages and titles match only when fragmentItems lists constants in enum order,
            // because content follows the ordinal and titles follow the list.
            Fragments.PRESCRIPTIONS.ordinal -> HomePrescriptionsFragment()
            Fragments.ORDERS.ordinal -> HomeOrdersFragment()
            else -> HomeProfilesFragment()
        }
    }

    override fun getItemCount(): Int {
        return fragmentItems.size
    }

    fun getPageTitle(position: Int): String {
        // A position outside fragmentItems throws from the list lookup.
        val enum: Fragments = fragmentItems[position]
        return context.getString(enum.title)
    }
}
