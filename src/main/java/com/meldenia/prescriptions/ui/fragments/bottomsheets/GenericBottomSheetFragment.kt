/*
 * Builds a reusable bottom sheet with an optional icon, two texts and one button, set up through
 * chained setters that return the same instance, ending with show. The setters only store values
 * in fields, and onViewCreated reads them once and hides each view whose value is null, so a
 * setter called after the view exists does not change what is shown. The button handler and the
 * dismiss listener both reach back to this fragment, so callers can close the sheet or chain
 * further work from them.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.ButtonRowBinding
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.ui.fragments.base.BaseBottomSheetFragment

class GenericBottomSheetFragment : BaseBottomSheetFragment() {
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var iconRes: Int? = null
    private var buttonText: CharSequence? = null
    /**
     * Receives the clicked view and this sheet, so a caller can dismiss the sheet from inside the
     * handler.
     */
    private var buttonClickListener: ((View, GenericBottomSheetFragment) -> Unit)? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var _binding: ButtonRowBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ButtonRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the binding does not outlive the view; binding throws if it is read
        // after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each optional value drives one view: null sets it to GONE so it takes no layout space,
        // and non-null makes it visible and fills it.
        if (title == null) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.visibility = View.VISIBLE
            binding.subtitleView.text = title
        }
        if (subtitle == null) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = subtitle
        }
        if (iconRes == null) {
            binding.iconView.visibility = View.GONE
        } else {
            binding.iconView.visibility = View.VISIBLE
            binding.iconView.setImageResource(iconRes!!)
        }
        if (buttonText == null) {
            binding.button.visibility = View.GONE
        } else {
            binding.button.visibility = View.VISIBLE
            binding.button.text = buttonText
            // The listener field is read at click time, so a null listener leaves the button
            // visible but doing nothing.
            binding.button.setOnClickListener { v ->
                buttonClickListener?.invoke(v, this)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's listener runs after the base class's own onDismiss handling.
        dismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit): GenericBottomSheetFragment {
        dismissListener = DialogInterface.OnDismissListener { dialog ->
            listener.invoke(dialog)
        }
        return this
    }

    fun setButton(
        buttonText: CharSequence?,
        clickListener: ((View, GenericBottomSheetFragment) -> Unit)?,
    ): GenericBottomSheetFragment {
        this.buttonText = buttonText
        this.buttonClickListener = clickListener
        return this
    }

    fun show(supportFragmentManager: FragmentManager): GenericBottomSheetFragment {
        show(supportFragmentManager, "genericDialog")
        return this
    }

    fun setIcon(icon: Int?): GenericBottomSheetFragment {
        iconRes = icon
        return this
    }

    fun setTitle(text: CharSequence?): GenericBottomSheetFragment {
        this.title = text
        return this
    }

    companion object {
        private val DEFAULT_ICON = DrawableIds.dialogIconDefault
        private val SECONDARY_ICON = DrawableIds.dialogIconSecondary

        /**
         * Exposes the private default icon so callers can pass it to setIcon.
         */
        fun defaultIcon(): Int = DEFAULT_ICON
    }
}
