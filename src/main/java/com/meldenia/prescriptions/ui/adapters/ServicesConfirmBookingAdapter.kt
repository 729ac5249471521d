/*
 * A RecyclerView adapter for the booking confirmation list: a title, service, pharmacy, date, time
 * and cost rows, each with its own layout. The caller builds ConfirmBookingItem rows and passes
 * them to setItems, which drops nulls and refreshes the whole list. Each item's ViewType ordinal
 * is its view type, and several item classes share a ViewType and so share a holder and layout. In
 * onBindViewHolder, the edit icons on service, pharmacy, date and time rows call the matching
 * constructor callback. For service and pharmacy rows, the icon's visibility comes from
 * visibilityOf with the negated isRescheduleFlow.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.utils.visibilityOf
import app.binding.CardTextBinding
import databinding.DescribedCardBinding
import app.binding.PrescriptionCardBinding
import app.binding.TextViewBinding
import app.binding.TextViewBinding5

class ServicesConfirmBookingAdapter(
    private val context: Context,
    private val isRescheduleFlow: Boolean,
    private val onServiceChangeClicked: () -> Unit,
    private val onPharmacyChangeClicked: () -> Unit,
    private val onDateChangeClicked: () -> Unit,
    private val onTimeChangeClicked: () -> Unit,
) : RecyclerView.Adapter<ServicesConfirmBookingAdapter.BindingViewHolder>() {

    /**
     * Display rows in caller order, with nulls already removed by setItems.
     */
    private var items: List<ConfirmBookingItem> = emptyList<ConfirmBookingItem>()

    override fun getItemCount(): Int = items.size

    /**
     * The ordinal is the view type, so ServiceItem, DateItem and TimeItem all share EDITABLE
     * holders, and ServiceDescribedItem and PharmacyItem share EDITABLE_DESCRIBED ones.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(context)
        return when {
            viewType == ViewType.TITLE.ordinal -> {
                val binding = TextViewBinding5.inflate(inflater, parent, false)
                BindingViewHolder.TitleViewHolder(binding)
            }
            viewType == ViewType.EDITABLE.ordinal -> {
                val binding = PrescriptionCardBinding.inflate(inflater, parent, false)
                BindingViewHolder.EditableViewHolder(binding)
            }
            viewType == ViewType.EDITABLE_DESCRIBED.ordinal -> {
                val binding = DescribedCardBinding.inflate(inflater, parent, false)
                BindingViewHolder.EditableDescribedViewHolder(binding)
            }
            viewType == ViewType.COST.ordinal -> {
                val binding = CardTextBinding.inflate(inflater, parent, false)
                BindingViewHolder.CostViewHolder(binding)
            }
            // The cost-info holder is only inflated; onBindViewHolder sets nothing on it, so it
            // shows whatever its layout holds.
            viewType == ViewType.COST_INFO.ordinal -> {
                val binding = TextViewBinding.inflate(inflater, parent, false)
                BindingViewHolder.CostInfoViewHolder(binding)
            }
            else -> error("Invalid view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (val item = items[position]) {
            is ConfirmBookingItem.TitleItem -> {
                holder as BindingViewHolder.TitleViewHolder
                // The title row carries no data; its text is a fixed string resource.
                holder.binding.textView.text = context.getString(R.string.confirm_your_booking_for)
            }
            is ConfirmBookingItem.ServiceItem -> {
                holder as BindingViewHolder.EditableViewHolder
                holder.binding.titleView.text = item.name
                // The icon's visibility is derived from !isRescheduleFlow through visibilityOf,
                // for service and pharmacy rows alike.
                holder.binding.iconView.visibility = visibilityOf(!isRescheduleFlow)
                holder.binding.iconView.setOnClickListener { onServiceChangeClick(it) }
            }
            is ConfirmBookingItem.ServiceDescribedItem -> {
                holder as BindingViewHolder.EditableDescribedViewHolder
                holder.binding.titleView.text = item.name
                holder.binding.descriptionView.text = item.description
                holder.binding.iconView.visibility = visibilityOf(!isRescheduleFlow)
                // Plain and described service rows both end up calling onServiceChangeClicked.
                holder.binding.iconView.setOnClickListener { onServiceDescribedChangeClick(it) }
            }
            is ConfirmBookingItem.PharmacyItem -> {
                // Pharmacy reuses the described card, so its contact info goes in the description
                // slot.
                holder as BindingViewHolder.EditableDescribedViewHolder
                holder.binding.titleView.text = item.name
                holder.binding.descriptionView.text = item.contactInfo
                holder.binding.iconView.visibility = visibilityOf(!isRescheduleFlow)
                holder.binding.iconView.setOnClickListener { onPharmacyChangeClick(it) }
            }
            is ConfirmBookingItem.DateItem -> {
                // Date and time rows set only the title and the click target, not icon visibility.
                holder as BindingViewHolder.EditableViewHolder
                holder.binding.titleView.text = item.date
                holder.binding.iconView.setOnClickListener { onDateChangeClick(it) }
            }
            is ConfirmBookingItem.TimeItem -> {
                holder as BindingViewHolder.EditableViewHolder
                holder.binding.titleView.text = item.time
                holder.binding.iconView.setOnClickListener { onTimeChangeClick(it) }
            }
            is ConfirmBookingItem.CostItem -> {
                holder as BindingViewHolder.CostViewHolder
                // An amount of exactly 0.0 shows the fee-applicable text. Any other value is
                // passed as the format argument to amount_i, for example 12.5.
                holder.binding.titleText.text =
                    if (item.amount == 0.0) context.getString(R.string.payment_fee_applicable)
                    else context.getString(R.string.amount_i, (item.amount))
            }
            is ConfirmBookingItem.CostInfoItem -> {
                /* no-op */
            }
        }
    }

    /**
     * Each of these handlers ignores the clicked view and just forwards to its constructor
     * callback.
     */
    private fun onServiceChangeClick(view: View?) {
        onServiceChangeClicked.invoke()
    }

    private fun onServiceDescribedChangeClick(view: View?) {
        onServiceChangeClicked.invoke()
    }

    private fun onPharmacyChangeClick(view: View?) {
        onPharmacyChangeClicked.invoke()
    }

    private fun onDateChangeClick(view: View?) {
        onDateChangeClicked.invoke()
    }

    private fun onTimeChangeClick(view: View?) {
        onTimeChangeClicked.invoke()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ConfirmBookingItem?>) {
        // For example, [TitleItem, null, CostItem] becomes two rows; positions refer to this
        // filtered list.
        this.items = items.filterNotNull()
        notifyDataSetChanged()
    }

    /**
     * Declaration order fixes the ordinals used as view type ints by getItemViewType and
     * onCreateViewHolder.
     */
    enum class ViewType {
        TITLE,
        EDITABLE,
        EDITABLE_DESCRIBED,
        COST,
        COST_INFO
    }

    /**
     * Each subclass fixes its ViewType in the super call, and that choice decides which layout and
     * holder it gets.
     */
    sealed class ConfirmBookingItem(
        val type: ViewType,
    ) {
        object TitleItem : ConfirmBookingItem(ViewType.TITLE)

        data class ServiceItem(
            val name: String
        ) : ConfirmBookingItem(ViewType.EDITABLE) {
            override fun toString(): String = "Service(name=$name)"
        }

        data class ServiceDescribedItem(
            val name: String,
            val description: String
        ) : ConfirmBookingItem(ViewType.EDITABLE_DESCRIBED) {
            override fun toString(): String = "ServiceDescribed(name=$name, description=$description)"
        }

        data class PharmacyItem(
            val name: String,
            val contactInfo: String,
        ) : ConfirmBookingItem(ViewType.EDITABLE_DESCRIBED) {
            override fun toString(): String = "Pharmacy(name=$name, contactInfo=$contactInfo)"
        }

        data class DateItem(
            val date: String
        ) : ConfirmBookingItem(ViewType.EDITABLE) {
            override fun toString(): String = "Date(date=$date)"
        }

        data class TimeItem(
            val time: String
        ) : ConfirmBookingItem(ViewType.EDITABLE) {
            override fun toString(): String = "Time(time=$time)"
        }

        /**
         * The amount is compared exactly against 0.0 in onBindViewHolder to choose between the two
         * cost texts.
         */
        data class CostItem(
            val amount: Double
        ) : ConfirmBookingItem(ViewType.COST) {
            override fun toString(): String = "Cost(amount=$amount)"
        }

        object CostInfoItem : ConfirmBookingItem(ViewType.COST_INFO)
    }

    /**
     * Each subclass exposes its binding so onBindViewHolder can cast the holder and reach the
     * views.
     */
    sealed class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        class TitleViewHolder(
            val binding: TextViewBinding5,
        ) : BindingViewHolder(binding = binding)

        class EditableViewHolder(val binding: PrescriptionCardBinding) : BindingViewHolder(binding = binding)

        class EditableDescribedViewHolder(val binding: DescribedCardBinding) : BindingViewHolder(binding = binding)

        class CostViewHolder(
            val binding: CardTextBinding,
        ) : BindingViewHolder(binding = binding)

        class CostInfoViewHolder(private val binding: TextViewBinding) : BindingViewHolder(binding = binding)

    }

}
