package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TextScrollBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.ToolbarWrapper

class RegisterLinkageGetInfoFragment : RegisterLinkageFragmentBase() {

  override fun getToolbarTitle(): Int? = StringResourceIds.register_linkage_get_info_title

  /**
   * Holds the view binding only between onCreateView and onDestroyView. Reading binding outside
   * that window throws.
   */
  private var _binding: TextScrollBinding? = null
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = TextScrollBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()

    // Skipped when the host provides no toolbar.
    toolbar?.apply {
      setHomeAsUpEnabled(true)
      setStyle(ToolbarWrapper.Style.BLACK_ON_TRANSPARENT)
    }
    with(binding) {
      // Runs on every resume, and each call replaces the previous listener.
      firstText.setOnClickListener(::onFirstOptionClick)
      secondText.setOnClickListener(::onSecondOptionClick)
    }
  }

  private fun onFirstOptionClick(v: View) {
    navigateFrom(ViewIds.firstOptionDestination)
  }

  private fun onSecondOptionClick(v: View) {
    navigateFrom(ViewIds.secondOptionDestination)
  }
}
