/*
 * Builds a contact screen with four HTML text views (chat, call, email, help) whose links are
 * intercepted rather than followed. Each view gets its own BetterLinkMovementMethod, whose click
 * listener sends the tapped href to a handler that starts the matching action. Every handler
 * returns true, marking the tap as handled. The view binding exists only between onCreateView and
 * onDestroyView, so view work must stay inside that window.
 */
package com.meldenia.prescriptions.ui.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.binding.ContactUsBinding
import com.meldenia.prescriptions.R
import callbacks.CallbackProvider
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import menu.CardMenuProvider
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class ContactUsFragment: HiltContactUsFragment() {

  /**
   * Throws a NullPointerException if read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!
  private var _binding: ContactUsBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Tied to viewLifecycleOwner, so the menu is shown only while the view is at least STARTED and
    // is removed when the view is destroyed.
    requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
    _binding = ContactUsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val chatText = getString(R.string.contact_us_chat_to_us)
    val chatContent = HtmlUtils.withLinkHandler(chatText)
    val chatMovement = BetterLinkMovementMethod.newInstance()
    // The chat handler ignores both the view and the URL; any link in this text opens the
    // messenger.
    chatMovement.setOnLinkClickListener { textView, url -> startChat(textView, url) }
    binding.contactUsChatToUs.text = chatContent
    binding.contactUsChatToUs.movementMethod = chatMovement

    val phoneLink = getString(R.string.contact_us_phone_link)
    // The phone link string is inserted as the first format argument of the call text.
    val callText = getString(R.string.contact_us_call_us, phoneLink)
    val callContent = HtmlUtils.withLinkHandler(callText)
    val callMovement = BetterLinkMovementMethod.newInstance()
    callMovement.setOnLinkClickListener { v, url ->
      dialPhone(v, url)
    }
    binding.contactUsCallUs.text = callContent
    binding.contactUsCallUs.movementMethod = callMovement

    val emailText = getString(R.string.contact_us_email)
    val emailContent = HtmlUtils.withLinkHandler(emailText)
    val emailMovement = BetterLinkMovementMethod.newInstance()
    emailMovement.setOnLinkClickListener { view, email ->
      composeEmail(view, email)
    }
    binding.contactUsEmail.text = emailContent
    binding.contactUsEmail.movementMethod = emailMovement

    val helpText = getString(R.string.contact_us_get_help)
    val helpContent = HtmlUtils.withLinkHandler(helpText)
    val helpMovement = BetterLinkMovementMethod.newInstance()
    helpMovement.setOnLinkClickListener { view, url ->
      openHelpPage(view, url)
    }
    binding.contactUsGetHelp.text = helpContent
    binding.contactUsGetHelp.movementMethod = helpMovement
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
    this._binding = null
  }

  private fun startChat(view: TextView, url: String): Boolean {
    (this.activity as CallbackProvider).notificationPermissionRequester?.requestNotificationPermission {
      intercomAPI.showMessenger()
    }
    return true
  }

  private fun dialPhone(view: TextView, phone: String): Boolean {
    val phoneUri = Uri.parse(phone)
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
    // call permission is needed.
    val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneUri")).apply {
      putExtra(Browser.EXTRA_APPLICATION_ID, requireContext().packageName)
    }
    // Called with the same intent right before startActivity, so any changes it makes to the
    // intent apply to the launch.
    ActivityLauncher.prepare(requireContext(), phoneIntent)
    startActivity(phoneIntent)
    return true
  }

  private fun composeEmail(view: TextView, email: String): Boolean {
    val emailUri = Uri.parse(email)
    // A mailto URI with ACTION_VIEW lets whichever email app is installed open a draft to the
    // address.
    val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:$emailUri")).apply {
      putExtra(Browser.EXTRA_APPLICATION_ID, requireContext().packageName)
    }
    ActivityLauncher.prepare(requireContext(), emailIntent)
    startActivity(emailIntent)
    return true
  }

  // Opens the fixed help page, whatever link was tapped
  private fun openHelpPage(view: TextView, url: String): Boolean {
    // The help address comes from a string resource, so changing it requires no code change.
    val helpPageIntent = Intent(
      Intent.ACTION_VIEW,
        Uri.parse(getString(R.string.contact_us_help_url))
    ).apply {
      putExtra(Browser.EXTRA_APPLICATION_ID, requireContext().packageName)
    }
    ActivityLauncher.prepare(requireContext(), helpPageIntent)
    startActivity(helpPageIntent)
    return true
  }

  override fun onBackPressed(): Boolean {
    return false
  }

  override fun isCancelableOnBack(): Boolean {
    return false
  }

  /**
   * Uses the resolved text, so it needs an attached context, unlike the toolbar title below, which
   * passes the resource id.
   */
  override fun getScreenName(): String {
    return getString(R.string.contact_us_heading)
  }

  override fun getToolbarTitle(): Int? {
    return R.string.contact_us_heading
  }

}
