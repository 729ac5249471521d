/*
 * Lays out a time picker as a flat list of spinner, header and time-slot items. Slots take one
 * grid column each, while every other item spans a row. The caller builds the list and passes it
 * to setItems; setSelectedTimeSlot then moves the highlight by rebinding only the old and new slot
 * rows. Taps on a slot reach onTimeSlotClicked only while clickable is true. A nested adapter
 * renders one fixed placeholder pill with the same slot layout.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.model.services.TimeSlotDTO
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.Item.Header
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.Item.SpinnerItem
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.Item.TimeSlot
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.TimeSelectorViewHolder.HeaderViewHolder
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.TimeSelectorViewHolder.SpinnerViewHolder
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.TimeSelectorViewHolder.TimeSlotViewHolder
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.ViewType.HEADER
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.ViewType.SPINNER
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter.ViewType.TIME_SLOT
import app.binding.ItemSpinnerBinding
import app.binding.TextOnlyBinding
import app.binding.TextViewBinding3 as TextViewBinding

class ServicesTimeSelectorAdapter(
    private val context: Context,
    private val onTimeSlotClicked: (TimeSlotDTO) -> Unit,
) : RecyclerView.Adapter<ServicesTimeSelectorAdapter.TimeSelectorViewHolder>() {
    /**
     * Always shows exactly one item, a pill reading 00:00. It reuses the time-slot holder and
     * layout and ignores the viewType argument.
     */
    class PlaceholderTimeSlotAdapter(
        private val context: Context,
    ) : RecyclerView.Adapter<TimeSelectorViewHolder>() {
        private val slots = listOf<TimeSlot>(
            TimeSlot(
                TimeSlotDTO(
                    startHour = 0,
                    pillText = "00:00",
                    hourHeaderText = "",
                    summaryText = "",
                    slot = "",
                ),
            ),
        )

        override fun onBindViewHolder(holder: TimeSelectorViewHolder, position: Int) {
            // With a single slot in the list, last() is that slot for the only position.
            val slot = slots.last()
            val viewHolder = holder as TimeSlotViewHolder
            viewHolder.binding.label.text = slot.dto.pillText
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSelectorViewHolder {
            val binding = TextOnlyBinding.inflate(LayoutInflater.from(context), parent, false)
            return TimeSlotViewHolder(binding)
        }

        override fun getItemCount() = slots.size
    }

    /**
     * Ordinals are the view type ids returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    enum class ViewType {
        SPINNER,
        HEADER,
        TIME_SLOT,
        ERROR,
    }

    sealed class TimeSelectorViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing is bound for the spinner, so its binding is not exposed.
         */
        class SpinnerViewHolder(private val binding: ItemSpinnerBinding) : TimeSelectorViewHolder(binding)
        class HeaderViewHolder(val binding: TextViewBinding) : TimeSelectorViewHolder(binding)
        class TimeSlotViewHolder(val binding: TextOnlyBinding) : TimeSelectorViewHolder(binding)
    }

    sealed class Item(val viewType: ViewType) {
        object SpinnerItem : Item(SPINNER)

        data class Header(
            val text: String,
        ) : Item(HEADER)

        data class TimeSlot(
            val dto: TimeSlotDTO,
        ) : Item(TIME_SLOT)
    }

    private var items: List<Item> = listOf()
    /**
     * Kept apart from items so the highlight survives setItems; each slot bind compares its dto
     * against this field with equals.
     */
    private var selectedTimeSlot: TimeSlotDTO? = null

    /**
     * When false, slot taps still reach the listener, but the callback is skipped.
     */
    var clickable = true

    private fun onTimeSlotItemClick(item: TimeSlot) {
        if (clickable) {
            onTimeSlotClicked(item.dto)
        }
    }

    // Time slots take a single column; every other item spans the whole row.
    fun getSpanSize(position: Int, spanCount: Int): Int {
        // With spanCount 4, each header or spinner returns 4 and fills a row, while each slot
        // returns 1, so four slots fit on a row.
        return if (items[position] is TimeSlot) 1 else spanCount
    }

    override fun onBindViewHolder(holder: TimeSelectorViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is SpinnerViewHolder -> {}

            is HeaderViewHolder -> {
                // The cast relies on getItemViewType having given this position a header holder; a
                // mismatch would throw ClassCastException.
                item as Header
                holder.binding.text.text = item.text
            }

            is TimeSlotViewHolder -> {
                item as TimeSlot

                holder.binding.label.text = item.dto.pillText
                // Both branches set the selected state and text colour, so a recycled pill never
                // keeps the highlight from an earlier row.
                if (item.dto == selectedTimeSlot) {
                    holder.binding.label.isSelected = true
                    holder.binding.label.setTextColor(
                        ContextCompat.getColor(context, ColorRes.highlight),
                    )
                } else {
                    holder.binding.label.isSelected = false
                    holder.binding.label.setTextColor(
                        ContextCompat.getColor(context, ColorRes.normal),
                    )
                }
                // The listener captures this item; whether it fires the callback is decided at tap
                // time by clickable.
                holder.binding.contentLayout.setOnClickListener { onTimeSlotItemClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSelectorViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any ordinal not matched below throws IllegalStateException through error().
        return when (viewType) {
            SPINNER.ordinal -> {
                val binding = ItemSpinnerBinding.inflate(inflater, parent, false)
                SpinnerViewHolder(binding)
            }

            HEADER.ordinal -> {
                val binding = TextViewBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            TIME_SLOT.ordinal -> {
                val binding = TextOnlyBinding.inflate(inflater, parent, false)
                TimeSlotViewHolder(binding)
            }

            else -> error("Invalid view type $viewType")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectedTimeSlot(dto: TimeSlotDTO?) {
        // Searches with the previous selection before the field is overwritten below. It is -1
        // when nothing was selected or that slot is no longer in the list.
        val oldIndex = items.indexOfFirst { item ->
            when (item) {
                is Header -> false
                SpinnerItem -> false
                is TimeSlot -> item.dto == selectedTimeSlot
            }
        }

        val newIndex = items.indexOfFirst { item ->
            when (item) {
                is Header -> false
                SpinnerItem -> false
                is TimeSlot -> item.dto == dto
            }
        }

        // Only the two affected rows are rebound; if old and new are the same slot, that row is
        // notified twice.
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex)
        }

        if (newIndex != -1) {
            notifyItemChanged(newIndex)
        }

        // Assigned after the notifications. RecyclerView rebinds changed rows on a later layout
        // pass, by which time this field holds the new slot.
        selectedTimeSlot = dto
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType.ordinal
}
