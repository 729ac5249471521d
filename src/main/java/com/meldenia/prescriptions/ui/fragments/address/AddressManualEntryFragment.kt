/*
 * Lets the user type a delivery address by hand, check it through AddressValidationViewModel and
 * save it or, when editing, delete it. Typed fields are gathered into a UserAddress by
 * buildUserAddress and passed to the view model's validate call. Per-field validation states come
 * back through observers that set or clear errors on the matching input layouts. Request status
 * drives the save button's loading state, closes the activity when done and shows a toast on
 * error. The view binding exists only between onCreateView and onDestroyView, so every binding
 * access must fall inside that span.
 */
package com.meldenia.prescriptions.ui.fragments.address

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.FormScreenBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.model.Address
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.activities.ModalActivity
import com.meldenia.prescriptions.ui.util.CoopAlertDialog
import com.meldenia.prescriptions.ui.util.PatternInputFilter
import com.meldenia.prescriptions.ui.util.TextInputLayout
import com.meldenia.prescriptions.ui.util.observeOnce
import com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModel
import com.meldenia.prescriptions.utils.DurationFormatter
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.showToast
import requests.RequestState
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import java.util.regex.Pattern

class AddressManualEntryFragment : HiltAddressManualEntryFragment() {

    private var _binding: FormScreenBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView or after
     * onDestroyView, for example from a late callback.
     */
    private val binding: FormScreenBinding get() = checkNotNull(_binding)

    private val viewModel: AddressValidationViewModel by viewModels()

    private fun onValidationStateChanged(layout: TextInputLayout, state: AddressValidationViewModel.FieldState) = showValidationState(layout, state)

    /**
     * Loading shows the button spinner, and Done hides it and then finishes the host activity.
     * Errors toast only while the fragment is attached. Any other status is ignored.
     */
    private fun handleRequestState(state: RequestState.Status) {
        when (state) {
            RequestState.Status.Loading -> binding.saveButton.showLoading { }
            RequestState.Status.Done -> binding.saveButton.hideLoading { activity?.finish() }
            is RequestState.Status.Error -> runWhenAttached {
                context?.let { it.showToast(state.error.localizedMessage) }
            }
            else -> { }
        }
    }

    private val requestObserver = Observer<RequestState.Status> { state -> handleRequestState(state) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive while the fragment outlives
        // its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Passes true whenever the host activity is anything other than ModalActivity.
        getToolbar()?.updateNavigationIcon(activity?.javaClass != ModalActivity::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefill from saved address if present
        this.userAddress?.let { address ->
            if (address.name != null) {
                binding.nameEditText.setText(address.name)
            }
            binding.line1EditText.setText(address.line1)
            binding.line2EditText.setText(address.line2)
            // Each field is filled from the UserAddress property shown on its line.
            binding.townCityEditText.setText(address.postcode)
            binding.countyEditText.setText(address.city)
            binding.postcodeEditText.setText(address.region)
        }

        // Postcode input: alphanumerics and spaces only, uppercase
        binding.postcodeEditText.apply {
            addTextChangedListener(MaxLengthWatcher(this, 8))

            // The existing filter array is copied and extended rather than replaced, so filters
            // already on the field stay active. The pattern allows only letters, digits and
            // spaces.
            filters = filters.toMutableList().apply {
                add(PatternInputFilter(Pattern.compile("[a-zA-Z0-9 ]*")))
            }.toTypedArray()

            filters = filters.toMutableList().apply {
                // AllCaps is appended after the pattern filter, so lowercase input that passes the
                // pattern is stored uppercased.
                add(InputFilter.AllCaps())
            }.toTypedArray()

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitAddress()
                    true
                } else false
            }
        }

        // Submit
        binding.saveButton.setOnClickListener { submitAddress() }

