/*
 * Shows a scrolling guidance screen for adding a linked patient. The view binding exists only
 * between onCreateView and onDestroyView, and onViewCreated wires three views to actions. The
 * subtitle and detail text open bottom sheets, while the action button logs through the view model
 * and then navigates to the add-patients destination. A card menu provider is attached for the
 * life of the view.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientGuidanceViewModel
import app.binding.ScrollFormBinding3 as ScrollFormBinding
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment

class LinkedPatientGuidanceFragment : LinkedPatientGuidanceFragmentBase() {
	private var _binding: ScrollFormBinding? = null

	/**
	 * Throws if read before onCreateView or after onDestroyView, when _binding is null.
	 */
	private val binding get() = _binding!!

	private val viewModel by viewModels<LinkedPatientGuidanceViewModel>()

	override fun getToolbarTitle(): Int? = StringResourceIds.linkedPatientGuidanceTitle

	fun shouldShowBackButton(): Boolean = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Tying the provider to viewLifecycleOwner removes it when the view is destroyed, and it
		// is active only from STARTED.
		requireActivity().addMenuProvider(
			CardMenuProvider(),
			viewLifecycleOwner,
			Lifecycle.State.STARTED,
		)
		_binding = ScrollFormBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the destroyed view hierarchy while the fragment instance itself may live on.
		_binding = null
	}

	override fun onResume() {
		super.onResume()
		// Nothing happens when getToolbar returns null.
		getToolbar()?.updateNavigationIcon(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.subtitleText.setOnClickListener { showGuidanceInfoDialog() }
		binding.actionButton.setOnClickListener { onContinueClick() }
		binding.detailText.setOnClickListener { showGuidanceHelpDialog() }
	}

	private fun showGuidanceHelpDialog() {
		// The child fragment manager scopes the sheet to this fragment.
		LinkedPatientSheet().showSheet(childFragmentManager)
	}

	private fun onContinueClick() {
		viewModel.logAddAProfile()
		NavHostFragment.findNavController(this).navigate(ViewIds.addPatients)
	}

	private fun showGuidanceInfoDialog() {
		OnlineServicesSheet().showSheet(childFragmentManager)
	}
}
