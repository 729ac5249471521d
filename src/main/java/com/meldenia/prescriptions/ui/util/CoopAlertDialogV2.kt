/*
 * Builds a second style of alert dialog by inflating AlertV2Binding into an AlertDialog.Builder
 * and sending the standard title, message, icon and button setters to views in that layout.
 * Setters return the builder for chaining. create() stores the built dialog, and the click
 * handlers pass it on with BUTTON_POSITIVE or BUTTON_NEGATIVE, so create() must have run before a
 * button is tapped. Button text decides each button's visibility, and whether the negative button
 * is present also sets the spacing under the positive one.
 */
package com.meldenia.prescriptions.ui.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import databinding.AlertV2Binding
import com.meldenia.prescriptions.CoopDimenIds

class CoopAlertDialogV2(context: Context) : AlertDialog.Builder(context) {

    private lateinit var dialog: Dialog

    private var _binding: AlertV2Binding? = null

    init {
        // Inflated with no parent and set as the builder's custom view, so each override below
        // edits this layout rather than the builder's stock content.
        _binding = AlertV2Binding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false
        )
        this.setView(binding.root)
    }

    private fun CoopAlertDialogV2.onNegativeClick(
        onClick: ((DialogInterface, Int) -> Unit)?,
        view: View
    ) {
        onClick?.invoke(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    private fun CoopAlertDialogV2.onPositiveClick(
        onClick: ((DialogInterface, Int) -> Unit)?,
        view: View
    ) {
        onClick?.invoke(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    override fun create(): AlertDialog {
        return super.create().also {
            dialog = it
            // A transparent window background lets the layout's own background replace the default
            // frame.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun setIcon(iconId: Int): CoopAlertDialogV2 {
        binding.iconImage.apply {
            visibility = View.VISIBLE
            setImageResource(iconId)
        }
        return this
    }

    override fun setIcon(icon: Drawable?): CoopAlertDialogV2 {
        binding.iconImage.apply {
            visibility = View.VISIBLE
            setImageDrawable(icon)
        }
        return this
    }

    override fun setMessage(text: CharSequence?): CoopAlertDialogV2 {
        binding.messageText.apply {
            // Null hides the message view; an empty string keeps it visible.
            visibility = if(text != null) {
               View.VISIBLE
            } else {
                View.GONE
            }
            setText(text)
        }
        return this
    }

    fun applyNegativeButton(
        text: CharSequence?,
        @ColorRes colorRes: Int? = null,
        onClick: ((DialogInterface, Int) -> Unit)?
    ): CoopAlertDialogV2 {
        binding.negativeButton.also {
            it.text = text
            // The colour is applied only when a resource is given; otherwise the current text
            // colour stays.
            colorRes?.let { res ->
                it.setTextColor(ContextCompat.getColor(context, res))
            }
            it.setOnClickListener { view ->
                onNegativeClick(onClick, view)
            }
        }
        // The positive button's bottom margin depends on the negative button. With a negative
        // label the margin is 0; with null text the negative button is GONE and the positive
        // button gets dimenIdThird as its bottom margin. The existing params object is changed in
        // place.
        if (text != null) {
            binding.negativeButton.visibility = View.VISIBLE
            (binding.positiveButton.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = 0
            }
        } else {
            binding.negativeButton.visibility = View.GONE
            (binding.positiveButton.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = context.resources.getDimension(CoopDimenIds.dimenIdThird).toInt()
            }
        }
        return this
    }

    fun applyPositiveButton(
        text: CharSequence?,
        @ColorRes colorRes: Int? = null,
        onClick: ((DialogInterface, Int) -> Unit)?
    ): CoopAlertDialogV2 {
        binding.positiveButton.also {
            it.text = text
            colorRes?.let { res ->
                it.setTextColor(ContextCompat.getColor(context, res))
            }
            it.setOnClickListener { view ->
                onPositiveClick(onClick, view)
            }
        }
        // Null text hides the positive button; its bottom margin is set only by
        // applyNegativeButton.
        if (text != null) {
            binding.positiveButton.visibility = View.VISIBLE
        } else {
            binding.positiveButton.visibility = View.GONE
        }
        return this
    }


    /**
     * Set in init, so the non-null assertion holds once construction finishes.
     */
    private val binding: AlertV2Binding
        get() = _binding!!

    override fun setNegativeButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): CoopAlertDialogV2 {
        // Adapts the standard listener to the lambda form, with no colour override.
        return applyNegativeButton(text, onClick = { dialogInterface: DialogInterface, which: Int ->
            listener?.onClick(dialogInterface, which)
        })
    }

    override fun setNeutralButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): CoopAlertDialogV2 {
        // Not implemented
        return this
    }

    override fun setPositiveButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): CoopAlertDialogV2 {
        return applyPositiveButton(text, onClick = { dialogInterface: DialogInterface, which: Int ->
            listener?.onClick(dialogInterface, which)
        })
    }

    override fun setTitle(text: CharSequence?): CoopAlertDialogV2 {
        // Only the text is set; titleText keeps its visibility, even for null.
        binding.titleText.apply {
            setText(text)
        }
        return this
    }



}
