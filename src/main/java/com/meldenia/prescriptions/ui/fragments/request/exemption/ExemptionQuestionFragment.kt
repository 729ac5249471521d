/*
 * Shows a yes/no question about whether the selected patient pays, worded for either the primary
 * patient or a linked patient. Once the view exists, the fragment observes the view model's state
 * and, whenever that state holds a selected patient, fills in the title and three body texts and
 * wires up the two buttons. Yes clears the selected user and No clears the exemption, and both
 * then navigate with the shared pop-up target. The `EXTRA_IS_CHANGE_FLOW` argument decides whether
 * the toolbar navigation icon is shown and what the back and cancel hooks return.
 */
package com.meldenia.prescriptions.ui.fragments.request.exemption

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import binding.ExemptionQuestionBinding
import app.patient.PatientProfile
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.view_models.request.ExemptionQuestionViewModel

/**
 * Asks whether the selected patient pays; the wording depends on whether the patient is the primary one.
 */
class ExemptionQuestionFragment : ExemptionQuestionFragmentBase() {

    private var _binding: ExemptionQuestionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ExemptionQuestionViewModel>()

    companion object {
        private val popUpToId = ViewIds.exemptionQuestionPopUpTo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ExemptionQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is scoped to the view lifecycle, and emissions with a null selectedUser
        // leave the screen untouched.
        viewModel.getState().observe(viewLifecycleOwner) {
            it.selectedUser?.let { patient -> bindPatientInfo(patient) }
        }

        viewModel.onViewCreated()
    }

    override fun onPromptDismissed() {
        // no-op
    }

    override fun onResume() {
        super.onResume()
        getToolbar()?.let {
            // A missing bundle or missing key counts as false, so the icon shows outside the
            // change flow and is hidden within it.
            val isChangeFlow = arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false
            it.updateNavigationIcon(visible = !isChangeFlow)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true only when the change-flow flag is set; a missing flag yields false.
        return arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false
    }

    override fun getToolbarTitle(): Int {
      return StringResourceIds.exemptionToolbarTitle
    }

    private fun bindPatientInfo(patient: PatientProfile) {
      val isDependent = !patient.info.primaryPatient

        // Runs on every state emission, so these calls replace any listeners set by an earlier
        // emission.
        binding.yesButton.setOnClickListener { onYesClicked(it) }
        binding.noButton.setOnClickListener { onNoClicked(it) }

        val titleView = binding.titleView
        if (isDependent) {
            val patientName = "${patient.info.firstName} ${patient.info.lastName}"
            val titleSpan = SpannableStringBuilder.valueOf(getString(StringResourceIds.exemptionTitleLinkedPatient, patientName)).apply {
                // indexOf finds the first occurrence of the name, so the colour covers that
                // occurrence.
                val start = indexOf(patientName)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(titleView.context, ColorRes.patientNameHighlight)), start, start + patientName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The bold span covers the final name-length characters of the text; for example,
                // with a 9-character name in a 30-character title it spans characters 21 to 30.
                setSpan(StyleSpan(Typeface.BOLD), this.length - patientName.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            titleView.text = titleSpan
        } else {
            titleView.text = getString(StringResourceIds.exemptionTitle)
        }

        // wording differs for linked (non-primary) patients
        if (isDependent) {
            binding.primaryText.text = getString(StringResourceIds.exemptionPrimaryTextLinkedPatient)
            binding.secondaryText.text = getString(StringResourceIds.exemptionSecondaryTextLinkedPatient)
            binding.tertiaryText.text = getString(StringResourceIds.exemptionTertiaryTextLinkedPatient)
        } else {
            binding.primaryText.text = getString(StringResourceIds.exemptionPrimaryText)
            binding.secondaryText.text = getString(StringResourceIds.exemptionSecondaryText)
            binding.tertiaryText.text = getString(StringResourceIds.exemptionTertiaryText)
        }
    }

    private fun onYesClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.clearSelectedUser()
        // Both buttons build arguments with createArguments and pop back to the same destination.
        navigate(ViewIds.exemptionYesAction, createArguments(), popUpToId)
    }

    private fun onNoClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.clearExemption()
        navigate(ViewIds.exemptionNoAction, createArguments(), popUpToId)
    }

    override fun getScreenName(): String {
        return "Do_You_Pay"
    }

    override fun isCancelableOnBack(): Boolean {
      // Uses the same change-flow flag as onBackPressed, with the same default of false.
      return arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false
    }
}
