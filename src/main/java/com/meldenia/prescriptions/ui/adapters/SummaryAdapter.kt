/*
 * Shows a summary screen as one list, with one row type for each kind of summary item: categories,
 * medications, delivery method and address, collection pharmacy, exemption, payment, notes and
 * alerts. setItems stores the list. getItemViewType turns each item's itemType into its ordinal.
 * onCreateViewHolder maps that ordinal to a layout binding wrapped in a typed SummaryViewHolder
 * subclass. onBindViewHolder then casts the holder back to the subclass that matches the item and
 * fills its views. Each item's itemType has to agree with its subtype, or the cast throws. The
 * nested medication adapter is created once and shared across binds, and the notes field gets a
 * watcher that caps its length.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewbinding.ViewBinding
import databinding.AddPaymentBinding
import app.binding.CardContainerBinding
import app.binding.CardListBinding
import app.binding.IncludedCardBinding as CollectionBinding
import app.binding.FrameCardBinding
import app.binding.FrameCardBinding2 as PaymentCardBinding
import app.binding.FrameIncludeBinding
import app.binding.ImageTextItemBinding
import app.binding.InputFieldBinding
import app.binding.IncludedCardBinding
import app.binding.IncludedCardBinding as IntercomBinding
import app.binding.LabelValueBinding
import app.binding.OpeningRowPlaceholderBinding
import app.binding.PharmacyItemBinding
import app.binding.SummaryRowBinding
import app.binding.TwoLabelBinding
import databinding.ExemptionBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.api.sortMedications
import com.meldenia.prescriptions.model.medicationrequest.summary.BaseSummaryItem
import com.meldenia.prescriptions.model.pharmacy.OpeningTimes
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.dpToPx
import com.meldenia.prescriptions.utils.visibilityOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Shows a list of [BaseSummaryItem]s, one view type per item type.
 */
