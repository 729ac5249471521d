/*
 * Shows an order's details as one scrolling list of mixed rows, such as headers, medications,
 * totals, address, payment card, reminders and notices. updateItems replaces the rows and the
 * medication lookup list, then asks for a full redraw. getItemViewType turns each row's ViewType
 * into an Int, onCreateViewHolder builds the matching layout binding, and onBindViewHolder casts
 * that binding back by row class and fills it. Taps are passed to the constructor callbacks, or
 * open a bottom sheet through the fragment manager.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageTextBinding
import app.binding.DividerLabelBinding
import app.binding.FrameBinding
import app.binding.FrameTextBinding
import app.binding.ImageOnlyBinding
import app.binding.LabelPairBinding
import app.binding.LabeledImageBinding
import app.binding.LinearRowBinding
import app.binding.LinearTextBinding
import app.binding.NoticeBinding
import app.binding.OrderDetailApplePayBinding
import app.binding.OrderDetailExistingReminderBinding
import app.binding.TwoTextBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.model.orders.OrderLineItemState
import com.meldenia.prescriptions.utils.DateFormatter
import androidx.viewbinding.ViewBinding
import java.math.BigDecimal
import java.time.LocalDate
import payment.PaymentCard

/**
 * fragmentManager may be null, and then the scroll-up notice does nothing when tapped; the two
 * callbacks receive medication charge taps and create-reminder taps with the order id.
 */
class OrderDetailsSectionsListAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager?,
    private val onMultipleChargeItemClicked: () -> Unit,
    private val onCreateReminderClicked: (String) -> Unit
) : RecyclerView.Adapter<OrderDetailsSectionsListAdapter.BindingViewHolder>() {

    /**
     * Holds the rows to show; getItemCount, getItemViewType and onBindViewHolder all index into
     * it, and only updateItems replaces it.
     */
    private var items = listOf<SectionItem>()
    private var medications = listOf<Medication>() // only used to look up the multiplier of items whose chargeMultiplier is -1

    /**
     * Keeps the inflated binding so onBindViewHolder can cast it to the layout type chosen in
     * onCreateViewHolder.
     */
    class BindingViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getType(): ViewBinding = binding
    }

    /**
     * The ordinal of each constant is the Int view type given to RecyclerView, so the order of the
     * constants decides the numbers, but both sides read ordinal and stay in step.
     */
    enum class ViewType {
        SECTION_HEADER,
        MEDICATION,
        TOTAL,
        TOTAL_EXPLANATION,
        ADDRESS,
        PAYMENT_CARD,
        BASIC,
        MISSING_MEDICATIONS,
        GOOGLE_PAY,
        APPLE_PAY,
        CREATE_REMINDER,
        EXISTING_REMINDER,
        SCROLL_UP_INFO
    }

    /**
     * Each row class fixes its own ViewType, and that type picks both the layout and the bind
     * branch.
     */
    sealed class SectionItem(val type: ViewType) {
        data class SectionHeader(val title: Int) : SectionItem(ViewType.SECTION_HEADER)
        /**
         * A chargeMultiplier above 1 makes the row tappable; -1 means the multiplier is looked up
         * in medications by medicationID.
         */
        data class MedicationItem(val name: String, val status: OrderLineItemState?, val chargeMultiplier: Int, val medicationID: String) : SectionItem(ViewType.MEDICATION)
        data class Total(val total: BigDecimal, val isEstimate: Boolean) : SectionItem(ViewType.TOTAL)
        data class TotalExplanation(@StringRes val text: Int) : SectionItem(ViewType.TOTAL_EXPLANATION)
        data class Address(val title: String?, val address: String) : SectionItem(ViewType.ADDRESS)
        data class Payment(val paymentCard: PaymentCard) : SectionItem(ViewType.PAYMENT_CARD)
        data class Basic(val text: String) : SectionItem(ViewType.BASIC)
        object MissingMedicationsItem : SectionItem(ViewType.MISSING_MEDICATIONS)
        object GooglePayItem : SectionItem(ViewType.GOOGLE_PAY)
        object ApplePayItem : SectionItem(ViewType.APPLE_PAY)
        data class CreateReminderLink(val orderId: String) : SectionItem(ViewType.CREATE_REMINDER)
        data class ExistingReminder(val date: LocalDate) : SectionItem(ViewType.EXISTING_REMINDER)
        object ScrollUpInfoItem : SectionItem(ViewType.SCROLL_UP_INFO)
    }

    /**
     * Any Int that is not a ViewType ordinal throws, since no layout exists for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val type = when (viewType) {
            ViewType.SECTION_HEADER.ordinal -> DividerLabelBinding.inflate(inflater, parent, false)
            ViewType.MEDICATION.ordinal -> LinearRowBinding.inflate(inflater, parent, false)
            ViewType.TOTAL.ordinal -> TwoTextBinding.inflate(inflater, parent, false)
            ViewType.TOTAL_EXPLANATION.ordinal -> CardImageTextBinding.inflate(inflater, parent, false)
            ViewType.ADDRESS.ordinal -> LabelPairBinding.inflate(inflater, parent, false)
            ViewType.PAYMENT_CARD.ordinal -> LabeledImageBinding.inflate(inflater, parent, false)
            ViewType.BASIC.ordinal -> FrameTextBinding.inflate(inflater, parent, false)
            ViewType.MISSING_MEDICATIONS.ordinal -> FrameBinding.inflate(inflater, parent, false)
            ViewType.GOOGLE_PAY.ordinal -> ImageOnlyBinding.inflate(inflater, parent, false)
            ViewType.APPLE_PAY.ordinal -> OrderDetailApplePayBinding.inflate(inflater, parent, false)
            ViewType.CREATE_REMINDER.ordinal -> LinearTextBinding.inflate(inflater, parent, false)
            ViewType.EXISTING_REMINDER.ordinal -> OrderDetailExistingReminderBinding.inflate(inflater, parent, false)
            ViewType.SCROLL_UP_INFO.ordinal -> NoticeBinding.inflate(inflater, parent, false)
            else -> {
                throw IllegalStateException("invalid view type $viewType")
            }
        }

        return BindingViewHolder(type)
    }

    /**
     * The cast in each branch works only because onCreateViewHolder built the binding from the
     * same ViewType that this row's class carries.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.getType()
        if (item is SectionItem.SectionHeader) {
            val type = (binding as DividerLabelBinding)
            type.label.text = context.getString(item.title)
        } else if (item is SectionItem.MedicationItem) {
            val type = (binding as LinearRowBinding)
            type.valueText.text = item.name
            type.icon.visibility = View.GONE
            val actualStatus = item.status
            if (actualStatus == null) {
                type.titleText.text = null
            } else {
                // Sets the default status colour first, so that the ADDED case below can override
                // it.
                type.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.statusText))
                type.titleText.text = context.getString(actualStatus.labelId)
            }

            // Recycled rows may still hold a background or strike-through from an earlier row, so
            // the else case clears both.
            when (actualStatus) {
                OrderLineItemState.ADDED -> {
                    type.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.statusAddedText))
                    type.titleText.background = AppCompatResources.getDrawable(context, DrawableIds.statusAddedBackground)
                }
                OrderLineItemState.REMOVED -> {
                    type.titleText.background = AppCompatResources.getDrawable(context, DrawableIds.statusRemovedBackground)
                    type.valueText.paintFlags = type.valueText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                else -> {
                    type.titleText.background = null
                    type.valueText.paintFlags = type.valueText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            // Charge details can be opened only when the list holds at least one Payment row; with
            // chargeMultiplier 3 the row becomes tappable and shows its icon, while with 1 nothing
            // is changed here.
            if (hasPaymentItems()) {
                if (item.chargeMultiplier > 1) {
                    type.root.isEnabled = true
                    type.root.setOnClickListener {
                        onMultipleChargeClicked(
                            it
                        )
                    }
                    type.icon.visibility = View.VISIBLE
                } else if (item.chargeMultiplier == -1) {
                    // -1: the multiplier has to be looked up in the medication list
                    val medication = medications.firstOrNull { it.id == item.medicationID }
                    // Elvis binds tighter than the comparison, so a null multiplier counts as 0
                    // and the row stays plain; a multiplier that converts to 2 gives 2 > 1 and
                    // enables the row.
                    if (medication != null && medication.multiplier?.toInt() ?: 0 > 1) {
                        type.root.isEnabled = true
                        type.root.setOnClickListener {
                            onMedicationChargeClicked(
                                it
                            )
                        }
                        type.icon.visibility = View.VISIBLE
                    }
                }
            }

            // The last row has no next row, so its divider is not touched.
            if (items.size > position + 1) {
                val nextItem = items[position + 1]
                if (nextItem !is SectionItem.Total && nextItem !is SectionItem.MedicationItem) {
                    // hide the divider unless a total or another medication follows
                    type.divider.visibility = View.GONE
                }
            }
        } else if (item is SectionItem.ScrollUpInfoItem) {
            val type = (binding as NoticeBinding)
            // Tapping the notice opens the further-details bottom sheet through
            // showFurtherDetails.
            type.messageView.setOnClickListener(this::showFurtherDetails)
        } else if (item is SectionItem.Total) {
            val type = (binding as TwoTextBinding)
            if (item.isEstimate) {
                type.secondText.text = context.getString(StringResourceIds.estimatedTotal)
            } else {
                type.secondText.text = context.getString(StringResourceIds.total)
            }
            // The BigDecimal total is passed as the format argument of the price string.
            type.firstText.text = context.getString(StringResourceIds.priceFormat, item.total)
        } else if (item is SectionItem.TotalExplanation) {
            val type = (binding as CardImageTextBinding)
            // Clips the card's content to the outline of its root, so children do not draw past
            // the rounded shape.
            type.root.clipToOutline = true
            type.labelText.text = context.getString(item.text)
        } else if (item is SectionItem.Address) {
            val type = (binding as LabelPairBinding)

            // A null title hides the title view, and only the address is shown.
            if (item.title !== null) {
                type.titleText.text = item.title
            } else {
                type.titleText.visibility = View.GONE
            }

            type.valueText.text = item.address
        } else if (item is SectionItem.Payment) {
            val type = (binding as LabeledImageBinding)
            // When the card type has no image, the icon is made INVISIBLE rather than GONE, so it
            // still keeps its space.
            val imageResource = item.paymentCard.cardType.imageResource
            if (imageResource != null) {
                val iconView = type.iconView as AppCompatImageView
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(imageResource)
            } else {
                (type.iconView as AppCompatImageView).visibility = View.INVISIBLE
            }
            // The subtitle shows the last four digits through a format string, and the title shows
            // the formatted expiry.
            type.subtitleView.text = context.getString(StringResourceIds.cardNumberFormat, item.paymentCard.lastFourDigits)
            type.titleView.text = DateFormatter.formatExpiryDate(item.paymentCard.expiry)
        } else if (item is SectionItem.Basic) {
            val type = (binding as FrameTextBinding)
            type.textView.text = item.text
        } else if (item is SectionItem.CreateReminderLink) {
            val type = (binding as LinearTextBinding)
            type.label.text = context.getString(StringResourceIds.createReminder)
            // The listener keeps a reference to this row, so the tap passes on this row's orderId.
            type.root.setOnClickListener {
                onCreateReminderClicked(it, item)
            }
        } else if (item is SectionItem.ExistingReminder) {
            val type = (binding as OrderDetailExistingReminderBinding)
            // The date is formatted first and then put into the reminder string.
            val date = DateFormatter.formatDate(item.date)
            type.reminderText.text = context.getString(StringResourceIds.existingReminderFormat, date)
        }
    }

    /**
     * Replaces both lists and redraws every row, since no per-row diff is worked out; the lint
     * warning for the full refresh is suppressed. Medications must arrive here before rows with
     * chargeMultiplier -1 can find their multiplier.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<SectionItem>, medications: List<Medication>) {
        this.items = items
        this.medications = medications

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.items.count()
    }

    /**
     * Returns the ordinal that onCreateViewHolder maps back to a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    /**
     * Scans every row on each call, so each medication bind checks the whole list again.
     */
    private fun hasPaymentItems(): Boolean {
        // if at least one Payment item exists
        return items.filterIsInstance(SectionItem.Payment::class.java).isNotEmpty()
    }

    /**
     * The tapped view is ignored, and the callback takes no arguments.
     */
    private fun onMultipleChargeClicked(view: View) {
        onMultipleChargeItemClicked.invoke()
    }

    /**
     * Calls the same callback as onMultipleChargeClicked, for rows whose multiplier came from the
     * medication list.
     */
    private fun onMedicationChargeClicked(view: View) {
        onMultipleChargeItemClicked.invoke()
    }

    /**
     * Creates a new bottom sheet on every tap, and does nothing when fragmentManager is null.
     */
    private fun showFurtherDetails(view: View) {
        fragmentManager?.let { OrderDetailsBottomSheetFragment().showSheet(it) }
    }

    /**
     * The cast holds because the only caller passes the CreateReminderLink row that it was bound
     * with.
     */
    private fun onCreateReminderClicked(view: View, type: SectionItem) {
        onCreateReminderClicked.invoke((type as SectionItem.CreateReminderLink).orderId)
    }
}
