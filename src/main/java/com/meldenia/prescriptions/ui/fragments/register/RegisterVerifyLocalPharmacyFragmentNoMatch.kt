/*
 * Shows the screen for a pharmacy code that could not be matched, whose single button goes back
 * one step in navigation. The binding is created in onCreateView and dropped in onDestroyView.
 * onViewCreated shows the home button and enables the button, and onResume attaches its click
 * listener, which pops the back stack.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentRegisterVerifyLocalPharmacyNoMatchBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.utils.setFragmentHomeButtonVisible

class RegisterVerifyLocalPharmacyFragmentNoMatch : RegisterVerifyLocalPharmacyNoMatchFragmentBase() {

    private var _binding: FragmentRegisterVerifyLocalPharmacyNoMatchBinding? = null

    // This property is only valid between onCreateView and
// onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentRegisterVerifyLocalPharmacyNoMatchBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getScreenName() = "Can't Match Pharmacy Code"

    override fun onResume() {
        super.onResume()
        // Runs on each resume; setting the listener again replaces the earlier one.
        binding.button.setOnClickListener { onBackClick(it) }
    }

    override fun getToolbarTitle(): Int = StringResourceIds.stringResLowerB7

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentHomeButtonVisible(true)

        binding.button.isEnabled = true
    }

    private fun onBackClick(view: View) {
        // If getNavController returns null, the safe call skips the pop.
        getNavController()?.popBackStack()
    }
}
