/*
 * Postcode entry screen that looks up addresses for a UK postcode. Input is limited to letters,
 * digits and spaces, forced to upper case and capped at 8 characters by MaxLengthWatcher. The
 * search button is enabled only while the trimmed text is non-empty. A search is sent only after
 * UkFormatUtils accepts the postcode, and it runs findAddresses in a view-lifecycle coroutine
 * while the button shows loading. A non-empty result is passed to the selection screen under
 * "EXTRA_ADDRESSES", the same key AddressPostcodeSelectionFragment reads. An empty result or a
 * failure shows an error on postcodeLayout instead.
 */
package com.meldenia.prescriptions.ui.fragments.address

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.usecase.AddressRepository
import com.meldenia.prescriptions.ui.util.PatternInputFilter
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.showSoftKeyboard
import app.binding.FormActionsBinding
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddressSearchFragment : HiltAddressSearchFragment() {

    override fun getScreenName(): String = "Delivery_Home_Add_Address_Postcode"
    override fun getToolbarTitle(): Int? = StringResourceIds.postcodeSearchTitle
    override fun isCancelableOnBack(): Boolean = false

    @Inject
    lateinit var getAddressesFromPostcodeUseCase: AddressRepository

    private var _binding: FormActionsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        getToolbar()?.updateNavigationIcon(true)
        // The keyboard is requested on every resume, including when the user returns from the
        // selection or manual screens.
        binding.postcodeEditText.showSoftKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchButton.setOnClickListener { searchPostcode() }
        binding.manualButton.setOnClickListener {
            // Uses the same requestCode as the selection path, so both routes out of this screen
            // carry one condition.
            navigate(ViewIds.manualAddressEntry, currentDestinationCondition = requestCode)
        }

        // Handle keyboard go action
        binding.postcodeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Returning true consumes only the GO action; any other IME action returns false
                // and gets default handling.
                searchPostcode()
                true
            } else {
                false
            }
        }

        // Add TextWatcher to enable/disable button and clear the error
        binding.postcodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit re-checks the button and hides an error left by an earlier search, so a
                // stale message disappears as soon as the user types.
                updateSearchButtonState()
                clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Set max length for postcode
        binding.postcodeEditText.addTextChangedListener(
            MaxLengthWatcher(binding.postcodeEditText, 8)
        )

        // Apply input filters to allow only alphanumeric characters and spaces
        val alphanumericSpacePattern = Pattern.compile("[a-zA-Z0-9 ]*")
        // Appends to the existing filters instead of replacing them, so filters set in the layout
        // still apply; the trailing * lets an empty string pass.
        binding.postcodeEditText.filters = binding.postcodeEditText.filters + PatternInputFilter(alphanumericSpacePattern)
        // Apply AllCaps filter
        binding.postcodeEditText.filters = binding.postcodeEditText.filters + InputFilter.AllCaps()

        // Initialize button state
        updateSearchButtonState()
        // On a fresh empty field this leaves the search button disabled.
        clearError()
    }

    private fun updateSearchButtonState() {
        binding.searchButton.isEnabled = hasPostcodeInput()
    }

    private fun hasPostcodeInput(): Boolean {
        // Whitespace-only input counts as empty: "   " trims to "" and keeps the button disabled.
        val text = binding.postcodeEditText.text?.trim()
        return !text.isNullOrEmpty()
    }

    private fun clearError() {
        binding.postcodeLayout.isErrorEnabled = false
    }

    override fun onScreenReady() {
        // not required
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun searchPostcode() {
        // Only outer spaces are trimmed: "SW1A 1AA " becomes "SW1A 1AA", and the inner space is
        // kept for validation.
        val postcode = binding.postcodeEditText.text.toString().trim()
        if (isValidPostcode(postcode)) {
            binding.searchButton.showLoading {
                // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    val result = getAddressesFromPostcodeUseCase.findAddresses(postcode)

                    // A Kotlin Result is either success or failure, so exactly one of the two
                    // branches below runs and hideLoading is called once.
                    if (result.isSuccess) {
                        val addresses = result.getOrThrow()

                        binding.searchButton.hideLoading {
                            if (addresses.isEmpty()) {
                                // Show no addresses found message
                                showPostcodeError(StringResourceIds.noAddressesFound)
                            } else {
                                // Navigate to the selection fragment
                                val bundle = Bundle().apply {
                                    // putParcelableArrayList needs an ArrayList, hence the copy;
                                    // the key must match what the selection fragment reads.
                                    putParcelableArrayList("EXTRA_ADDRESSES", ArrayList(addresses))
                                }
                                navigate(ViewIds.addressPostcodeSelection, bundle, requestCode)
                            }
                        }
                    }

                    if (result.exceptionOrNull() != null) {
                        binding.searchButton.hideLoading {
                            // A failed lookup shows the same message as an empty result, so the
                            // user cannot tell the two apart.
                            showPostcodeError(StringResourceIds.noAddressesFound)
                        }
                    }
                }
            }
        }
    }

    private fun showPostcodeError(messageType: Int) {
        // getString needs an attached context, so the error is skipped when the fragment is
        // detached.
        context ?: return

        // Set the error state and message
        binding.postcodeLayout.isErrorEnabled = true
        binding.postcodeLayout.error = getString(messageType)
    }

    private fun isValidPostcode(postcode: String): Boolean {
        if (!UkFormatUtils.isValidUkPostcode(postcode)) {
            // An invalid postcode shows this error and sends no request.
            showPostcodeError(StringResourceIds.invalidPostcode)
            return false
        }
        return true
    }

    companion object {
        /**
         * Passed both to the manual-entry navigation and to the selection navigation.
         */
        private val requestCode = ViewIds.addressSearchRequestCode
    }
}
