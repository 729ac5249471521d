/*
 * Collects a card number, CVV and expiry date for a new payment card and passes them to
 * AddCardViewModel. Two inner TextWatchers copy each edit into the cardFormatter and
 * expiryFormatter objects, then rewrite their field from the formatter's output. While rewriting,
 * each one sets its ignoreChanges flag and detaches itself, so the rewrite does not feed back into
 * it. Autofill listeners filter or convert autofilled values, and the save button sends the raw
 * field texts to the view model. Observers then show loading, per-field errors and general errors,
 * and finish the activity once the card is added. All wiring happens in onViewCreated because it
 * needs the binding, which exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FormScrollBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.util.CardNumber
import com.meldenia.prescriptions.ui.util.ClearableEditText
import com.meldenia.prescriptions.ui.util.DateInputFormatter
import com.meldenia.prescriptions.utils.DurationFormatter
import com.meldenia.prescriptions.utils.MaxLengthWatcher
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.showSoftKeyboard
import com.meldenia.prescriptions.utils.showToast
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class AddCardFragment : AddCardFragmentBase(), TextWatcher {
    private var _binding: FormScrollBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! assertion.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AddCardViewModel>()
    /**
     * Shared with CardNumberWatcher, which keeps it in step with the field; what the field shows
     * is always read back from formattedNumber.
     */
    private val cardFormatter = CardNumber()
    private val expiryFormatter = DateInputFormatter(minYear = 2000, twoDigitYear = true)
    private val cardNumberWatcher = CardNumberWatcher()
    private val expiryWatcher = ExpiryWatcher()

    override fun getToolbarTitle(): Int? = StringResourceIds.addCardTitle

    override fun getScreenName(): String = "Payment_add_card"

    // Keeps the card number field formatted while digits are typed, deleted or replaced
    inner class CardNumberWatcher : TextWatcher {
        /**
         * Set while this watcher rewrites the field, so the callbacks that rewrite causes return
         * at once.
         */
        private var ignoreChanges = false

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (ignoreChanges) {
                // Ignore further callbacks triggered by changing the text inside this listener
                return
            }

            // An emptied field resets the formatter too; otherwise the next digit would be
            // appended to digits that are no longer visible.
            if (s?.length == 0) {
                // Clearing the text needs to clear out the formatter as well
                cardFormatter.clear()
                binding.layoutFirst.isErrorEnabled = false
                return
            }
            binding.layoutFirst.isErrorEnabled = false
            if (s != null) {
                // The cases below are not exclusive. A paste that replaces one character has
                // before == 1 and count > 1, so it runs deleteLast and then a full clear and
                // setCardNumber.
                ignoreChanges = true
                //adding digit to the content
                if (count == 1) {
                    // A count of 1 means one character was inserted at start; only that
                    // character is checked.
                    val char = s.subSequence(start, start + count).toString()

                    if (TextUtils.isDigitsOnly(char)) {
                        val digit = char.toInt()
                        cardFormatter.appendDigit(digit)
                    } else {
                        //not a digit, remove the last character
                        val editableText = binding.cardNumberEditText.editableText
                        // The non-digit is dropped by trimming the field's last character, then
                        // the field is rebuilt from the formatter below, which never received that
                        // character.
                        editableText.delete(editableText.length - 1, editableText.length)
                    }
                }
                //removing digit
                if (before == 1) {
                    cardFormatter.deleteLast()
                }
                if (count > 1) {
                    // The entire value was replaced, so clear the formatter
                    // and set the entire number
                    cardFormatter.clear()
                    // Paste and other bulk replacements rebuild the formatter from the whole
                    // current string, not from the single changed character.
                    cardFormatter.setCardNumber(s.toString())
                }
                if (s.length == 0) {
                    cardFormatter.clear()
                }

                val editableText = binding.cardNumberEditText.editableText
                // The listener is detached as well as guarded by ignoreChanges, so clear and
                // append cannot re-enter this method while the formatted text is written back.
                binding.cardNumberEditText.removeTextChangedListener(this)
                editableText.clear()
                editableText.append(cardFormatter.formattedNumber)
                binding.cardNumberEditText.addTextChangedListener(this)
                ignoreChanges = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //no-op
        }

        override fun afterTextChanged(s: Editable?) {
            //no-op
        }
    }

    // Keeps the expiry field formatted as MM/yy and flags dates in the past
    inner class ExpiryWatcher : TextWatcher {
        /**
         * Not private, so the expiry autofill listener in onViewCreated can suppress this watcher
         * while it writes an autofilled date.
         */
        var ignoreChanges = false

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (ignoreChanges) {
                // Ignore further callbacks triggered by changing the text inside this listener
                return
            }

            if (s?.length == 0) {
                // Clearing the text needs to clear out the formatter as well
                expiryFormatter.clear()
                binding.layoutThird.isErrorEnabled = false
                return
            }
            binding.layoutThird.isErrorEnabled = false
            if (s != null) {
                ignoreChanges = true
                //adding digit to the content
                if (count == 1) {
                    // Takes the text from the insertion point to the end. For a character typed at
                    // the end, that is just the new character.
                    val char = s.subSequence(start, s.length).toString()

                    if (TextUtils.isDigitsOnly(char)) {
                        val digit = char.toInt()
                        expiryFormatter.appendDigit(digit)
                    } else {
                        //not a digit, remove the last character
                        val editableText = binding.expiryEditText.editableText
                        editableText.delete(editableText.length - 1, editableText.length)
                    }
                }
                //removing digit
                if (before == 1) {
                    expiryFormatter.deleteLast()
                }
                //replacing the entire string at once
                if (count > 1) {
                    // Validate the input first
                    try {
                        // With the two-digit pattern "yy", a year is read in the 2000 to 2099
                        // range, so "07/29" parses to July 2029. Text that does not match the
                        // pattern throws DateTimeParseException, which the catch below handles.
                        val parsed = YearMonth.parse(s, DateTimeFormatter.ofPattern("MM/yy", Locale.getDefault()))
                        // Only months strictly before the current one are flagged, so a card
                        // expiring this month passes. The date is still stored in the formatter
                        // even when the error is shown.
                        if (parsed.isBefore(YearMonth.now())) {
                            binding.layoutThird.error = getString(StringResourceIds.cardExpiredError)
                            binding.layoutThird.isErrorEnabled = true
                        }
                        // Convert to the last day of the month for the formatter
                        val date = LocalDate.of(parsed.year, parsed.month, parsed.lengthOfMonth())
                        expiryFormatter.setDate(date)
                    } catch (e: DateTimeParseException) {
                        // Unparseable pasted text empties both the formatter and the field. The
                        // early return skips the rewrite below, so ignoreChanges has to be reset
                        // here.
                        expiryFormatter.clear()
                        // e.clear would trigger onTextChanged and infinitely loop, so remove listener
                        binding.expiryEditText.removeTextChangedListener(this)
                        binding.expiryEditText.editableText.clear()
                        binding.expiryEditText.addTextChangedListener(this)
                        ignoreChanges = false
                        return
                    }
                }

                binding.expiryEditText.removeTextChangedListener(this)
                if (s.isEmpty()) {
                    expiryFormatter.clear()
                }
                val editableText = binding.expiryEditText.editableText
                editableText.clear()
                // The field shows only the formatter's text, so any input the formatter did not
                // accept disappears from the field.
                editableText.append(expiryFormatter.text)
                binding.expiryEditText.addTextChangedListener(this)
                ignoreChanges = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //no-op
        }

        override fun afterTextChanged(s: Editable?) {
            //no-op
        }
    }

    private fun initObservables() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.saveButton.showLoading()
            } else {
                binding.saveButton.hideLoading()
            }
        }

        // Finishes the host activity when the card-added event arrives and is not already marked
        // handled.
        viewModel.cardAdded.observe(viewLifecycleOwner) { event ->
            if (!event.isHandled) {
                activity?.finish()
            }
        }
        viewModel.cardAdded.observe(viewLifecycleOwner) {
            //back to the previous page
            activity?.finish()
        }
        // Each field error goes on that field's layout, and the keyboard is reopened on the field
        // so it can be corrected right away.
        viewModel.cardNumberError.observe(viewLifecycleOwner) { errorId ->
            binding.layoutFirst.error = getString(errorId)
            binding.layoutFirst.isErrorEnabled = true
            showSoftKeyboard(binding.cardNumberEditText)
        }
        viewModel.cvvError.observe(viewLifecycleOwner) { errorId ->
            binding.layoutSecond.error = getString(errorId)
            binding.layoutSecond.isErrorEnabled = true
            showSoftKeyboard(binding.cvvEditText)
        }
        viewModel.expiryError.observe(viewLifecycleOwner) { errorId ->
            binding.layoutThird.error = getString(errorId)
            binding.layoutThird.isErrorEnabled = true
            showSoftKeyboard(binding.expiryEditText)
        }

        // Acts only when getContentIfNotHandled returns content. The error is passed to the shared
        // fragment error handler and its localized message is also shown as a toast.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showFragmentResponseError(fragment = this, errorResponse = it)
                context?.showToast(it.localizedMessage)
            }
        }
    }

    /**
     * Always asks for confirmation and returns true. The activity finishes only when the positive
     * button is pressed; the negative button just closes the dialog.
     */
    override fun onBackPressed(): Boolean {
        context?.apply {
            val builder = AlertDialogBuilder(requireContext())
            builder.setTitle(StringResourceIds.leaveDialogTitle)
            builder.setMessage(StringResourceIds.leaveDialogMessage)
            builder.setPositiveButton(StringResourceIds.leaveDialogConfirm) { dialog, whichButton ->
                activity?.finish()
            }
            builder.setNegativeButton(StringResourceIds.leaveDialogCancel) { dialog, whichButton -> }
            val dialog = builder.show()
            DurationFormatter.applyDialogTypeface(this, dialog)
        }
        return true
    }

    override fun isCancelableOnBack(): Boolean {
        // Delegates to onBackPressed, so asking whether the screen can be cancelled also shows the
        // leave dialog.
        return onBackPressed()
    }

    private fun submitCard() {
        // Sends the texts exactly as they are shown, including the formatter's separators.
        // Validation happens in addPaymentCard, and failures come back through the error
        // observers.
        val cardNumber = binding.cardNumberEditText.text.toString()
        val cvv = binding.cvvEditText.text.toString()
        val expiration = binding.expiryEditText.text.toString()
        viewModel.addPaymentCard(cardNumber, cvv, expiration)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FormScrollBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSoftKeyboard(binding.cardNumberEditText)

        binding.cardNumberEditText.setAutoFillListener {
            // Autofill values only exist from Android O (API 26) onward, so older versions skip
            // the check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return@setAutoFillListener
            }
            // Spaces are removed before the digit check, so an autofilled value such as "4111
            // 1111" passes. Any other non-digit character clears the field.
            val cardNumber = it.textValue.toString()
                .replace(" ", "").trim()
            if (!TextUtils.isDigitsOnly(cardNumber)) {
                binding.cardNumberEditText.editableText.clear()
            }
        }
        // Registered before cardNumberWatcher, so the length cap sees each change before the
        // formatting watcher rewrites the field.
        binding.cardNumberEditText.addTextChangedListener(MaxLengthWatcher(binding.cardNumberEditText, 19))
        binding.cardNumberEditText.addTextChangedListener(cardNumberWatcher)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.expiryEditText.autoFillType = View.AUTOFILL_TYPE_DATE
        }
        binding.expiryEditText.addTextChangedListener(expiryWatcher)
        // The clear action resets the formatter directly, so the next digits start a new date.
        binding.expiryEditText.clearListener = object : ClearableEditText.ClearListener {
            override fun onClear() {
                expiryFormatter.clear()
            }
        }
        binding.expiryEditText.setAutoFillListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return@setAutoFillListener
            }

            // Date autofills are converted via epoch milliseconds into a local date in the
            // device's time zone, and that date is stored in the formatter. ExpiryWatcher is
            // paused while the field is replaced with the formatter's text.
            if (it.isDate) {
                val date = Instant.ofEpochMilli(it.dateValue)
                expiryWatcher.ignoreChanges = true
                val expiry = date.atZone(ZoneId.systemDefault()).toLocalDate()
                expiryFormatter.setDate(expiry)
                binding.expiryEditText.text?.clear()
                binding.expiryEditText.append(expiryFormatter.text)
                expiryWatcher.ignoreChanges = false
            } else {
                // Non-date autofill values are rejected by emptying the field.
                binding.expiryEditText.editableText.clear()
            }
        }
        // The fragment's own TextWatcher is attached only to the CVV field; its afterTextChanged
        // clears stale error states.
        binding.cvvEditText.addTextChangedListener(this)
        binding.cvvEditText.setAutoFillListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return@setAutoFillListener
            }
            if (!TextUtils.isDigitsOnly(it.textValue)) {
                binding.cvvEditText.editableText.clear()
            }
        }
        binding.saveButton.setOnClickListener { submitCard() }
        initObservables()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // Finds the field that changed by comparing the hash code of the changed text with each
        // field's current text. A match clears that field's error flag, and a null text counts as
        // 0.
        val hash = s?.hashCode() ?: 0
        if ((binding.expiryEditText.text?.hashCode() ?: 0) == hash) {
            binding.layoutThird.isErrorEnabled = false
        }
        if ((binding.cvvEditText.text?.hashCode() ?: 0) == hash) {
            binding.layoutSecond.isErrorEnabled = false
        }
    }

    companion object
}
