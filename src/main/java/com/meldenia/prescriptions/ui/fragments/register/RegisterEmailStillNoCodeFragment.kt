/*
 * Shows a formatted "still no code" message whose links open LandingActivity, and a button that
 * opens NHSLoginActivity and then finishes the host activity. Each time the screen resumes,
 * onResume refills the text and reattaches both handlers, using the binding set in onCreateView.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.IncludedTextBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.overrideTransition
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class RegisterEmailStillNoCodeFragment : RegisterEmailStillNoCodeFragmentBase() {

  override fun getToolbarTitle(): Int? = StringResourceIds.still_no_code_register_title

  private var _binding: IncludedTextBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so the handlers must only run while
   * the view exists.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = IncludedTextBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    binding.label.text = HtmlUtils.fromHtml(getString(StringResourceIds.still_no_code_register))
    // Returning true marks each link click as handled, so the movement method does not open the
    // link's own URL.
    BetterLinkMovementMethod.linkifyHtml(binding.label).setOnLinkClickListener(::onLinkClick)
    with(binding.details) { primaryButton.setOnClickListener { onLoginClick(it) } }
  }

  private fun onLoginClick(view: View) {
    activity?.apply {
      val intent = Intent(this, NHSLoginActivity::class.java)
      ActivityLauncher.prepare(this, intent)
      this@RegisterEmailStillNoCodeFragment.startActivity(intent)
      // Finishing the host means Back from the login screen does not return here.
      finish()
    }
  }

  private fun onLinkClick(view: TextView, url: String): Boolean {
    activity?.apply {
      val intent = Intent(this, LandingActivity::class.java)
      ActivityLauncher.prepare(this, intent)
      this@RegisterEmailStillNoCodeFragment.startActivity(intent)
      // The url is ignored, so every link leads to LandingActivity, and the host is not finished.
      overrideTransition(activity)
    }
    return true
  }
}
