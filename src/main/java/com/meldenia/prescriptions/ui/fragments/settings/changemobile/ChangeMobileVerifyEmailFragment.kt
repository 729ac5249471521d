/*
 * Screen in the change-mobile-number flow where the user types a numeric code and submits it
 * through the view model. Typing enables the continue button and clears any error; the button or
 * the keyboard's Go action runs submitCode, which checks the input locally before calling sendOTP
 * and showing a loading state. A success event moves on to the enter-mobile screen, while an error
 * event hides the loading state and shows either an inline code error or a general error. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.SearchFormBinding3
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.fragments.bottomsheets.EmailListBottomSheetDialog
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberVerifyEmailViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.getMailAppIntents
import com.meldenia.prescriptions.utils.showFragmentResponseError
import androidx.navigation.fragment.NavHostFragment
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class ChangeMobileVerifyEmailFragment : BaseFragment3() {

    private var _binding: SearchFormBinding3? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window, so callbacks must only run
     * while the view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: ChangeMobileNumberVerifyEmailViewModel by viewModels()
    private val args: ChangeMobileVerifyEmailFragmentArgs by navArgs()


    private fun submitCode() {
        val editableText = binding.searchInput.text
        // toIntOrNull drops leading zeros, so "012345" is sent as 12345, and non-numeric or
        // overflowing text gives null.
        val inputNumber = editableText.toString().toIntOrNull()

        when {
            !UkFormatUtils.isSixDigitNumber(editableText) || inputNumber == null -> showCodeError()
            else -> {
                // The loading state is cleared only by the errorResult observer, because on
                // success the screen navigates away.
                binding.verifyContinueButton.showLoading()

                viewModel.sendOTP(inputNumber)
            }
        }
    }

    /**
     * The error stays visible until the next text change turns it off in onTextChanged.
     */
    private fun showCodeError() {
        binding.inputLayout.isErrorEnabled = true
        binding.inputLayout.error = getString(R.string.error_invalid_verification_code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.unitResult.observe(viewLifecycleOwner, EventObserver {
            // The same user from the navigation arguments is passed on to the next step.
            NavHostFragment.findNavController(this)
                .navigate(
                    ChangeMobileVerifyEmailFragmentDirections
                        .actionChangeMobileVerifyEmailFragmentToChangeMobileEnterMobileFragment(args.user)
                )
        })


        viewModel.errorResult.observe(viewLifecycleOwner, EventObserver { error ->
            binding.verifyContinueButton.hideLoading()

            // A 400 response means the entered code was rejected
            if (error.code == 400) {
                showCodeError()
            } else {
                showFragmentResponseError(this, error)
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root view itself from this
        // method.
        _binding = SearchFormBinding3.inflate(inflater, container, false)
        binding.helperText.setText(args.user.email)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables the button, and the six-digit rule is checked only at
                // submit, so "12" enables it but is rejected by submitCode.
                binding.verifyContinueButton.isEnabled = (s?.length ?: 0) > 0
                binding.inputLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit
        })

        // Only the Go action is consumed by returning true, and other actions return false so the
        // keyboard handles them as usual.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    submitCode()
                    true
                }
                else -> false
            }
        }


        // Starts disabled because the field is empty until the first character is typed.
        binding.verifyContinueButton.isEnabled = false
        binding.verifyContinueButton.setOnClickListener { submitCode() }

        with(binding.hintText) {
            val intents = context.getMailAppIntents()
            // The open-email link is hidden when no mail app intents are found, since the sheet
            // would have nothing to offer.
            visibility = if (intents.isNotEmpty()) View.VISIBLE else View.GONE
            val linksI = getString(R.string.button_open_email)
            text = HtmlUtils.withLinkHandler(linksI)
            val linkHandler = BetterLinkMovementMethod.newInstance()
            // Any link tap opens the email list sheet instead of following the link target, and
            // returning true marks the tap as handled.
            linkHandler.setOnLinkClickListener { _, _ ->
                EmailListBottomSheetDialog().show(
                    childFragmentManager,
                    "bs_email_list"
                )
                true
            }
            movementMethod = linkHandler
        }

        with(binding.errorText) {
            setOnClickListener {
                // Tapping the error text leads to the no-code screen for the same user.
                NavHostFragment.findNavController(this@ChangeMobileVerifyEmailFragment).navigate(
                    ChangeMobileVerifyEmailFragmentDirections.actionChangeMobileVerifyEmailFragmentToChangeMobileEmailNoCodeFragment(
                        args.user
                    )
                )
            }
        }

        getToolbar()?.updateNavigationIcon(true)


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun getScreenName(): String = "Change mobile number - Verify email"
    override fun getToolbarTitle() = R.string.change_mobile_number_title


}