        // Delete when editing
        if (isEditing) {
            binding.deleteButton.visibility = View.VISIBLE
            binding.deleteButton.setOnClickListener {
                context?.let { ctx ->
                    CoopAlertDialog(ctx)
                        .setIcon(DrawableIds.Delete_Icon)
                        .setTitle(getString(StringResourceIds.Delete_Address))
                        .setMessage(getString(StringResourceIds.Are_You_Sure_Delete_Address))
                        .applyNegativeButton(
                            getString(StringResourceIds.Delete),
                            true,
                            ColorRes.Delete_Text
                        ) { dialog, _ ->
                            userAddress?.let {
                                // Delete is requested and the dialog dismissed only when a saved
                                // address exists. The screen then closes through the Done request
                                // state.
                                viewModel.deleteAddress(it)
                                dialog?.dismiss()
                            }
                        }
                        .setPositiveButton(getString(StringResourceIds.Cancel_Address_Dialog)) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .show()
                }
            }
        }

        // Observe validation workflow
        viewModel.streetState.observeOnce(this, createValidationObserver(binding.line1InputLayout))
        viewModel.cityState.observeOnce(this, createValidationObserver(binding.townCityInputLayout))
        viewModel.postcodeState.observeOnce(this, createValidationObserver(binding.postcodeInputLayout))
        // Request status from both validate and deleteAddress reaches handleRequestState through
        // this observer.
        viewModel.requestState.observeOnce(this, requestObserver)
    }

    override fun getToolbarTitle(): Int? =
        if (isEditing) StringResourceIds.Edit else StringResourceIds.Address

    override fun getScreenName(): String = "Address Manual Entry"

    /**
     * Shows a warning only when editing and the current fields differ from the saved address. It
     * returns true only when that dialog was actually shown. OK saves by clicking the save button,
     * and Cancel closes without saving.
     */
    fun confirmDiscard(): Boolean {
        if (isEditing) {
            val tempAddress = buildUserAddress()
            val hasChanges = hasChanges(tempAddress)

            if (hasChanges) {
                context?.let { ctx ->
                    val dialog: AlertDialog = AlertDialogBuilder(ctx).apply {
                        setMessage(StringResourceIds.You_Will_Lose_Entered_Information)
                        setPositiveButton(StringResourceIds.OK) { _, _ ->
                            binding.saveButton.performClick()
                        }
                        setNegativeButton(StringResourceIds.Cancel) { _, _ ->
                            activity?.finish()
                        }
                    }.show()
                    // Styles the dialog after show(), once the dialog exists.
                    DurationFormatter.applyDialogTypeface(ctx, dialog)
                    return true
                }
            }
        }
        return false
    }

    override fun onBackPressed(): Boolean = confirmDiscard()

    private fun showValidationState(layout: TextInputLayout, state: AddressValidationViewModel.FieldState) {
        // Valid clears the layout's error and Invalid shows the state's message resource. Any
        // other state leaves the layout unchanged.
        when (state) {
            is AddressValidationViewModel.FieldState.Valid -> {
                layout.isErrorEnabled = false
            }
            is AddressValidationViewModel.FieldState.Invalid -> {
                layout.isErrorEnabled = true
                layout.error = getString(state.messageResId)
            }
            else -> { /* no-op */ }
        }
    }

    private fun buildUserAddress(): UserAddress {
        // The id is null for a new address and carries the saved address's id when editing.
        val addressId = this.userAddress?.id

        val address = Address(
            binding.line1InputLayout.editText?.text.toString(),
            binding.line2InputLayout.editText?.text.toString(),
            binding.townCityInputLayout.editText?.text.toString(),
            binding.countyInputLayout.editText?.text.toString(),
            binding.postcodeInputLayout.editText?.text?.toString().orEmpty()
        )
        return UserAddress(
            addressId,
            binding.nameInputLayout.editText?.text.toString(),
            address
        )
    }

    private fun createValidationObserver(layout: TextInputLayout) =
        Observer<AddressValidationViewModel.FieldState> { onValidationStateChanged(layout, it) }

    /**
     * Guards work that needs a host, such as the error toast, so it is skipped once the fragment
     * is detached.
     */
    private fun runWhenAttached(block: () -> Unit) { if (isAdded) block() }

    /**
     * Only validation is started here, and the view model reports the outcome through the observed
     * states.
     */
    private fun submitAddress() {
        val updatedAddress = buildUserAddress()
        viewModel.validate(updatedAddress)
    }
}
