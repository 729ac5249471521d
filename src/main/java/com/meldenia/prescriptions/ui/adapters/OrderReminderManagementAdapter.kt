/*
 * Lists order reminders as cards, or a single placeholder row, and reports cancel taps through
 * onCancelClicked. setItems swaps in new OrderReminderManagementItem values and notifies the
 * adapter through DiffCallback. getItemViewType gives each item's ViewType ordinal,
 * onCreateViewHolder inflates the binding for that ordinal, and onBindViewHolder casts the holder
 * to the class paired with the item's type.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.util.DiffCallback
import com.meldenia.prescriptions.utils.DateFormatter
import app.binding.CardItemBinding4 as CardItemBinding
import app.binding.RootOnlyBinding
import app.reminder.Reminder

class OrderReminderManagementAdapter(
    private val context: Context,
    private val onCancelClicked: (reminder: Reminder) -> Unit
) : RecyclerView.Adapter<OrderReminderManagementAdapter.OrderReminderManagementViewHolder>() {

    /**
     * Each subclass matches one ViewType; the cast in onBindViewHolder depends on that pairing.
     */
    sealed class OrderReminderManagementViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        class ReminderViewHolder(val binding: CardItemBinding) : OrderReminderManagementViewHolder(binding)
        class EmptyViewHolder(private val binding: RootOnlyBinding) : OrderReminderManagementViewHolder(binding)
    }

    enum class ViewType {
        REMINDER, EMPTY
    }

    sealed class OrderReminderManagementItem(val type: ViewType) {
        data class ReminderItem(val reminder: Reminder) : OrderReminderManagementItem(ViewType.REMINDER)

        object EmptyItem : OrderReminderManagementItem(ViewType.EMPTY)
    }

    /**
     * Owned by the adapter and changed only through setItems.
     */
    private val items: MutableList<OrderReminderManagementItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderReminderManagementViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ViewType.REMINDER.ordinal -> OrderReminderManagementViewHolder.ReminderViewHolder(CardItemBinding.inflate(inflater, parent, false))
            ViewType.EMPTY.ordinal -> OrderReminderManagementViewHolder.EmptyViewHolder(RootOnlyBinding.inflate(inflater, parent, false))
            else -> error("invalid viewType $viewType")
        }
    }

    fun setItems(items: List<OrderReminderManagementItem>) {
        // DiffCallback receives the current contents before clear(). dispatchUpdates runs only
        // after the new items are in place, so the adapter already reports the new list when it is
        // notified.
        val diffCallback = DiffCallback(this.items, items)
        this.items.clear()
        this.items.addAll(items)
        diffCallback.dispatchUpdates(this)
    }

    override fun onBindViewHolder(holder: OrderReminderManagementViewHolder, position: Int) {
        when (val item = items[position]) {
            is OrderReminderManagementItem.EmptyItem -> {}
            is OrderReminderManagementItem.ReminderItem -> with(holder as OrderReminderManagementViewHolder.ReminderViewHolder) {
                val date = DateFormatter.formatDate(item.reminder.date)
                // Puts one medication on each line, e.g. [A, B] becomes A, newline, B; an empty
                // list leaves the description blank.
                val medications = item.reminder.medication.joinToString("\n")

                with(binding) {
                    // The listener is set on every bind, so a recycled card reports the reminder
                    // now bound to it, not an earlier one.
                    divider.setOnClickListener {
                        onCancelClicked(item.reminder)
                    }
                    description.text = medications
                    // The formatted date fills the title string's format argument.
                    title.text = context.getString(R.string.reminder_management__cancel_reminder__title, date)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * An EmptyItem gives ordinal 1, which inflates RootOnlyBinding.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal
}
