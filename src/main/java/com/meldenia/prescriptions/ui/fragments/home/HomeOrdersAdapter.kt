/*
 * Shows the home screen's order list in a RecyclerView that mixes three row kinds: an empty-state
 * message, order cards and a reminder header. getItemViewType maps each ListItem subtype to a
 * ViewType ordinal, and onCreateViewHolder inflates the matching binding into an OrderViewHolder
 * subtype. onBindViewHolder then fills that holder by casting the item at the same position.
 * setItems must supply the list before any rows appear, and taps are passed to the
 * OrderActionListener.
 */
package com.meldenia.prescriptions.ui.fragments.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel
import com.meldenia.prescriptions.utils.HtmlUtils
import app.binding.FrameTextBinding2
import app.binding.OrderItemBinding
import databinding.OrderReminderBinding
import java.time.format.DateTimeFormatter
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.openapitools.client.models.OrderResponse

class HomeOrdersAdapter(
    private val context: Context,
    private val listener: HomeOrdersAdapter.OrderActionListener,
) :
    RecyclerView.Adapter<HomeOrdersAdapter.OrderViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and nothing renders until setItems is called.
     */
    private var items: List<HomeOrdersViewModel.ListItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(context)
        // The else branch catches every view type other than the two listed, which in practice is
        // ORDER_REMINDER.
        return when (viewType) {
            ViewType.ORDER.ordinal -> {
                OrderViewHolder.OrderHolder(OrderItemBinding.inflate(inflater, parent, false))
            }

            ViewType.NO_CONTENT_DIALOG.ordinal -> {
                val binding = FrameTextBinding2.inflate(inflater, parent, false)
                OrderViewHolder.NoContentHolder(binding)
            }

            else -> OrderViewHolder.ReminderHolder(OrderReminderBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so each call rebinds every visible
     * row instead of computing changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<HomeOrdersViewModel.ListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Header items are drawn as reminder rows; these ordinals must match the branches in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HomeOrdersViewModel.ListItem.NoContentDialog -> ViewType.NO_CONTENT_DIALOG.ordinal
        is HomeOrdersViewModel.ListItem.OrderItem -> ViewType.ORDER.ordinal
        is HomeOrdersViewModel.ListItem.Header -> ViewType.ORDER_REMINDER.ordinal
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        when (holder) {
            is OrderViewHolder.NoContentHolder -> {
                // The cast depends on getItemViewType having chosen this holder type for the same
                // position, and a mismatch throws ClassCastException.
                val item = items[position] as HomeOrdersViewModel.ListItem.NoContentDialog
                holder.binding.text.text =
                    HtmlUtils.fromHtml(context.getString(R.string.home_orders_empty, item.profileName))
                // Tapping any link in the empty-state text calls onDialogLongClick, and returning
                // true marks the tap as handled.
                BetterLinkMovementMethod.linkifyHtml(holder.binding.text).setOnLinkClickListener { _, _ ->
                    listener.onDialogLongClick()
                    true
                }
            }

            is OrderViewHolder.OrderHolder -> {
                val item = items[position] as HomeOrdersViewModel.ListItem.OrderItem
                holder.binding.orderNumberText.text =
                    context.getString(R.string.order_number, item.order.orderId)
                // The most recent status is the first one in the list (the orders command sorts them newest first)
                item.order.orderStatus?.firstOrNull()?.let { status ->
                    holder.binding.orderStatusView.status = status
                    // The description appears only while payment is awaited. Otherwise it is set
                    // to GONE explicitly, so a recycled holder does not keep an earlier order's
                    // text.
                    if (status.isAwaitingPayment) {
                        holder.binding.statusDescriptionText.text = status.description
                        holder.binding.statusDescriptionText.visibility = View.VISIBLE
                    } else {
                        holder.binding.statusDescriptionText.visibility = View.GONE
                    }
                }

                // Orders created from pharmacyUi use the "created by pharmacy" wording, and every
                // other source uses "requested on".
                val displayId =
                    if (item.order.createdFrom == OrderResponse.CreatedFrom.pharmacyUi) R.string.order_created_by_pharmacy else R.string.order_requested_on
                // The pattern gives a two-digit day, a month name abbreviated in the default
                // locale and a four-digit year.
                val orderDate =
                    item.order.dateRequested.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                holder.binding.orderDateText.text = context.getString(displayId, orderDate)
                holder.binding.orderCard.setOnClickListener {
                    listener.onOrderClick(item.order, holder)
                }
            }

            is OrderViewHolder.ReminderHolder -> {
                holder.binding.root.setOnClickListener {
                    listener.onReminderClicked()
                }
            }
        }
    }

    /**
     * Each subtype keeps its own typed binding, so the when in onBindViewHolder can use the
     * binding's fields after a type check.
     */
    sealed class OrderViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        class NoContentHolder(val binding: FrameTextBinding2) : OrderViewHolder(binding)

        class OrderHolder(val binding: OrderItemBinding) : OrderViewHolder(binding)

        class ReminderHolder(val binding: OrderReminderBinding) : OrderViewHolder(binding)
    }

    interface OrderActionListener {
        fun onOrderClick(order: Order, holder: OrderViewHolder.OrderHolder)

        fun onDialogLongClick()

        fun onReminderClicked()
    }

    /**
     * The ordinals themselves are the integer view types, so each constant's position must stay
     * consistent across the three methods that use it.
     */
    enum class ViewType {
        NO_CONTENT_DIALOG,
        ORDER,
        ORDER_REMINDER
    }
}
