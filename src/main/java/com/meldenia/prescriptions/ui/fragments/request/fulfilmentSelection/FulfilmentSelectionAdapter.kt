/*
 * Shows the fulfilment choices and related alerts as one RecyclerView list, with one card per
 * CardUiItem. getItemViewType turns each item's variant into the ordinal of a private enum.
 * onCreateViewHolder turns that ordinal into a subtype of the sealed holder wrapping the matching
 * view binding, and onBindViewHolder fills it in. Binding only reads the list passed to the
 * constructor. The number of FulfilmentState items in it decides which optional views and which of
 * two buttons the delivery cards show. Taps on the cards go to the three OptionSelectionListener
 * callbacks.
 */
package com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.BannerMessageViewHolder
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.CollectionCardViewHolder
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.ControlledDrugAlertViewHolder
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.ExpiredPharmacyViewHolder
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.FridgeItemAlertViewHolder
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.HomeDeliveryCardViewHolder
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.HomeDeliveryNoCardViewHolder
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.FulfilmentSelectionAdapter.FulfilmentViewHolder.PharmacyDeliveryCardViewHolder
import com.meldenia.prescriptions.ui.util.textAppearance
import com.meldenia.prescriptions.ui.view_models.request.DeliveryCollectionOptionsViewModel.CardUiItem
import com.meldenia.prescriptions.utils.dpToPx
import com.meldenia.prescriptions.utils.visibilityOf

import app.binding.CardItemBinding
import app.binding.CardItemBinding2
import app.binding.CardItemBinding3
import databinding.ImageCardBinding
import app.binding.ImageTextItemBinding
import app.binding.TitleBinding

/**
 * The context is used both for string lookups and for the inflater. Item positions index straight
 * into items, so the list must not change without the adapter being notified.
 */
