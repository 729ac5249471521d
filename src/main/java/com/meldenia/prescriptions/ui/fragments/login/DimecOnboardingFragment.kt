/*
 * Shows an onboarding screen with bulleted info and a linked legal footer, then sends the user
 * onward. onViewCreated reads the user from the hosting activity's launch intent and redirects
 * when none is present. It also linkifies the footer so that tapped links open in a web view
 * activity. The continue button is wired in onResume and passes the fragment's own arguments
 * along. The binding exists only between onCreateView and onDestroyView, so each binding!! access
 * depends on running inside that window.
 */
package com.meldenia.prescriptions.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BulletedInfoBinding
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.TaggedParcelable
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class DimecOnboardingFragment : Hilt_DimecOnboardingFragment() {
    private var binding: BulletedInfoBinding? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops any items already in the menu, leaving only the onboarding entries.
        menu.clear()
        inflater.inflate(MenuResources.onboardingMenu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BulletedInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        getToolbar()?.updateNavigationIcon(visible = false)

        binding!!.submitButton.setOnClickListener { onContinueClicked(this, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bulleted text is made visible only when a user is present and its second tag is
        // null. In every other case it keeps the visibility set in the layout.
        val user = activity?.intent?.extras?.getParcelable<TaggedParcelable>("dimec_user")
        if (user != null) {
            if (user.secondTag == null) {
                binding!!.bulletedText.visibility = View.VISIBLE
            }
        }
        // The check looks only for the key, so an entry whose value is null still counts as a user
        // and skips the redirect.
        if (!hasDimecUser()) {
            navigate(ViewIds.actionDimecMissingUser, null, REQUEST_CODE)
        }
        setHasOptionsMenu(true)

        val footerText = HtmlUtils.withLinkHandler(getString(StringResourceIds.termsAndConditionsAndPrivacyPolicy))
        val characterStyles = HtmlUtils.getCharacterStyles(footerText)
        binding!!.footerText.text = footerText
        BetterLinkMovementMethod
            .linkifyHtml(binding!!.footerText)
            .setOnLinkClickListener { _, url ->
                onLinkClicked(characterStyles, footerText, this, url)
            }
    }


    private fun hasDimecUser(): Boolean = activity?.intent?.extras?.containsKey("dimec_user") == true

    companion object {
        /**
         * The missing-user redirect and the continue navigation both use this one request code.
         */
        private val REQUEST_CODE = ViewIds.dimecOnboarding

        private fun onContinueClicked(
            fragment: DimecOnboardingFragment,
            view: View
        ) {
            fragment.navigate(ViewIds.actionDimecContinue, fragment.arguments, REQUEST_CODE)
        }

        private fun onLinkClicked(
            characterStyles: Array<CharacterStyle>,
            footerText: Spanned,
            fragment: DimecOnboardingFragment,
            url: String
        ): Boolean {
            // The clicked URL is resolved against the styles captured before the text was set. The
            // result travels to the web view as the EXTRA_LINK extra, and returning true marks the
            // click as handled.
            val actualUrl = HtmlUtils.findUrlFor(characterStyles, footerText, url)
            val intent = Intent(fragment.requireContext(), WebviewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_LINK", actualUrl)
            intent.putExtras(bundle)
            ActivityLauncher.prepare(fragment.requireContext(), intent)
            fragment.startActivity(intent)
            return true
        }
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.dimecOnboardingTitle
}
