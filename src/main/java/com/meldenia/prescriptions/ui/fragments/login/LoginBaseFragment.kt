/*
 * Colours the navigation and status bars with the shared login system-bar colour each time the
 * fragment's view is created, after the superclass setup has run.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.os.Bundle
import android.view.View
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor

open class LoginBaseFragment : Hilt_LoginBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val colour = ColorRes.login_system_bars
        setFragmentNavigationBarColor(this, colour, true)
        setFragmentStatusBarColor(this, colour, true)
    }

    /**
     * Returns a new empty Bundle on every call.
     */
    fun createBundle(): Bundle = Bundle()
}
