/*
 * Base for the registration step fragments. In onCreate it reads a GpOtpListener from the
 * arguments under "EXTRA_REGISTRATION_USER", or makes a new one, and holds it as a read-only
 * property. registrationBundle wraps that object for the next step. Once the view exists, the
 * system bars are tinted with the surface colour. advanceRegistrationStep moves the hosting
 * RegisterActivity on by one index.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.View
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.RegisterActivity
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import registration.GpOtpListener

open class RegisterFragment : BaseFragment() {

    var registrationUser: GpOtpListener? = null
        private set

    /**
     * A new Bundle is built on every read, so a caller can add its own keys without changing what
     * another caller gets.
     */
    val registrationBundle: Bundle
        get() = Bundle().apply {
            putParcelable("EXTRA_REGISTRATION_USER", registrationUser)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback means registrationUser is non-null from onCreate onward, though it can
        // still be null before then.
        registrationUser = arguments?.getParcelable<GpOtpListener>("EXTRA_REGISTRATION_USER")
            ?: GpOtpListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentNavigationBarColor(this, R.color.surface, true)
        setFragmentStatusBarColor(this, R.color.surface, true)
    }

    fun advanceRegistrationStep() {
        (activity as? RegisterActivity)?.apply {
            index++
        }
    }

    companion object
}
