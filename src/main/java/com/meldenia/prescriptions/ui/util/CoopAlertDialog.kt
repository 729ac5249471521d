/*
 * Builds app-styled alert dialogs by inflating a LinearActionsBinding layout into an
 * AlertDialog.Builder and sending the standard title, message, icon and button setters to views in
 * that layout. Each setter writes straight to the views and returns the builder for chaining.
 * create() stores the built dialog, and the click handlers, dismissDialog and the loading helpers
 * all work on it, so create() must run first. Negative actions go to the right button and positive
 * actions to the left one.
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
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.LinearActionsBinding
import com.meldenia.prescriptions.CoopDimenIds
import com.meldenia.prescriptions.CoopViewIds

open class CoopAlertDialog(context: Context) : AlertDialog.Builder(context) {

    /**
     * Font resources are loaded once per builder and reused by the button setters for bold or
     * regular labels.
     */
    private val boldTypeface = ResourcesCompat.getFont(context, CoopViewIds.viewIdFourth)
    private val regularTypeface = ResourcesCompat.getFont(context, CoopViewIds.viewIdSecond)

    /**
     * Only create() assigns this, and reading it earlier throws because it is lateinit.
     */
    private lateinit var dialog: Dialog
    private var _binding: LinearActionsBinding? = null

    init {
        // Inflated with no parent and passed to setView, so this layout replaces the builder's
        // stock content and every override below writes into it.
        _binding = LinearActionsBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false
        )
        this.setView(binding.root)
    }

    private fun CoopAlertDialog.onNegativeClick(
        onClick: ((DialogInterface, Int) -> Unit)?, view: View
    ) {
        // Passes the built dialog and BUTTON_NEGATIVE, the same arguments a standard
        // DialogInterface.OnClickListener would get.
        onClick?.invoke(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    private fun CoopAlertDialog.onPositiveClick(
        onClick: ((DialogInterface, Int) -> Unit)?, view: View
    ) {
        onClick?.invoke(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    override fun create(): AlertDialog {
        return super.create().also {
            dialog = it
            // A transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun hideIcon(): CoopAlertDialog {
        binding.iconImage.visibility = View.GONE
        // Only the top padding changes, to a fixed dimension, so the content doesn't sit below the
        // icon's empty space; the other sides keep their values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            context.resources.getDimension(CoopDimenIds.dimenIdSecond).toInt(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        return this
    }

    override fun setIcon(@DrawableRes iconId: Int): CoopAlertDialog {
        binding.iconImage.visibility = View.VISIBLE
        binding.iconImage.setImageResource(iconId)
        return this
    }

    override fun setIcon(icon: Drawable?): CoopAlertDialog {
        binding.iconImage.visibility = View.VISIBLE
        binding.iconImage.setImageDrawable(icon)
        return this
    }

    fun applyNegativeButton(
        text: CharSequence?,
        isBold: Boolean,
        @ColorRes colorRes: Int? = null,
        onClick: ((DialogInterface, Int) -> Unit)?
    ): CoopAlertDialog {
        binding.rightButton.also {
            it.text = text
            // With no colour resource, the button keeps its current text colour.
            colorRes?.let { res ->
                it.setTextColor(ContextCompat.getColor(context, res))
            }
            it.setOnClickListener { view ->
                onNegativeClick(onClick, view)
            }
        }
        // A null label hides the button and its divider and ignores isBold. For example,
        // applyNegativeButton(null, true, onClick = f) leaves rightButton and rightDivider GONE,
        // but the listener is still attached.
        if (text != null) {
            if (isBold) {
                binding.rightButton.typeface = boldTypeface
            } else {
                binding.rightButton.typeface = regularTypeface
            }
            binding.rightButton.visibility = View.VISIBLE
            binding.rightDivider.visibility = View.VISIBLE
        } else {
            binding.rightButton.visibility = View.GONE
            binding.rightDivider.visibility = View.GONE
        }
        return this
    }

    fun applyPositiveButton(
        text: CharSequence?,
        isBold: Boolean,
        @ColorRes colorRes: Int? = null,
        onClick: ((DialogInterface, Int) -> Unit)?
    ): CoopAlertDialog {
        binding.leftButton.also {
            it.text = text
            colorRes?.let { res ->
                it.setTextColor(ContextCompat.getColor(context, res))
            }
            it.setOnClickListener { view ->
                onPositiveClick(onClick, view)
            }
        }
        if (text != null) {
            if (isBold) {
                binding.leftButton.typeface = boldTypeface
            } else {
                binding.leftButton.typeface = regularTypeface
            }
            binding.leftButton.visibility = View.VISIBLE
            binding.leftDivider.visibility = View.VISIBLE
        } else {
            binding.leftButton.visibility = View.GONE
            binding.leftDivider.visibility = View.GONE
        }
        return this
    }

    fun startLoading(
        callback: () -> Unit
    ) {
        // During loading the right button is dimmed to half opacity and takes no clicks or focus;
        // the callback is passed to showLoading on the left button.
        binding.rightButton.alpha = 0.5f
        binding.rightButton.isClickable = false
        binding.rightButton.isFocusable = false
        binding.leftButton.showLoading(callback)
    }

    override fun setTitle(text: CharSequence?): CoopAlertDialog {
        // Only null hides the title; an empty string keeps the view visible with no text.
        binding.dialogTitle.visibility = if (text != null)
            View.VISIBLE
        else
            View.GONE
        binding.dialogTitle.text = text
        return this
    }

    fun stopLoading(callback: () -> Unit) {
        // Undoes startLoading on the right button and passes the callback to hideLoading on the
        // left one.
        binding.rightButton.alpha = 1f
        binding.rightButton.isClickable = true
        binding.rightButton.isFocusable = true
        binding.leftButton.hideLoading(callback)
    }

    fun dismissDialog() {
        dialog.dismiss()
    }
    /**
     * _binding is set in init, so the non-null assertion holds after construction; it is protected
     * so subclasses of this open class can reach the views.
     */
    protected val binding: LinearActionsBinding
        get() = _binding!!

    override fun setMessage(text: CharSequence?): CoopAlertDialog {
        // Only the text changes; labelText keeps its layout visibility, even for null.
        binding.labelText.text = text
        return this
    }

    override fun setNegativeButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): CoopAlertDialog {
        // Wraps the standard listener in a lambda and uses the regular typeface with no colour
        // override.
        return applyNegativeButton(text, false, onClick = { dialogInterface: DialogInterface, which: Int ->
            listener?.onClick(dialogInterface, which)
        })
    }

    override fun setNeutralButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?

    ): CoopAlertDialog {
        // Not implemented
        return this
    }

    override fun setPositiveButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): CoopAlertDialog {
        return applyPositiveButton(text, false, onClick = { dialogInterface: DialogInterface, which: Int ->
            listener?.onClick(dialogInterface, which)
        })
    }





}
