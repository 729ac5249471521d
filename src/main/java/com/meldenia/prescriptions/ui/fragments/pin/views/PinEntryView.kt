/*
 * Shows a four-cell PIN display that mirrors a hidden PasscodeEditText. PinTextWatcher copies each
 * typed character into a cell, reports a complete PIN through PinEntryListener, and resets the
 * cell backgrounds before every edit. maskPin switches the cells to error backgrounds and sets
 * pinHidden. After that, the next backspace on the hidden input clears all cells. The watcher is
 * detached while the view itself clears the hidden input, so those clears do not trigger the
 * watcher's reset and copy steps.
 */
package com.meldenia.prescriptions.ui.fragments.pin.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meldenia.prescriptions.DrawableIds
import app.binding.PinEntryBinding2

class PinEntryView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Ordered left to right; the index decides each cell's background and which character of the
     * input it shows.
     */
    internal val pinItems: List<PinItemEditText>
    private var viewBinding: PinEntryBinding2? = null
    private val binding get() = viewBinding!!

    var listener: PinEntryListener? = null

    /**
     * True between maskPin and the next resetItems, while error backgrounds are showing.
     */
    private var pinHidden: Boolean = false
    /**
     * Read by PinTextWatcher to decide whether earlier digits are masked as they are typed.
     */
    internal var pinVisible: Boolean = false

    private val textWatcher = PinTextWatcher(this)

    /**
     * Moves the watcher and key listener from the previous input to the new one, so only one input
     * drives these cells at a time.
     */
    var pinEntryEditText: PasscodeEditText? = null
        set(pinEntryEditText) {
            field?.run {
                removeTextChangedListener(textWatcher)
                listener = null
            }
            field = pinEntryEditText
            field?.run {
                addTextChangedListener(textWatcher)
                listener = object : PasscodeEditText.PasscodeListener {
                    override fun onBackspace() {
                        // Only the first backspace after an error does anything here: it restores
                        // normal backgrounds and force-clears every cell.
                        if (pinHidden) {
                            resetItems()
                            clearPin(true)
                        }
                    }

                    override fun onBackKey() {
                        this@PinEntryView.listener?.onBackRequested()
                    }
                }
            }
        }

    /**
     * Inflates the layout attached to this view, so the four digit cells exist before pinItems is
     * built from them.
     */
    init {
        viewBinding = PinEntryBinding2.inflate(
            context.
            getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater,/* root = */
            this,/* attachToRoot = */
            true,
        )

        pinItems = listOf(
            binding.pinDigit1,
            binding.pinDigit2,
            binding.pinDigit3,
            binding.pinDigit4,
        )

        resetItems()
    }

    /**
     * The branch order matters: with four cells, index 0 is first, index 3 matches size - 1 and
     * gets last, index 2 gets third, and index 1 gets middle. With three cells, index 2 would
     * match size - 1 first and get last.
     */
    internal fun resetItems() {
        for (i in pinItems.indices) {
            val pinText = pinItems[i]
            when (i) {
                0 -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemFirst)
                }
                pinItems.size - 1 -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemLast)
                }
                2 -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemThird)
                }
                else -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemMiddle)
                }
            }
        }
        pinHidden = false
        // Runs on every edit through beforeTextChanged; in PinVerifyFragment it hides the error
        // subtitle.
        listener?.onPinReset()
    }

    fun clearPin(force: Boolean = false) {
        pinEntryEditText?.run {
            // Without detaching, setText("") would run beforeTextChanged, which undoes the error
            // backgrounds and pinHidden, and afterTextChanged, which empties the cells.
            removeTextChangedListener(textWatcher)
            setText("")
            addTextChangedListener(textWatcher)
        }

        // A forced clear also resets backgrounds and empties each cell; the cells have no watcher,
        // so clearing them triggers nothing.
        if (force) {
            resetItems()
            for (i in pinItems.indices) {
                val pinText = pinItems[i]
                pinText.editableText.clear()
                when (i) {
                    0 -> {
                        pinText.setBackgroundResource(DrawableIds.pinItemFirst)
                    }
                    pinItems.size - 1 -> {
                        pinText.setBackgroundResource(DrawableIds.pinItemLast)
                    }
                    2 -> {
                        pinText.setBackgroundResource(DrawableIds.pinItemThird)
                    }
                    else -> {
                        pinText.setBackgroundResource(DrawableIds.pinItemMiddle)
                    }
                }
            }
        }
    }

    /**
     * Error backgrounds follow the same index rule as resetItems. Afterwards only the hidden input
     * is cleared: the cells keep their digits until the next backspace.
     */
    fun maskPin() {
        for (i in pinItems.indices) {
            val pinText = pinItems[i]
            when (i) {
                0 -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemErrorFirst)
                }
                pinItems.size - 1 -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemErrorLast)
                }
                2 -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemErrorThird)
                }
                else -> {
                    pinText.setBackgroundResource(DrawableIds.pinItemErrorMiddle)
                }
            }
        }
        pinHidden = true
        clearPin()
    }

    /**
     * Applies to the digits already shown; pinVisible also decides how digits typed later are
     * shown.
     */
    fun setShouldShowPin(shouldShow: Boolean) {
        pinVisible = shouldShow
        for (pinText in pinItems) {
            if (shouldShow) {
                pinText.revealText()
            } else pinText.maskText()
        }
    }

    interface PinEntryListener {
        fun onPinComplete(pin: CharArray)
        fun onPinReset()
        fun onBackRequested()
    }
}
