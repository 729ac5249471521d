/*
 * Shows and edits one user exemption's details: a certificate number with expiry date, a national
 * insurance style number, or nothing, depending on the exemption type. The view model supplies the
 * exemption and any prefilled details, and this fragment binds them and shows which field groups
 * are visible. It also feeds validation errors and navigation events back into the view. The
 * binding exists only between onCreateView and onDestroyView, so every observer is tied to
 * viewLifecycleOwner. When opened from the select flow, submit starts disabled and is re-enabled
 * by the fragment's own TextWatcher, and a toolbar action confirms the exemption.
 */
package com.meldenia.prescriptions.ui.fragments.request.exemption

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState
import com.meldenia.prescriptions.model.payment.ExemptionDetailType
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.view_models.request.ExemptionConfirmationViewModel
import com.meldenia.prescriptions.ui.view_models.request.ExemptionConfirmationViewModel.NavEvent
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import app.binding.LoginBinding
import uc.a_2 as InputMask
import menu.ActionMenuProvider
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionNavigation as ExemptionConfirmationFragmentDirections
import navigation.navController

class ExemptionConfirmationFragment : ExemptionConfirmationFragmentBase(), TextWatcher {

    private val viewModel by viewModels<ExemptionConfirmationViewModel>()
    private var _binding: LoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that outlive the
     * view must not touch it.
     */
    private val binding get() = _binding!!

    /**
     * Missing arguments or a missing key both count as false.
     */
    private val isFromSelect get() = arguments?.getBoolean(EXTRA_FROM_SELECT) ?: false

    override fun getToolbarTitle(): Int = R.string.exemption_confirmation_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginBinding.inflate(inflater, container, false)

        if (isFromSelect) {
            // The provider is bound to the view lifecycle and STARTED, so it is removed with the
            // view; its action always confirms and returns true to consume the click.
            requireActivity().addMenuProvider(
                ActionMenuProvider {
                    viewModel.confirmExemption()
                    true
                },
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
            )
        }

