/*
 * Shows a form that collects a linkage key, an ODS code and an account id for a linked patient,
 * and submits them with the surname and date of birth from the "setup_user" argument. Each text
 * edit goes through afterTextChanged to a matching view model setter. The view model's LiveData
 * then drives the field end icons, the continue button's enabled state and the loading, success or
 * failure handling. The binding exists only between onCreateView and onDestroyView, so every view
 * access must fall inside that window.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.fragments.register.LinkageInputFragment
import com.meldenia.prescriptions.ui.util.PatternInputFilter
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel.CreationState
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel.InputState
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import com.google.android.material.textfield.TextInputLayout
import app.binding.LinkedPatientLinkageBinding
import extensions.toDate
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment
import app.patient.LinkedPatientSetupUser

class LinkedPatientLinkageFragment : LinkedPatientLinkageFragmentBase(), TextWatcher {

    companion object

    private var _binding: LinkedPatientLinkageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private val viewModel: LinkedPatientLinkageViewModel by viewModels()

    /**
     * Read once, on first use, from the fragment arguments; it is null when the "setup_user" entry
     * is absent.
     */
    private val setupUser: LinkedPatientSetupUser? by lazy {
        arguments?.getParcelable<LinkedPatientSetupUser>("setup_user")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the linkage key field takes focus and the keyboard opens each
        // time the screen returns to the foreground.
        binding.linkedPatientsLinkageLinkageEntry.showSoftKeyboard()
    }

    override fun isCancelableOnBack(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tied to viewLifecycleOwner, so the menu shows only while the view is at least STARTED
        // and is removed with the view.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
        _binding = LinkedPatientLinkageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun getToolbarTitle(): Int = R.string.linked_patient_linkage_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // One watcher instance serves all three fields, so afterTextChanged has to work out
            // which field changed.
            linkedPatientsLinkageLinkageEntry.addTextChangedListener(this@LinkedPatientLinkageFragment)
            odsCodeInput.addTextChangedListener(this@LinkedPatientLinkageFragment)
            accountIdInput.addTextChangedListener(this@LinkedPatientLinkageFragment)

            // Assigning the array replaces any existing filters; the ODS code field gets no
            // pattern filter.
            linkedPatientsLinkageLinkageEntry.filters = arrayOf<InputFilter>(PatternInputFilter(LinkageInputFragment.alphanumericPattern))
            accountIdInput.filters = arrayOf<InputFilter>(PatternInputFilter(LinkageInputFragment.numericPattern))

            val annotatedText = HtmlUtils.withLinkHandler(getString(R.string.privacy_policy_and_terms_and_conditions))
            // The styles are taken from the annotated text before it is shown, so a clicked link's
            // text can later be mapped back to its URL.
            val characterStyles = HtmlUtils.getCharacterStyles(annotatedText)
            contactLinkText.text = annotatedText
            BetterLinkMovementMethod.linkifyHtml(contactLinkText)
                .setOnLinkClickListener { identifier, urlText ->
                    val url = HtmlUtils.findUrlFor(characterStyles, annotatedText, urlText)
                    // Opens the resolved URL in WebviewActivity under "EXTRA_LINK"; returning true
                    // marks the click as handled.
                    val intent = Intent(requireContext(), WebviewActivity::class.java)
                    val data = Bundle()
                    data.putString("EXTRA_LINK", url)
                    intent.putExtras(data)
                    ActivityLauncher.prepare(requireContext(), intent)
                    startActivity(intent)
                    true
                }

            viewModel.apply {
                // Empty hides the end icon and Entered shows the custom one; any other state
                // leaves the icon as it is.
                fun updateInputField(inputState: InputState, layout: TextInputLayout) {
                    if (inputState is InputState.Empty) layout.endIconMode = TextInputLayout.END_ICON_NONE
                    else if (inputState is InputState.Entered) layout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                }

                state.observe(viewLifecycleOwner) {
                    // Loading disables the inputs; Success does not re-enable them because the
                    // screen navigates away, while Failure re-enables them and shows the error.
                    if (it is CreationState.Loading) {
                        continueButton.showLoading()
                        setInputsEnabled(false)
                    } else if (it is CreationState.Success) {
                        continueButton.hideLoading()
                        // Needs setupUser to be present, since its date of birth is passed on to
                        // the success screen.
                        val direction = LinkedPatientLinkageFragmentDirections.actionLinkedPatientLinkageFragmentToSuccess(
                            it.newPatient,
                            setupUser!!.dob.toDate(),
                        )
                        NavHostFragment.findNavController(this@LinkedPatientLinkageFragment).navigate(direction)
                    } else if (it is CreationState.Failure) {
                        continueButton.hideLoading()
                        setInputsEnabled(true)
                        showFragmentResponseError(this@LinkedPatientLinkageFragment, it.error)
                    }
                }

                linkageKey.observe(viewLifecycleOwner) {
                    updateInputField(it, linkageKeyInputLayout)
                }

                odsCode.observe(viewLifecycleOwner) {
                    updateInputField(it, odsCodeInputLayout)
                }

                accountId.observe(viewLifecycleOwner) {
                    updateInputField(it, accountIdInputLayout)
                }

                canSubmit.observe(viewLifecycleOwner) {
                    continueButton.isEnabled = it
                }
            }

            continueButton.setOnClickListener {
                // When setupUser is null the click does nothing.
                setupUser?.run {
                    viewModel.createLinkedPatient(surname = surname, dob = dob)
                }
            }
            knowAboutCallout.setOnClickListener {
                // Shown through childFragmentManager, so the sheet belongs to this fragment.
                OnlineServicesSheet().showSheet(childFragmentManager)
            }
        }
    }

    /**
     * Written as a binding extension so it can be called inside with(binding).
     */
    private fun LinkedPatientLinkageBinding.setInputsEnabled(enabled: Boolean) {
        linkedPatientsLinkageLinkageEntry.isEnabled = enabled
        odsCodeInput.isEnabled = enabled
        accountIdInput.isEnabled = enabled
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Works out the source field by comparing hash codes with each field's editableText. For
        // example, typing "A1" into the ODS code field passes that field's editable, which matches
        // the second branch, so setOdsCode receives "A1". An editable that matches no field is
        // ignored.
        when (s.hashCode()) {
            binding.linkedPatientsLinkageLinkageEntry.editableText.hashCode() -> {
                viewModel.setLinkageKey(s.toString())
            }

            binding.odsCodeInput.editableText.hashCode() -> {
                viewModel.setOdsCode(s.toString())
            }

            binding.accountIdInput.editableText.hashCode() -> {
                viewModel.setAccountId(s.toString())
            }
        }
    }
}