class SummaryAdapter(
    private val recyclerView: RecyclerView,
    private val context: Context,
    private val nestedFlag: Boolean,
    private val distanceHidden: Boolean,
    private val onOffBoardingLearnMoreClicked: View.OnClickListener,
) : RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>() {

    // Adapter of the nested medication list, created on first bind only
    private var nestedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Starts empty, so the list shows nothing until setItems is called; it is only ever replaced
     * as a whole, never changed in place.
     */
    private var items: List<BaseSummaryItem> = emptyList()

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        // Indexes the same list that getItemViewType read, so the holder passed in was built for
        // this item's itemType ordinal.
        val item = items[position]
        when (item) {
            is BaseSummaryItem.CategoryTitleItem -> {
                (holder as SummaryViewHolder.CategoryViewHolder).binding.subtitleText.text = item.title
                // The title view doubles as a tap target: it is shown only when the item has a
                // listener, and set to GONE otherwise so a recycled row does not keep an old one
                // visible.
                if (null != item.clickListener) {
                    holder.binding.titleText.setOnClickListener(item.clickListener)
                    holder.binding.titleText.visibility = View.VISIBLE
                } else {
                    holder.binding.titleText.visibility = View.GONE
                }
            }
            is BaseSummaryItem.MedicationContainer -> {
                holder as SummaryViewHolder.MedicationViewHolder

                // Both medication container kinds share this one field, so whichever of them is
                // bound first decides the nested adapter, and its data is not replaced by later
                // binds.
                if (null == nestedAdapter) {
                    nestedAdapter = MedicationAdapter(context, item.medication.sortMedications(), item.doesHaveExemption, nestedFlag)
                }

                val recyclerView = holder.binding.recyclerView
                // The inner list lays out every row itself and leaves scrolling to the outer list;
                // this local recyclerView shadows the constructor field for the rest of this
                // branch.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = nestedAdapter
            }
            is BaseSummaryItem.MedicationNameContainer -> {
                holder as SummaryViewHolder.MedicationViewHolder

                if (null == nestedAdapter) {
                    nestedAdapter = SimpleTextAdapter(context, item.names.toList())
                }

                val recyclerView = holder.binding.recyclerView
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = nestedAdapter
            }
            is BaseSummaryItem.DeliveryMethodItem -> {
                when (item) {
                    is BaseSummaryItem.DeliveryMethodItem.HomeDelivery -> {
                        holder as SummaryViewHolder.HomeDeliveryViewHolder
                        // View.setForeground is only available from API 23, so older devices keep
                        // whatever foreground the layout defines.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            holder.binding.includedBinding.root.foreground = null
                        }
                    }
                    is BaseSummaryItem.DeliveryMethodItem.PharmacyDelivery -> {
                        holder as SummaryViewHolder.PharmacyDeliveryViewHolder
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            holder.binding.content.root.foreground = null
                        }
                        holder.binding.content.labelText.text = context.getString(R.string.summary_pharmacy_delivery, item.name)
                    }
                    is BaseSummaryItem.DeliveryMethodItem.Collection -> {
                        holder as SummaryViewHolder.CollectionViewHolder
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            holder.binding.content.root.foreground = null
                        }
                        holder.binding.content.titleText.text = item.name
                    }
                }
            }
            is BaseSummaryItem.DeliveryAddress -> {
                holder as SummaryViewHolder.DeliveryAddressViewHolder
                holder.binding.apply {
                    contentBinding.nameView.also {
                        // The name row is hidden when the address or its name is null, so only the
                        // formatted address shows.
                        it.visibility = visibilityOf(item.address?.name != null)
                        it.text = item.address?.name
                    }
                    contentBinding.addressView.also {
                        it.text = item.address?.formatAddress(true)
                    }
                }
            }
            is BaseSummaryItem.CollectionDetailsItem -> {
                holder as SummaryViewHolder.CollectionDetailsViewHolder
                val pharmacy = item.pharmacy.pharmacy
                // The distance text is always filled in, but the constructor flag decides whether
                // it is visible.
                holder.binding.itemPharmacyDistance.text =
                    context.getString(R.string.summary_collection_distance, item.pharmacy.distance)
                holder.binding.itemPharmacyDistance.visibility = if (!distanceHidden) View.VISIBLE else View.GONE

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.cardView.foreground = null
                }

                // The pharmacy card here is display only, so its root neither takes focus nor
                // reacts to taps.
                holder.binding.root.isFocusable = false
                holder.binding.root.isClickable = false
                holder.binding.nameView.text = pharmacy.name
                // With a phone number, both the single-line address and the number go into one
                // format string; without one, only the address is shown.
                if (pharmacy.phone != null) {
                    holder.binding.addressView.text = context.getString(
                        R.string.collection_address_phone, pharmacy.address.toSingleLine(), pharmacy.phone
                    )
                } else {
                    holder.binding.addressView.text = pharmacy.address.toSingleLine()
                }

                holder.binding.collectionNote.visibility = View.GONE

                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val container = holder.binding.itemPharmacyOpeningRowContainer
                // The holder may be recycled from another pharmacy, so old rows are cleared before
                // new ones are added; without this they would pile up on each bind.
                container.removeAllViews()

                // With no opening hours, a single placeholder row takes their place, and the let
                // block below is skipped.
                if (pharmacy.openingHours == null) {
                    val itemBinding = OpeningRowPlaceholderBinding.inflate(inflater, container, false)

                    container.addView(itemBinding.root)
                }

                pharmacy.openingHours?.let { openingHours ->
                    // Order starting from today
                    val currentDayIndex = LocalDateTime.now().dayOfWeek.value - 1
                    // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so currentDayIndex is 0
                    // to 6 and picks the entry that comes first in the rotated list.
                    val todayIndex = if (currentDayIndex == -1) 7 else currentDayIndex

                    val orderedOpeningHours = mutableListOf<OpeningTimes>()

                    // Rotates the list so it starts at todayIndex and wraps around. For example,
                    // on a Wednesday (index 2) with seven entries, the order becomes 2, 3, 4, 5,
                    // 6, 0, 1.
                    for (i in todayIndex until openingHours.size) {
                        orderedOpeningHours.add(openingHours[i])
                    }
                    for (i in 0 until todayIndex) {
                        orderedOpeningHours.add(openingHours[i])
                    }

                    for (line in orderedOpeningHours) {
                        val itemBinding = LabelValueBinding.inflate(inflater, container, false)
                        // The day name goes into valueText and the hours into labelText of each
                        // label/value row.
                        itemBinding.valueText.text = line.dayOfTheWeek.displayString()
                        itemBinding.labelText.text = line.toDisplayString(context)

                        container.addView(itemBinding.root)
                    }
                }

                // Each tap flips the hours container between shown and hidden, and swaps in the
                // matching animated arrow drawable.
                holder.binding.openingToggle.setOnClickListener {
                    if (container.visibility == View.VISIBLE) {
                        container.visibility = View.GONE
                        val compoundDrawable = AnimatedVectorDrawableCompat.create(
                            context, R.drawable.icon_expand
                        )
                        holder.binding.openingToggle.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, compoundDrawable, null
                        )
                        // create can return null if the drawable cannot be loaded, so the start
                        // call is null-safe.
                        compoundDrawable?.start()
                    } else {
                        container.visibility = View.VISIBLE
                        val compoundDrawable = AnimatedVectorDrawableCompat.create(
                            context, R.drawable.icon_collapse
                        )
                        holder.binding.openingToggle.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, compoundDrawable, null
                        )
                        compoundDrawable?.start()
                    }
                    // This recyclerView is the constructor field, not the nested list, so the
                    // whole summary list animates the change in height.
                    TransitionManager.beginDelayedTransition(recyclerView, AutoTransition())
                }
            }
            is BaseSummaryItem.ExemptionItem -> {
                (holder as SummaryViewHolder.ExemptionViewHolder).binding.titleView.text = context.getString(item.exemption.title)
            }
            is BaseSummaryItem.PaymentItem -> {
                holder as SummaryViewHolder.PaymentViewHolder
                // A card type may have no image; the icon is then made INVISIBLE rather than GONE,
                // so it still takes up its space and the text stays aligned.
                val cardDrawableId = item.paymentCard.cardType.imageResource
                if (null != cardDrawableId) {
                    val iconView = holder.binding.iconView as AppCompatImageView
                    iconView.visibility = View.VISIBLE

                    iconView.setImageResource(cardDrawableId)
                } else {
                    (holder.binding.iconView as AppCompatImageView).visibility = View.INVISIBLE
                }
                // Only the last four digits are passed to the format string, so the full card
                // number never reaches this row.
                holder.binding.subtitleView.text = context.getString(R.string.summary_card, item.paymentCard.lastFourDigits)

                // TODO: handle properly i18n for month/year order here?
                holder.binding.titleView.text = item.paymentCard.expiry.format(DateTimeFormatter.ofPattern("MM/yyyy"))
            }
            is BaseSummaryItem.GooglePayItem -> {
                holder as SummaryViewHolder.GooglePayViewHolder
                // This currently does nothing other than just be visible
                holder.binding.root.visibility = View.VISIBLE
            }
            is BaseSummaryItem.AddPaymentItem -> {
                holder as SummaryViewHolder.AddPaymentViewHolder
                // The click listener comes from the item itself, so the caller decides what adding
                // a payment does.
                holder.binding.addPaymentView.setOnClickListener(item.clickListener)
            }
            is BaseSummaryItem.NotesItem -> {
                holder as SummaryViewHolder.NotesViewHolder
                holder.binding.inputLayout.editText.also {
                    // Caps the notes at NOTES_LIMIT characters; the editText from the layout is
                    // nullable, so the watcher is only attached when it exists.
                    it?.addTextChangedListener(CharacterLimitWatcher(it))
                }
                // The item keeps a reference to the live field, so code holding the item can read
                // the typed notes later.
                item.editText = holder.binding.inputLayout.editText
            }
            is BaseSummaryItem.PatientNameItem -> {
                holder as SummaryViewHolder.PatientNameViewHolder
                holder.binding.valueView.text = item.name
                // The label is shown only for collection-only items.
                holder.binding.labelView.visibility = visibilityOf(item.collectionOnly)
            }
            is BaseSummaryItem.IntercomItem -> {
                holder as SummaryViewHolder.IntercomViewHolder
                holder.binding.content.titleView.text = item.title

               // Both the title and the action handler come from the item.
               holder.binding.content.actionView.setOnClickListener(item.clickListener)
            }
            is BaseSummaryItem.OffBoardingAlertItem -> {
                holder as SummaryViewHolder.OffboardingAlertViewHolder
                // Fresh params replace the ones from inflation: full width, wrapped height, and
                // horizontal margins only.
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )

                // PARAM_MARGIN is in dp and is turned into pixels for the current screen density
                // before it is used as a margin.
                val paramMargin = dpToPx(PARAM_MARGIN)
                layoutParams.setMargins(paramMargin, 0, paramMargin, 0)
                holder.binding.root.layoutParams = layoutParams

                val date = DateFormatter.formatDate(item.date)

                // The formatted date is put into the notice subtitle string.
                val message = context.getString(
                    R.string.offboarding_notice_subtitle,
                    date,
                )
                holder.binding.subtitle.text = message
                holder.binding.notificationAlertTitle.visibility = View.GONE
                holder.binding.learnMore.visibility = View.VISIBLE
                // The learn-more action is shown and calls the listener given to the adapter,
                // while the alert title is hidden.
                holder.binding.learnMore.setOnClickListener(onOffBoardingLearnMoreClicked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        // Each branch below inflates without attaching to the parent, because RecyclerView
        // attaches item views itself.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Each branch matches an ItemTypes ordinal from getItemViewType and pairs it with the
        // layout and holder subclass that onBindViewHolder casts to.
        return if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_CATEGORY.ordinal) {
            val binding = TwoLabelBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.CategoryViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_PATIENT_NAME.ordinal) {
            val binding = SummaryRowBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.PatientNameViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_MEDICATION.ordinal) {
            val binding = CardListBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.MedicationViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_DELIVERY_METHOD_HOME_DELIVERY.ordinal) {
            val binding = FrameCardBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.HomeDeliveryViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_DELIVERY_METHOD_PHARMACY_DELIVERY.ordinal) {
            val binding = IncludedCardBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.PharmacyDeliveryViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_DELIVERY_METHOD_COLLECTION.ordinal) {
            val binding = CollectionBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.CollectionViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_DELIVERY_ADDRESS.ordinal) {
            val binding = CardContainerBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.DeliveryAddressViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_COLLECTION_DETAILS.ordinal) {
            val binding = PharmacyItemBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.CollectionDetailsViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_EXEMPTION.ordinal) {
            val binding = ExemptionBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.ExemptionViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_PAYMENT.ordinal) {
            val binding = PaymentCardBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.PaymentViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_GOOGLE_PAY.ordinal) {
            val binding = FrameIncludeBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.GooglePayViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_ADD_PAYMENT.ordinal) {
            val binding = AddPaymentBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.AddPaymentViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_NOTES.ordinal) {
            val binding = InputFieldBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.NotesViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_INTERCOM.ordinal) {
            val binding = IntercomBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.IntercomViewHolder(binding)
        } else if (viewType == BaseSummaryItem.ItemTypes.ITEM_TYPE_OFFBOARDING_ALERT.ordinal) {
            val binding = ImageTextItemBinding.inflate(layoutInflater, parent, false)

            SummaryViewHolder.OffboardingAlertViewHolder(binding)
        } else {
            // Any ordinal not listed above ends here, so a new ItemTypes value needs its own
            // branch before it can be shown.
            throw RuntimeException("Unknown view type $viewType")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<BaseSummaryItem>) {
        // Replaces the whole list and redraws every row, since no diff is computed between the old
        // and new items.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Using the enum ordinal as the view type ties row types to the enum's declaration order;
        // reordering ItemTypes changes the numbers but keeps the two methods consistent.
        return items[position].itemType.ordinal
    }

    // Cuts the notes text down to NOTES_LIMIT characters
    private class CharacterLimitWatcher(private val editText: EditText) : TextWatcher {
        /**
         * Set while the watcher rewrites the text itself, so the change it causes is not handled
         * again.
         */
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (isUpdating) return

            // Only text longer than the limit is cut. For example, pasting 300 characters keeps
            // the first 256 and puts the cursor at position 256, the end of the kept text.
            if (s != null && s.length > NOTES_LIMIT) {
                val trimmedText = editText.text.subSequence(0, NOTES_LIMIT).toString()
                isUpdating = true
                // The watcher removes itself before setText and adds itself back afterwards, so
                // its own rewrite does not call it again; isUpdating guards the same path.
                editText.removeTextChangedListener(this)

                editText.setText(trimmedText)
                editText.setSelection(NOTES_LIMIT)
                editText.addTextChangedListener(this)
                isUpdating = false
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Each subclass keeps its typed binding so bind code can reach views directly, while the base
     * class passes the binding's root view to RecyclerView.
     */
    sealed class SummaryViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class CategoryViewHolder(val binding: TwoLabelBinding): SummaryViewHolder(binding)
        class MedicationViewHolder(val binding: CardListBinding): SummaryViewHolder(binding)
        class PatientNameViewHolder(val binding: SummaryRowBinding): SummaryViewHolder(binding)
        class HomeDeliveryViewHolder(val binding: FrameCardBinding): SummaryViewHolder(binding)
        class PharmacyDeliveryViewHolder(val binding: IncludedCardBinding): SummaryViewHolder(binding)
        class CollectionViewHolder(val binding: CollectionBinding): SummaryViewHolder(binding)
        class DeliveryAddressViewHolder(val binding: CardContainerBinding): SummaryViewHolder(binding)
        class CollectionDetailsViewHolder(val binding: PharmacyItemBinding): SummaryViewHolder(binding)
        class ExemptionViewHolder(val binding: ExemptionBinding): SummaryViewHolder(binding)
        class PaymentViewHolder(val binding: PaymentCardBinding): SummaryViewHolder(binding)
        class GooglePayViewHolder(val binding: FrameIncludeBinding): SummaryViewHolder(binding)
        class AddPaymentViewHolder(val binding: AddPaymentBinding): SummaryViewHolder(binding)
        class NotesViewHolder(val binding: InputFieldBinding): SummaryViewHolder(binding)
        class IntercomViewHolder(val binding: IntercomBinding): SummaryViewHolder(binding)
        class OffboardingAlertViewHolder(val binding: ImageTextItemBinding): SummaryViewHolder(binding)
    }

    companion object {
        /**
         * Offboarding alert side margin in dp, converted to pixels at bind time.
         */
        private const val PARAM_MARGIN = 16
        /**
         * Most characters the notes field may hold; CharacterLimitWatcher cuts any longer text
         * back to this.
         */
        private const val NOTES_LIMIT = 256
    }
}
