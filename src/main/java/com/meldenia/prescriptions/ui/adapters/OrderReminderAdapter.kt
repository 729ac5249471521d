/*
 * Shows the result of setting an order reminder in a RecyclerView: a success message, a medication
 * heading and one row per medication name. Callers pass OrderReminderItem values to setItems,
 * which replaces the adapter's list and redraws every row. getItemViewType reports each item's
 * ViewType ordinal, onCreateViewHolder inflates the binding matching that ordinal, and
 * onBindViewHolder casts the holder back to the class paired with the item's type. Each ViewType
 * therefore needs its own branch in onCreateViewHolder.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.utils.dpToPx
import databinding.ItemDetailBinding
import app.binding.LinearBinding
import app.binding.TextViewBinding

class OrderReminderAdapter(
    private val context: Context,
) : RecyclerView.Adapter<OrderReminderAdapter.OrderReminderViewHolder>() {

    /**
     * Each holder subclass matches exactly one ViewType; the casts in onBindViewHolder depend on
     * that pairing.
     */
    sealed class OrderReminderViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        class SuccessMessageViewHolder(val binding: ItemDetailBinding) : OrderReminderViewHolder(binding)
        class MedicationTitleViewHolder(private val binding: LinearBinding) : OrderReminderViewHolder(binding)
        class MedicationViewHolder(val binding: TextViewBinding) : OrderReminderViewHolder(binding)
    }

    enum class ViewType {
        SUCCESS_MESSAGE, MEDICATION_TITLE, MEDICATION
    }

    /**
     * Each item fixes its ViewType when it is built, so a position's view type follows from the
     * item alone.
     */
    sealed class OrderReminderItem(val type: ViewType) {
        data class SuccessMessage(val collectionPharmacyName: String?) : OrderReminderItem(ViewType.SUCCESS_MESSAGE)

        object MedicationTitleItem : OrderReminderItem(ViewType.MEDICATION_TITLE)

        data class Medication(val name: String) : OrderReminderItem(ViewType.MEDICATION)
    }

    /**
     * Owned by the adapter; setItems copies the caller's elements in, so later changes to the
     * caller's list are not seen here.
     */
    private val items: MutableList<OrderReminderItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderReminderViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ViewType.SUCCESS_MESSAGE.ordinal -> OrderReminderViewHolder.SuccessMessageViewHolder(ItemDetailBinding.inflate(inflater, parent, false))
            ViewType.MEDICATION_TITLE.ordinal -> OrderReminderViewHolder.MedicationTitleViewHolder(LinearBinding.inflate(inflater, parent, false))
            ViewType.MEDICATION.ordinal -> OrderReminderViewHolder.MedicationViewHolder(TextViewBinding.inflate(inflater, parent, false))
            else -> error("invalid viewType $viewType")
        }
    }

    /**
     * Replaces every item and redraws all rows at once; the lint warning about the coarse
     * notifyDataSetChanged call is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<OrderReminderItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrderReminderViewHolder, position: Int) {
        when (val item = items[position]) {
            is OrderReminderItem.SuccessMessage -> with(holder as OrderReminderViewHolder.SuccessMessageViewHolder) {
                with(binding) {
                    close.run {
                        visibility = View.GONE
                    }
                    secondText.text =
                        context.getString(R.string.reminder_management__order_reminder__success_btn)
                    // With a pharmacy name P the text becomes the description, a blank line, the
                    // message line, then P in bold; with a null name only the description is
                    // shown.
                    firstText.text = buildSpannedString {
                        append(context.getString(R.string.reminder__order_reminder__success_description))
                        item.collectionPharmacyName?.let {
                            appendLine()
                            appendLine()
                            appendLine(context.getString(R.string.reminder__order_reminder__success_message))
                            bold {
                                append(it)
                            }
                        }
                    }
                    with(root) {
                        // The cast assumes the parent supplies margin-aware layout params;
                        // assigning layoutParams back applies the 13 dp top and 16 dp bottom
                        // margins.
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, dpToPx(13), 0, dpToPx(16))
                        layoutParams = params
                    }
                }
            }
            is OrderReminderItem.MedicationTitleItem -> {}
            is OrderReminderItem.Medication -> (holder as OrderReminderViewHolder.MedicationViewHolder).binding.textView.text = item.name
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the ordinal that onCreateViewHolder maps back to a holder, e.g. a Medication item
     * gives 2, which inflates TextViewBinding.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal
}
