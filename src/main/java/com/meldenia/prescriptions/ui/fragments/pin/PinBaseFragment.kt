/*
 * Gives PIN screens that extend it the pin background colour on both the navigation bar and the
 * status bar, applied right after the base fragment's own view setup.
 */
package com.meldenia.prescriptions.ui.fragments.pin

import android.os.Bundle
import android.view.View
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor

abstract class PinBaseFragment : BaseFragment() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentNavigationBarColor(ColorRes.pinBackground, true)
        setFragmentStatusBarColor(ColorRes.pinBackground, true)
    }
}
