/*
 * A step-one information screen with a primary button that goes to the next destination and a
 * secondary button that opens help. onResume shows the toolbar root with a navigation icon and an
 * untitled transparent style. onViewCreated attaches the button listeners once for each created
 * view, and both navigations pass titleResId.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ButtonPanelBinding
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.ToolbarWrapper

class RegisterLinkageInfoFragment : RegisterLinkageInfoFragmentBase() {

  override fun getScreenName(): String = "How we connect to your GP surgery - Step 1"

  companion object {
    private val titleResId: Int = ViewIds.linkageInfoTitle
  }

  private var _binding: ButtonPanelBinding? = null
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = ButtonPanelBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()

    getToolbar()?.setRootVisible(true)
    getToolbar()?.updateNavigationIcon(true)
    getToolbar()?.setStyle(ToolbarWrapper.Style.NO_TITLE_ON_TRANSPARENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      primaryButton.setOnClickListener(::onNextClick)
      secondaryButton.setOnClickListener(::onHelpClick)
    }
  }

  private fun onNextClick(v: View) {
    // Forwards this fragment's own arguments unchanged; if they are null, null is passed.
    navigate(ViewIds.nextDestination, arguments, titleResId)
  }

  private fun onHelpClick(v: View) {
    // The named argument skips the arguments parameter, so unlike onNextClick no arguments bundle
    // is passed here.
    navigate(ViewIds.helpDestination, currentDestinationCondition = titleResId)
  }
}
