/*
 * Lets the user enter a new email address, checks it locally and passes it to the view model, then
 * opens the verify-email screen once the request succeeds. Edits to the field re-enable the button
 * and clear any error. The Go key and the button both call submitEmail, which either shows a
 * loading state and sends the request or shows an inline error. The observers set up in
 * onViewCreated handle the outcome: success navigates on with the address, and failure restores
 * the button and reports the error. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ChangeEmailEnterEmailBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEnterEmailViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.showFragmentResponseError

class ChangeEmailEnterEmailFragment : HiltChangeEmailEnterEmailBase() {

    // Binding ---------------------------------------------------------------------------------------------------------

    private var binding: ChangeEmailEnterEmailBinding? = null
    /**
     * Throws if read while binding is null, so use it only while the view exists, including inside
     * the listeners and observers.
     */
    private val bindingOf get() = binding!!

    // Args ------------------------------------------------------------------------------------------------------------

    private val args: ChangeEmailEnterEmailArgs by navArgs()

    // ViewModel -------------------------------------------------------------------------------------------------------

    private val viewModel: ChangeEmailEnterEmailViewModel by viewModels()

    // Lifecycle -------------------------------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the root view and the container
        // attaches it.
        binding = ChangeEmailEnterEmailBinding.inflate(inflater, container, false)

        // Listen to email field changes to enable/disable verify button and clear error when editing
        bindingOf.newEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // For example, deleting the last character leaves length 0 and disables the
                    // button again.
                    bindingOf.verifyContinueButton.isEnabled = s != null && s.length > 0
                    // Any edit hides the invalid-email message that submitEmail set, so a stale
                    // error does not stay while the user corrects the text.
                    bindingOf.emailInputLayout.isErrorEnabled = false
                }
            },
        )

        // Allow verification by pressing "Go" on the keyboard
        bindingOf.newEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // The keyboard action calls submitEmail even while the button is disabled, so the
                // validation inside submitEmail is the check that guards the request.
                submitEmail()
                // Returning true consumes the Go action; any other action returns false and keeps
                // the default handling.
                true
            } else {
                false
            }
        }

        // Show the current email
        bindingOf.currentEmail.text = args.user.email

        // Verify button disabled until the user types something
        bindingOf.verifyContinueButton.isEnabled = false

        // Handle verify button click to validate and submit the new email
        bindingOf.verifyContinueButton.setOnClickListener {
            submitEmail()
        }

        // Enable back navigation
        getToolbar()?.updateNavigationIcon(true)

        return bindingOf.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment holds no views after they are destroyed;
        // bindingOf must not be used after this point.
        binding = null
    }

    override fun onViewCreated( // called after onCreateView
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Navigate on with the new email when the request succeeds
        viewModel.sendResult.observe(viewLifecycleOwner, EventObserver { newEmail ->
            val action = ChangeEmailEnterEmailDirections
                .actionChangeEmailEnterEmailFragmentToChangeEmailVerifyEmailFragment(newEmail.newEmail)
            // The argument is the newEmail field of the success result, not the text currently in
            // the input.
            findNavController().navigate(action)
        })

        // Show the error on failure
        viewModel.errorResult.observe(viewLifecycleOwner, EventObserver { error ->
            bindingOf.verifyContinueButton.hideLoading()
            // The loading state is hidden first so the user can retry; on success, navigation
            // leaves this screen instead.
            showFragmentResponseError(this@ChangeEmailEnterEmailFragment, error)
        })
    }

    // Auxiliary -------------------------------------------------------------------------------------------------------

    private fun submitEmail() {
        val newEmail = bindingOf.newEmail.text?.toString()

        // A null or invalid address never reaches the view model and only sets the error message.
        if (newEmail != null && InputValidator.isValidEmail(newEmail)) {
            // The loading state stays until errorResult fires or navigation leaves the screen.
            bindingOf.verifyContinueButton.showLoading()
            viewModel.sendNewEmail(newEmail)
        } else {
            bindingOf.emailInputLayout.isErrorEnabled = true
            bindingOf.emailInputLayout.error = getString(StringResourceIds.invalidEmailError)
        }
    }

    // Override --------------------------------------------------------------------------------------------------------

    override fun getToolbarTitle(): Int? = StringResourceIds.changeEmailTitle
    override fun getScreenName() = "Change email address - Enter new email"
}
