/*
 * Feeds a RecyclerView with a mixed list of payment cards and a Google Pay entry. Each row's
 * layout is chosen from its item's ViewType ordinal, and taps are forwarded to a
 * CardClickListener. Card rows show the last four digits, the expiry as MM/yyyy (with an expired
 * label when that date is before today), an optional brand logo, and a divider on every row but
 * the last. Expired and read-only cards are not tappable. Read-only rows instead offer a remove
 * button whose confirmation calls back with that card, and selectEnabled toggles their select
 * icon.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.utils.DurationFormatter
import app.binding.CardImageBinding
import databinding.ItemCardSelectBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import payment.PaymentCard

class CardPickerAdapter(
    private val context: Context,
    private val items: List<PaymentItem>,
    private val onCardClickListener: CardClickListener,
    private val isReadOnly: Boolean = false
) : RecyclerView.Adapter<CardPickerAdapter.PickerViewHolder>() {
    /**
     * Only read in read-only rows, where it shows or hides selectIcon. It changes through
     * setSelectionEnabled.
     */
    private var selectEnabled = false
    private fun bindCardView(binding: ItemCardSelectBinding, card: PaymentCard, position: Int) {
        binding.cardNumberText.text =
            context.getString(StringResourceIds.cardNumberLabel, card.lastFourDigits)
        // isBefore is strict, so a card whose expiry equals today counts as not expired.
        val isExpired = card.expiry.isBefore(LocalDate.now())
        if (isExpired) binding.expiryText.text = context.getString(
            StringResourceIds.cardExpiredLabel,
            card.expiry.format(DateTimeFormatter.ofPattern("MM/yyyy"))
        )
        else binding.expiryText.text = card.expiry.format(DateTimeFormatter.ofPattern("MM/yyyy"))
        if (card.cardType.imageResource != null) {
            binding.itemCardLogo.visibility = View.VISIBLE
            binding.itemCardLogo.setImageResource(card.cardType.imageResource)
        } else {
            binding.itemCardLogo.visibility = View.INVISIBLE
        }
        if (!isReadOnly) {
            // With 3 items, positions 0 and 1 show the divider and position 2 hides it. Read-only
            // rows leave the divider alone.
            if (position < itemCount - 1) {
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
            }
        }
        if (isExpired || isReadOnly) {
            binding.root.isClickable = false
            // Removes the chevron pressed-state swap that tappable rows install.
            binding.root.setOnTouchListener(null)
            if (isReadOnly) {
                binding.chevron.visibility = View.GONE
                binding.selectIcon.visibility = if (selectEnabled) View.VISIBLE else View.GONE
                // The dialog acts on the position captured at bind time.
                binding.removeButton.setOnClickListener { showRemoveDialog(position) }
            }
        } else {
            binding.root.isClickable = true
            // Returning false lets the touch continue to the click listener. The chevron switches
            // to its pressed drawable on DOWN and is cleared with resource 0 on UP or CANCEL.
            binding.root.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> binding.chevron.setImageResource(DrawableIds.chevronPressed)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.chevron.setImageResource(
                        0
                    )
                }
                return@setOnTouchListener false
            }
            binding.root.setOnClickListener { if (!isExpired) onCardClickListener.onCardSelected(card) }
        }
    }

    private fun showRemoveDialog(position: Int) {
        val alert = com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
        alert.setTitle(
            context.getString(StringResourceIds.removeCardTitle)
        )
        alert.setPositiveButton(
            StringResourceIds.removeCardConfirm
        ) { _, _: Int -> removeCardAt(position) }
        alert.setNegativeButton(
            StringResourceIds.removeCardCancel
        ) { _, _: Int -> }
        val dialog = alert.show()
        DurationFormatter.applyDialogTypeface(context, dialog)
    }

    private fun removeCardAt(position: Int) {
        // Removal is reported through onCardSelected with the card at that position. Non-card
        // items are ignored.
        val item = items[position]
        if (item is PaymentItem.CardItem) {
            onCardClickListener.onCardSelected(item.paymentCard)
        }
    }

    private fun bindGooglePayView(holder: PickerViewHolder) {
        holder.binding.root.setOnClickListener {
            onCardClickListener.onGooglePayClicked()
        }
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        val item = items[position]
        if (item is PaymentItem.CardItem) {
            // The cast holds because a CardItem reports CARD, and onCreateViewHolder inflates
            // ItemCardSelectBinding for that type.
            bindCardView(holder.binding as ItemCardSelectBinding, item.paymentCard, position)
        } else if (item is PaymentItem.GooglePayItem) {
            bindGooglePayView(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Any view type other than CARD's ordinal gets the Google Pay image layout.
        return if (viewType == ViewType.CARD.ordinal) {
            val binding = ItemCardSelectBinding.inflate(inflater, parent, false)
            PickerViewHolder.CardViewHolder(binding)
        } else {
            val binding = CardImageBinding.inflate(inflater, parent, false)
            PickerViewHolder.GooglePayViewHolder(binding)
        }
    }

    // Rebinds all rows only when the selection state actually changes
    fun setSelectionEnabled(enabled: Boolean) {
        // The condition is true only when the value differs. For example, with selectEnabled
        // false, calling with true rebinds every row, and calling with false does nothing.
        if (selectEnabled == !enabled) {
            selectEnabled = enabled
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ViewType ordinal becomes the view type that onCreateViewHolder compares against
        // CARD.ordinal.
        return items[position].type.ordinal
    }

    interface CardClickListener {
        fun onGooglePayClicked()
        fun onCardSelected(card: PaymentCard)
    }

    enum class ViewType {
        CARD, GOOGLE_PAY
    }

    /**
     * Each item carries its ViewType, so getItemViewType needs no type checks.
     */
    sealed class PaymentItem(val type: ViewType) {
        class CardItem(val paymentCard: PaymentCard) : PaymentItem(ViewType.CARD)
        object GooglePayItem : PaymentItem(ViewType.GOOGLE_PAY)
    }

    /**
     * Each subclass overrides binding with its concrete type, so callers holding that subclass can
     * reach its layout-specific views.
     */
    sealed class PickerViewHolder(open val binding: androidx.viewbinding.ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        class CardViewHolder(override val binding: ItemCardSelectBinding) :
            PickerViewHolder(binding)

        class GooglePayViewHolder(override val binding: CardImageBinding) :
            PickerViewHolder(binding)
    }
}