class FulfilmentSelectionAdapter(
    private val context: Context,
    private val listener: OptionSelectionListener,
    private val items: List<CardUiItem>
) : RecyclerView.Adapter<FulfilmentSelectionAdapter.FulfilmentViewHolder>() {

    /**
     * The when has no else branch, so it must cover every CardUiItem variant, and a new variant
     * needs a branch here and a matching one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            // Object variants are matched by equality and variants carrying data by type check.
            CardUiItem.FridgeWarningItem -> ViewTypeEnum.FRIDGE_ITEM_ALERT.ordinal
            CardUiItem.ControlledDrugsWarningItem -> ViewTypeEnum.CONTROLLED_DRUG_ALERT.ordinal
            is CardUiItem.MessageItem -> ViewTypeEnum.BANNER_MESSAGE.ordinal
            is CardUiItem.ExpiredPharmacyAlert -> ViewTypeEnum.EXPIRING_PHARMACY_DIALOG.ordinal
            is CardUiItem.FulfilmentState.CollectionCard -> ViewTypeEnum.COLLECTION_CARD.ordinal
            CardUiItem.FulfilmentState.PharmacyOnlyState -> ViewTypeEnum.PHARMACY_DELIVERY_CARD.ordinal
            CardUiItem.FulfilmentState.NoWarningsState -> ViewTypeEnum.HOME_DELIVERY_CARD.ordinal
            // WarningsState maps to the title-only layout, whose only bound behaviour is the tap
            // on its title.
            CardUiItem.FulfilmentState.WarningsState -> ViewTypeEnum.HOME_DELIVERY_NO_CARD.ordinal
        }
    }

    /**
     * Each branch casts item to the variant its holder was created for; the casts hold only while
     * getItemViewType and onCreateViewHolder stay paired.
     */
    override fun onBindViewHolder(holder: FulfilmentViewHolder, position: Int) {
        val item = items[position]
        // The count covers every FulfilmentState variant, meaning collection, pharmacy-only,
        // no-warnings and warnings items, and it is recomputed on every bind. For example,
        // [FridgeWarningItem, CollectionCard, NoWarningsState] gives 2, so the extra views are
        // visible and singleCard is true.
        val deliveryCardsCount = items.filterIsInstance<CardUiItem.FulfilmentState>().count()
        // Extra card details are shown only while fewer than three fulfilment options are listed
        val showAdditionalViews = visibilityOf(deliveryCardsCount < 3)
        // True only for exactly two fulfilment items. With 1 or 3 items it is false, so the
        // primary button shows instead of the secondary one.
        val singleCard = deliveryCardsCount == 2
        when (holder) {
            is FridgeItemAlertViewHolder -> {
                with(holder.binding) {
                    detail.text = context.getString(StringResourceIds.fridgeItemAlertDetail)
                    subtitle.text = context.getString(StringResourceIds.fridgeItemAlertSubtitle)
                }

                // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds for
                // inflated rows. Reassigning the params asks for a new layout with zero left, top
                // and right margins and a 16dp bottom margin.
                with(holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                    setMargins(0, 0, 0, dpToPx(16))
                    holder.binding.root.layoutParams = this
                }
            }

            is ControlledDrugAlertViewHolder -> {
                with(holder.binding) {
                    detail.text = context.getString(StringResourceIds.controlledDrugAlertDetail)
                    subtitle.text = context.getString(StringResourceIds.controlledDrugAlertSubtitle)
                }

                with(holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                    setMargins(0, 0, 0, dpToPx(16))
                    holder.binding.root.layoutParams = this
                }
            }

            is BannerMessageViewHolder -> {
                with(holder.binding) {
                    // NoMessagesItem shows a fixed string, while Other shows the text carried by
                    // its message.
                    when (val messageItem = item as CardUiItem.MessageItem) {
                        is CardUiItem.MessageItem.NoMessagesItem -> {
                            titleText.text = context.getString(StringResourceIds.noBannerMessage)
                        }

                        is CardUiItem.MessageItem.Other -> {
                            titleText.text = (item as CardUiItem.MessageItem.Other).message.text
                        }
                    }
                }
            }

            is ExpiredPharmacyViewHolder -> {
                with(holder.binding) {
                    item as CardUiItem.ExpiredPharmacyAlert
                    // The builder is copied into an immutable SpannedString before it is handed to
                    // the view.
                    detail.text = SpannedString(SpannableStringBuilder().apply {
                        append(context.getString(StringResourceIds.expiredPharmacyDetail))
                    })
                    subtitle.text = SpannedString(SpannableStringBuilder().apply {
                        append(context.getString(StringResourceIds.expiredPharmacySubtitleStart))
                        // The pharmacy name, with a leading space, is appended inside the
                        // textAppearance block using AppConstants.pharmacyNameTextAppearance,
                        // between the start and end subtitle strings.
                        textAppearance(context, AppConstants.pharmacyNameTextAppearance) {
                            append(" ${(item as CardUiItem.ExpiredPharmacyAlert).name}")
                        }
                        // No space is added before the end string.
                        append(context.getString(StringResourceIds.expiredPharmacySubtitleEnd))
                    })
                }

                with(holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                    setMargins(0, 0, 0, dpToPx(16))
                    holder.binding.root.layoutParams = this
                }
            }

            is CollectionCardViewHolder -> {
                with(holder.binding) {
                    val fulfilmentState = item as CardUiItem.FulfilmentState.CollectionCard
                    // The listener is set on every bind, replacing whatever a recycled holder
                    // carried before.
                    actionButton.setOnClickListener { listener.onCollectionOptionSelected() }
                    // The button label comes from the resource id held by the item, not from a
                    // fixed string.
                    actionButton.text = context.getString(fulfilmentState.buttonTextRes)
                    priceText.visibility = showAdditionalViews
                    overlayImage.visibility = showAdditionalViews
                }
            }

            is PharmacyDeliveryCardViewHolder -> {
                with(holder.binding) {
                    item as CardUiItem.FulfilmentState.PharmacyOnlyState
                    primaryButton.setOnClickListener { listener.onPharmacyOptionSelected() }
                    secondaryButton.setOnClickListener { listener.onPharmacyOptionSelected() }
                    // Subtitle and icon follow the fewer-than-three rule computed above.
                    subtitleView.visibility = showAdditionalViews
                    statusIcon.visibility = showAdditionalViews

                    // Exactly one of the two buttons is visible at a time, and both call the same
                    // callback, so the choice only affects which button appears.
                    primaryButton.visibility = visibilityOf((!singleCard))
                    secondaryButton.visibility = visibilityOf(singleCard)
                }
            }

            is HomeDeliveryCardViewHolder -> {
                with(holder.binding) {
                    // The cast has no effect on what is bound, because nothing from the item is
                    // read.
                    item as CardUiItem.FulfilmentState.NoWarningsState
                    buttonPrimary.setOnClickListener { listener.onHomeDeliveryOptionSelected() }
                    buttonSecondary.setOnClickListener { listener.onHomeDeliveryOptionSelected() }
                    subtitleText.visibility = showAdditionalViews
                    statusIcon.visibility = showAdditionalViews
                    // This uses the same primary-or-secondary rule as the pharmacy card, keyed on
                    // exactly two fulfilment items.
                    buttonPrimary.visibility = visibilityOf((!singleCard))
                    buttonSecondary.visibility = visibilityOf(singleCard)
                }
            }

            is HomeDeliveryNoCardViewHolder -> {
                // Only the title view is made tappable in this layout.
                holder.binding.titleView.setOnClickListener { listener.onHomeDeliveryOptionSelected() }
            }
        }
    }

    /**
     * Views are inflated with the adapter's own context and attached to parent only for layout
     * params (attachToRoot is false, as RecyclerView requires).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FulfilmentViewHolder {
        val inflater = LayoutInflater.from(context)
        return when {
            // The when compares ordinals one by one because enum ordinals are not constants that a
            // when subject could match directly.
            viewType == ViewTypeEnum.FRIDGE_ITEM_ALERT.ordinal -> {
                FridgeItemAlertViewHolder(
                    ImageTextItemBinding.inflate(inflater, parent, false)
                )
            }

            viewType == ViewTypeEnum.CONTROLLED_DRUG_ALERT.ordinal -> {
                ControlledDrugAlertViewHolder(
                    ImageTextItemBinding.inflate(inflater, parent, false)
                )
            }

            viewType == ViewTypeEnum.BANNER_MESSAGE.ordinal -> {
                BannerMessageViewHolder(
                    ImageCardBinding.inflate(inflater, parent, false)
                )
            }

            viewType == ViewTypeEnum.EXPIRING_PHARMACY_DIALOG.ordinal -> {
                ExpiredPharmacyViewHolder(
                    ImageTextItemBinding.inflate(inflater, parent, false)
                )
            }

            viewType == ViewTypeEnum.COLLECTION_CARD.ordinal -> {
                CollectionCardViewHolder(
                    CardItemBinding.inflate(inflater, parent, false)
                )
            }

            viewType == ViewTypeEnum.PHARMACY_DELIVERY_CARD.ordinal -> {
                PharmacyDeliveryCardViewHolder(
                    CardItemBinding3.inflate(inflater, parent, false)
                )
            }

            viewType == ViewTypeEnum.HOME_DELIVERY_CARD.ordinal -> {
                HomeDeliveryCardViewHolder(
                    CardItemBinding2.inflate(inflater, parent, false)
                )
            }

            viewType == ViewTypeEnum.HOME_DELIVERY_NO_CARD.ordinal -> {
                HomeDeliveryNoCardViewHolder(
                    TitleBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                // This is reached only if a view type is passed in that getItemViewType never
                // produces; error throws IllegalStateException.
                error("unexpected view type $viewType")
            }
        }
    }

    /**
     * The count is the full item list, alerts and banner included, not just the fulfilment cards.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Implemented by the adapter's owner. The home-delivery callback is shared by the card layout
     * and the title-only layout.
     */
    interface OptionSelectionListener {
        fun onPharmacyOptionSelected()
        fun onCollectionOptionSelected()
        fun onHomeDeliveryOptionSelected()
    }

    /**
     * The base class passes binding.root to ViewHolder, and each subtype keeps its typed binding,
     * so the when over holder in onBindViewHolder can reach layout-specific views.
     */
    sealed class FulfilmentViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class BannerMessageViewHolder(val binding: ImageCardBinding) : FulfilmentViewHolder(binding)
        class ExpiredPharmacyViewHolder(val binding: ImageTextItemBinding) : FulfilmentViewHolder(binding)
        /**
         * The fridge, controlled-drug and expired-pharmacy holders share one layout but are
         * separate types, so onBindViewHolder can tell them apart.
         */
        class FridgeItemAlertViewHolder(val binding: ImageTextItemBinding) : FulfilmentViewHolder(binding)
        class ControlledDrugAlertViewHolder(val binding: ImageTextItemBinding) : FulfilmentViewHolder(binding)
        class CollectionCardViewHolder(val binding: CardItemBinding) : FulfilmentViewHolder(binding)
        class PharmacyDeliveryCardViewHolder(val binding: CardItemBinding3) : FulfilmentViewHolder(binding)
        class HomeDeliveryCardViewHolder(val binding: CardItemBinding2) : FulfilmentViewHolder(binding)
        class HomeDeliveryNoCardViewHolder(val binding: TitleBinding) : FulfilmentViewHolder(binding)
    }

    /**
     * The ordinals act as view type ids. The order of the entries only changes the integers,
     * because both mapping methods use this same enum.
     */
    private enum class ViewTypeEnum {
        BANNER_MESSAGE,
        EXPIRING_PHARMACY_DIALOG,
        COLLECTION_CARD,
        PHARMACY_DELIVERY_CARD,
        HOME_DELIVERY_CARD,
        HOME_DELIVERY_NO_CARD,
        FRIDGE_ITEM_ALERT,
        CONTROLLED_DRUG_ALERT
    }
}
