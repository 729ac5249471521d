/*
 * Lets the user type a postcode, checks it on the device, and asks the view model to search for
 * pharmacies, passing the brand and ODS code of any previously selected pharmacy. Filters and
 * watchers shape the input as it is typed, and the search button is enabled only while the trimmed
 * text is non-empty. A failed check, an empty result or a 404 shows an inline error on the search
 * layout and attaches a one-shot watcher that hides the error on the next edit. A non-empty result
 * list is passed as an argument when navigating to the results screen.
 */
package com.meldenia.prescriptions.ui.fragments.request.collection

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import binding.SearchFormBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.ui.util.PatternInputFilter
import com.meldenia.prescriptions.ui.view_models.request.CollectionPostcodeEntryViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.isAlphanumericOrSpace
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import kotlinx.coroutines.launch
import pharmacy.PharmacyLookup
import java.util.Locale
import java.util.regex.Pattern

/**
 * Postcode entry screen for looking up a collection pharmacy.
 */
class CollectionPostcodeEntryFragment : CollectionPostcodeEntryFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: SearchFormBinding? = null
    private val binding get() = _binding!!

    private val viewModel: CollectionPostcodeEntryViewModel by viewModels()
    /**
     * Filled in asynchronously by getSelectedPharmacy; until that coroutine finishes, a search
     * sends null brand and odsCode.
     */
    private var pharmacyLookup: PharmacyLookup? = null

    override fun getScreenName() = "Delivery_Pharmacy"

    override fun getToolbarTitle(): Int = StringResourceIds.collectionPostcodeTitle

        /**
         * Uppercases and trims only to test for emptiness, so text of just spaces such as "  "
         * trims to "" and disables the button at half alpha.
         */
        private val postcodeWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Do nothing
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                val postcode = s.toString().uppercase(Locale.getDefault()).trim()
                if (postcode.isNotEmpty()) {
                    binding.pharmacyLookupNext.isEnabled = true
                    binding.pharmacyLookupNext.alpha = 1f
                } else {
                    binding.pharmacyLookupNext.isEnabled = false
                    binding.pharmacyLookupNext.alpha = 0.5f
                }
            }
        }

    /**
     * One-shot: it removes itself after the first edit, so the error clears once and the watcher
     * does not stay attached.
     */
    private val clearErrorWatcher = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun afterTextChanged(p0: Editable?) {
            hideError()
            binding.pharmacyLookupEdittext.removeTextChangedListener(this)
        }
    }

    private fun onSearchClick(view: View) {
        // Validation runs on a trimmed, uppercased copy, while the search below sends the field
        // text as it stands.
        val inputPostcode = binding.pharmacyLookupEdittext.text?.toString().orEmpty().uppercase(Locale.getDefault()).trim()
        if (validatePostcode(inputPostcode)) {
            binding.pharmacyLookupEdittext.text?.toString()?.let { postcode ->
                binding.pharmacyLookupNext.showLoading()
                val brand = pharmacyLookup?.response?.brand
                val odsCode = pharmacyLookup?.response?.odsCode
                viewModel.searchPharmacies(
                    postcode,
                    brand,
                    odsCode
                )
            }
        }
    }

    /**
     * Returns true for every action, so the IME event is always consumed; only IME_ACTION_NEXT
     * starts a search, by simulating a click on the button.
     */
    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.pharmacyLookupNext.callOnClick()
        }
        return true
    }

    private fun showError(@StringRes id: Int) {
        // Returns early when the fragment has no context, because getString needs one.
        context ?: return
        binding.searchLayout.error = getString(id)
        binding.searchLayout.isErrorEnabled = true
    }

    private fun hideError() {
        binding.searchLayout.isErrorEnabled = false
    }

    /**
     * Runs three checks in order: allowed characters, a length of 5 to 8, then full UK format, and
     * the first failure chooses the message. For example, "SW1" passes the character check but
     * fails on length. Each failure attaches clearErrorWatcher.
     */
    private fun validatePostcode(postcode: String): Boolean {
        if (!postcode.isAlphanumericOrSpace()) {
            showError(StringResourceIds.postcodeInvalidCharactersError)
            binding.pharmacyLookupEdittext.addTextChangedListener(clearErrorWatcher)
            return false
        }
        if (postcode.length < 5 || postcode.length > 8) {
            showError(StringResourceIds.postcodeLengthError)
            binding.pharmacyLookupEdittext.addTextChangedListener(clearErrorWatcher)
            return false
        }
        if (!UkFormatUtils.isValidUkPostcode(postcode)) {
            showError(StringResourceIds.postcodeFormatError)
            binding.pharmacyLookupEdittext.addTextChangedListener(clearErrorWatcher)
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pharmacyLookupNext.setOnClickListener { onSearchClick(it) }
        binding.pharmacyLookupEdittext.addTextChangedListener(postcodeWatcher)
        // The limit of 8 matches the upper length bound in validatePostcode.
        binding.pharmacyLookupEdittext.addTextChangedListener(MaxLengthWatcher(binding.pharmacyLookupEdittext, 8))
        // Uppercases input and rejects characters other than letters, digits and spaces.
        binding.pharmacyLookupEdittext.filters =
            arrayOf(InputFilter.AllCaps(), PatternInputFilter(Pattern.compile("[a-zA-Z0-9 ]*")))
        // Starts disabled because postcodeWatcher reacts only to later text changes.
        binding.pharmacyLookupNext.isEnabled = false
        binding.pharmacyLookupNext.alpha = 0.5f
        binding.pharmacyLookupEdittext.showSoftKeyboard()
        binding.pharmacyLookupEdittext.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.pharmacyLookupNext.hideLoading()
            // A 404 is shown the same way as an empty result list; other errors go to the shared
            // response error handler.
            if (it.code == 404) {
                // Removing the watcher before adding it again keeps only one copy attached if an
                // earlier error left one pending.
                binding.pharmacyLookupEdittext.removeTextChangedListener(clearErrorWatcher)
                showError(StringResourceIds.noPharmaciesFoundError)
                binding.pharmacyLookupEdittext.addTextChangedListener(clearErrorWatcher)
            } else {
                showFragmentResponseError(
                    this,
                    it
                )
            }
        })
        viewModel.pharmaciesLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.pharmacyLookupNext.hideLoading()
            if (it.isNotEmpty()) {
                val bundle = createArguments()
                // Copies the results into an ArrayList, which is Serializable, under the key
                // "addresses".
                bundle.putSerializable("addresses", ArrayList<PharmacyLookupResult>().apply {
                    addAll(it)
                })
                navigate(ViewIds.toPharmacyResults, bundle)
            } else {
                binding.pharmacyLookupEdittext.removeTextChangedListener(clearErrorWatcher)
                showError(StringResourceIds.noPharmaciesFoundError)
                binding.pharmacyLookupEdittext.addTextChangedListener(clearErrorWatcher)
            }
        })
        getSelectedPharmacy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no reference to the destroyed view.
        _binding = null
    }

    private fun getSelectedPharmacy() {
        // Uses the fragment's lifecycle scope, not the view's, so the coroutine is tied to the
        // fragment itself.
        lifecycleScope.launch {
            pharmacyLookup = viewModel.getSelectedPharmacy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Missing arguments or a missing flag count as not being in the change flow, so the
        // argument passed is true.
        getToolbar()?.updateNavigationIcon(arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW") != true)

    }

}