        return binding.root
    }

    /**
     * In the change flow back closes the whole activity and reports the press as handled;
     * otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean =
        if (arguments?.getBoolean(EXTRA_IS_CHANGE_FLOW) == true) {
            activity?.finish()
            true
        } else super.onBackPressed()

    override fun getScreenName() = "Exemption details"

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        view?.hideSoftKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getNavEvents().observe(viewLifecycleOwner, EventObserver { navEvent ->
            val destination = when (navEvent) {
                // The when is used as a value, so it must cover every NavEvent; a new event needs
                // a destination here.
                NavEvent.SUMMARY -> ExemptionConfirmationFragmentDirections.openExemptionSelect()
                NavEvent.EXEMPTION_QUESTION -> ExemptionConfirmationFragmentDirections.openExemptionQuestion()
            }
            navController().navigate(destination)
        })

        viewModel.getErrors().observe(viewLifecycleOwner, EventObserver { errors ->
            showValidationErrors(errors)
        })

        // Only non-null fields overwrite the inputs, and setText fires any TextWatchers already
        // attached, including this fragment's.
        viewModel.getHrtDetails().observe(viewLifecycleOwner, EventObserver {
            it.certNumber?.let { binding.certificateEdittext.setText(it) }
            it.ExpiryDate?.let { binding.expiryEdittext.setText(DateFormatter.format(it)) }
        })

        // With no exemption nothing is bound: the submit button gets no listener and no field
        // watchers are attached.
        viewModel.getExemption()?.let {
            bindExemption(it)
            viewModel.onViewCreated(it)
        }
    }

    /**
     * Errors only add error styling here; the expiry styling is cleared by the mask callback
     * below. Two errors for the same label leave the later text, e.g. ERROR_INVALID_DATE then
     * ERROR_PAST_DATE shows the past-date message.
     */
    private fun showValidationErrors(errors: List<ErrorState>) {
        errors.forEach { error ->
            when (error) {
                ErrorState.ERROR_INVALID_NI -> {
                    binding.codeLabel.text = getString(R.string.error_invalid_ni)
                    binding.codeLabel.isVisible = true
                    binding.codeField.background = ContextCompat.getDrawable(requireContext(), R.drawable.error_background)
                }
                ErrorState.ERROR_INVALID_NI_LENGTH -> {
                    binding.codeLabel.text = getString(R.string.error_invalid_ni_length)
                    binding.codeLabel.isVisible = true
                    binding.codeField.background = ContextCompat.getDrawable(requireContext(), R.drawable.error_background)
                }
                ErrorState.ERROR_INVALID_CERT -> {
                    binding.emailLabel.text = getString(R.string.error_invalid_cert)
                    binding.emailLabel.isVisible = true
                    binding.certificateEdittext.background = ContextCompat.getDrawable(requireContext(), R.drawable.error_background)
                }
                ErrorState.ERROR_INVALID_DATE -> {
                    binding.passwordLabel.text = getString(R.string.error_invalid_date)
                    binding.passwordLabel.isVisible = true
                    binding.expiryEdittext.background = ContextCompat.getDrawable(requireContext(), R.drawable.error_background)
                }
                ErrorState.ERROR_PAST_DATE -> {
                    binding.passwordLabel.text = getString(R.string.error_past_date)
                    binding.passwordLabel.isVisible = true
                    binding.expiryEdittext.background = ContextCompat.getDrawable(requireContext(), R.drawable.error_background)
                }
                else -> {
                    // Other errors are not shown on this screen
                }
            }
        }
    }

    private fun bindExemption(exemption: UserExemption) {
        if (exemption.exemptionType == ExemptionType.HRT) {
            val linkText = getString(R.string.exemption_buy_hrt_certificate_link)
            // The link text is underlined by a span so it reads as a link.
            binding.link.also {
                it.isVisible = true
                it.text = buildSpannedString { underline { append(linkText) } }
            }
            binding.link.setOnClickListener {
                WebviewActivity.openHrtPpc(requireContext())
            }
        } else {
            binding.link.isGone = true
        }

        binding.headerBar.also {
            it.titleView.setText(exemption.exemptionType.code)
            it.subtitleView.setText(getString(exemption.exemptionType.title))
        }

        when (val detailType = exemption.exemptionType.detailType) {
            // bannerFrame and contentFrame are made visible here; afterTextChanged reads their
            // visibility to decide which fields must be filled.
            ExemptionDetailType.NUMBER_CERT_AND_EXPIRY, ExemptionDetailType.TEXT_CERT_AND_EXPIRY -> {
                binding.titleText.isVisible = true
                binding.bannerFrame.isVisible = true

                // The value is put in before the watcher is added, so prefilling does not run
                // afterTextChanged.
                exemption.certificateNumber?.let {
                    binding.certificateEdittext.text?.clear()
                    binding.certificateEdittext.text?.append(it)
                }
                binding.certificateEdittext.addTextChangedListener(this)
                binding.forgotLabel.isVisible = true

                binding.subtitleText.isVisible = true
                binding.contentFrame.isVisible = true

                exemption.expiryDate?.let {
                    binding.expiryEdittext.text?.clear()
                    binding.expiryEdittext.text?.append(DateFormatter.format(it))
                }
                binding.expiryEdittext.addTextChangedListener(this)

                // TEXT_CERT_AND_EXPIRY allows letters in the certificate; the number variant
                // restricts it to digits.
                if (detailType == ExemptionDetailType.TEXT_CERT_AND_EXPIRY) {
                    binding.certificateEdittext.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    binding.certificateEdittext.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            // footerFrame visibility makes codeField required in afterTextChanged.
            ExemptionDetailType.NI_NUMBER -> {
                binding.noteText.isVisible = true
                binding.footerFrame.isVisible = true

                exemption.niNumber?.let {
                    binding.codeField.text?.clear()
                    binding.codeField.text?.append(it)
                }
                binding.codeField.addTextChangedListener(this)
            }
            ExemptionDetailType.NONE -> {
                binding.linkText.isGone = true
                binding.statusText.isGone = true
            }
        }

        // All three fields are sent whatever the detail type, so hidden fields pass their current
        // text, which may be empty.
        binding.submitButton.setOnClickListener { _ ->
            viewModel.submitExemption(
                binding.certificateEdittext.text?.toString(),
                binding.expiryEdittext.text?.toString(),
                binding.codeField.text?.toString(),
            )
        }
        // In the select flow cancel is hidden and submit stays disabled until an edit triggers
        // afterTextChanged; prefilled values alone do not enable it.
        if (isFromSelect) {
            binding.cancelButton.isGone = true
            binding.submitButton.isEnabled = false
        } else {
            // Outside the select flow cancel goes back to the exemption question.
            binding.cancelButton.setOnClickListener { _ ->
                viewModel.showExemptionQuestion()
            }
        }
        // Added after this fragment's own watcher on the same field, with a limit argument of 15.
        binding.certificateEdittext.addTextChangedListener(MaxLengthWatcher(binding.certificateEdittext, 15))

        // Formats the expiry date as dd/mm/yyyy while typing and clears any shown error
        InputMask.I.c(
            binding.expiryEdittext,
            "[00]{/}[00]{/}[0000]",
            object : InputMask.b_2 {
                // The arguments are ignored; any change to the expiry text resets its background
                // and hides passwordLabel, which holds the date errors.
                override fun a(valid: Boolean, extractedValue: String, formattedValue: String) {
                    binding.expiryEdittext.background = ContextCompat.getDrawable(requireContext(), R.drawable.normal_background)
                    binding.passwordLabel.isGone = true
                }
            },
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // Submit is enabled only while no visible input field is blank
    override fun afterTextChanged(s: Editable?) {
        // The same watcher serves all three fields, but it only drives the button in the select
        // flow; otherwise submit stays enabled.
        if (!isFromSelect) {
            return
        }
        // Example: certificate "123" with an empty expiry gives true and then false, so submit is
        // disabled; NI case with codeField "  " is blank, so disabled.
        var shouldEnable = true

        if (binding.bannerFrame.isVisible) {
            // A null text counts as filled, because null != true.
            shouldEnable = binding.certificateEdittext.text?.isBlank() != true
        }

        if (binding.contentFrame.isVisible) {
            shouldEnable = shouldEnable && binding.expiryEdittext.text?.isBlank() != true
        }

        if (binding.footerFrame.isVisible) {
            shouldEnable = shouldEnable && binding.codeField.text?.isBlank() != true
        }

        binding.submitButton.isEnabled = shouldEnable
    }

    companion object {
        /**
         * Argument key for the select flow, read by isFromSelect.
         */
        private const val EXTRA_FROM_SELECT = "from_select"
        /**
         * Argument key read by onBackPressed to finish the activity on back.
         */
        private const val EXTRA_IS_CHANGE_FLOW = "EXTRA_IS_CHANGE_FLOW"
    }
}
