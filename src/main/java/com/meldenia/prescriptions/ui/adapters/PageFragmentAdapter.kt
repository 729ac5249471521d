/*
 * Pages through a fixed 101 fragments, each built by PageFragmentFactory from its position.
 * FragmentStatePagerAdapter saves state for pages that leave the screen instead of keeping their
 * fragments.
 */
package com.meldenia.prescriptions.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pages.PageFragmentFactory

@Suppress("deprecation")
class PageFragmentAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Positions handed to getItem run from 0 to 100.
     */
    override fun getCount(): Int = 101

    override fun getItem(position: Int): Fragment {
        return PageFragmentFactory.newInstance(position)
    }
}
