/*
 * Shows an information screen whose guided-bar button starts NHSLoginActivity and finishes the
 * current activity. The click listener is reattached on every resume, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.utils.ActivityLauncher
import app.binding.ConstrainedContentBinding

class RegisterConnectOnlineInfo : RegisterConnectOnlineInfoBase() {

	private var binding: ConstrainedContentBinding? = null
	private val requireBinding: ConstrainedContentBinding get() = binding!!

	override fun getToolbarTitle(): Int? = R.string.register_connect_online_info_title

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		this.binding = ConstrainedContentBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		this.binding = null
	}

	override fun onResume() {
		super.onResume()
		getToolbar()?.updateNavigationIcon(true)
		requireBinding.guidedBar.button.setOnClickListener {
			// When the fragment is detached, activity is null and the click does nothing.
			activity?.let { activity ->
				val intent = Intent(activity, NHSLoginActivity::class.java)
				// prepare receives the intent before it is started, so any changes it makes apply
				// to the launch.
				ActivityLauncher.prepare(activity, intent)
				startActivity(intent)
				// Finishing the activity means pressing back from the login screen does not return
				// here.
				activity.finish()
			}
		}
	}
}
