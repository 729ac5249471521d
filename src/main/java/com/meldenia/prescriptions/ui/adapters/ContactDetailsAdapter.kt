/*
 * Shows a contact's details as a mixed list: dismissible banners saying the phone number or email
 * changed, the user's name, email and phone rows with change links, and an NHS message ending in a
 * tappable link. Each DetailsItem carries a ViewType whose ordinal picks the layout in
 * onCreateViewHolder and the holder cast in onBindViewHolder, so an item's type and its holder
 * class must stay paired. Taps are forwarded to the constructor callbacks. hideChangeLinks, fixed
 * at construction, hides both change links. updateItems replaces the whole list at once.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextRowBinding
import app.binding.ItemDetailBinding2
import app.binding.TextViewBinding2
import app.binding.TripleLabelBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.util.DiffCallback
import com.meldenia.prescriptions.ui.util.h2Link
import androidx.viewbinding.ViewBinding

/**
 * The callbacks take no arguments; which row was tapped is implied by which callback fires.
 */
class ContactDetailsAdapter(
    private val context: Context,
    private val onDismissPhoneNumberNotification: () -> Unit,
    private val onDismissEmailNotification: () -> Unit,
    private val onPhoneNumberChangeClicked: () -> Unit,
    private val onEmailChangeClicked: () -> Unit,
    private val onNHSLinkClicked: () -> Unit,
    private val hideChangeLinks: Boolean
) : RecyclerView.Adapter<ContactDetailsAdapter.DetailsViewHolder>() {

    /**
     * Empty until updateItems runs, and replaced whole rather than edited.
     */
    private var items = emptyList<DetailsItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val inflater = LayoutInflater.from(context)
        // The ordinals here must match DetailsItem.type, and an unknown value throws
        // IllegalStateException; for example FIELD has ordinal 2, so both the email and the phone
        // rows get a TripleLabelBinding holder.
        return when (viewType) {
            ViewType.CHANGED_NOTIFICATION.ordinal -> {
                val binding = ItemDetailBinding2.inflate(inflater, parent, false)
                DetailsViewHolder.ChangedNotificationViewHolder(binding)
            }

            ViewType.FIELD.ordinal -> {
                val binding = TripleLabelBinding.inflate(inflater, parent, false)
                DetailsViewHolder.FieldViewHolder(binding)
            }

            ViewType.NAME.ordinal -> {
                val binding = TextViewBinding2.inflate(inflater, parent, false)
                DetailsViewHolder.NameViewHolder(binding)
            }

            ViewType.NHS_MESSAGE.ordinal -> {
                val binding = IconTextRowBinding.inflate(inflater, parent, false)
                DetailsViewHolder.NhsMessageViewHolder(binding)
            }

            else -> error("Invalid view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        val item = items[position]

        // The casts below throw ClassCastException if an item's ViewType and the holder created
        // for it ever disagree.
        when (item) {
            is DetailsItem.PhoneNumberChangedItem -> {
                holder as DetailsViewHolder.ChangedNotificationViewHolder
                holder.binding.secondText.text =
                    context.getString(StringResourceIds.phoneNumberChangedSecondText)
                holder.binding.firstText.text =
                    context.getString(StringResourceIds.phoneNumberChangedFirstText)
                // Listeners are reassigned on each bind, so a recycled banner row dismisses the
                // notification it now shows and not the one it showed before.
                holder.binding.secondImage.setOnClickListener { onDismissPhoneNumberNotification() }
            }

            is DetailsItem.EmailChangedItem -> {
                holder as DetailsViewHolder.ChangedNotificationViewHolder
                holder.binding.secondText.text =
                    context.getString(StringResourceIds.emailChangedSecondText)
                holder.binding.firstText.text =
                    context.getString(StringResourceIds.emailChangedFirstText)
                holder.binding.secondImage.setOnClickListener { onDismissEmailNotification() }
            }

            is DetailsItem.UserName -> {
                holder as DetailsViewHolder.NameViewHolder
                holder.binding.textView.text = item.name
            }

            is DetailsItem.EmailField -> {
                holder as DetailsViewHolder.FieldViewHolder
                // thirdText holds the label and secondText holds the value.
                holder.binding.thirdText.text = context.getString(StringResourceIds.emailLabel)
                holder.binding.secondText.text = item.email
                holder.binding.changeLink.setOnClickListener { onEmailChangeClicked() }
                // Visibility is set on every bind in both directions, so a recycled row never
                // keeps a stale state; when hideChangeLinks is true the listener is still
                // attached, but the link is hidden.
                holder.binding.changeLink.isVisible = !hideChangeLinks
            }

            is DetailsItem.PhoneNumberField -> {
                holder as DetailsViewHolder.FieldViewHolder
                holder.binding.thirdText.text = context.getString(StringResourceIds.phoneNumberLabel)
                holder.binding.secondText.text = item.number
                holder.binding.changeLink.setOnClickListener { onPhoneNumberChangeClicked() }
                holder.binding.changeLink.isVisible = !hideChangeLinks
            }

            is DetailsItem.NhsMessageItem -> {
                holder as DetailsViewHolder.NhsMessageViewHolder
                // The order matters: parts[0] stays plain text, while parts[1] and parts[2] go
                // inside the bold span below.
                val parts = listOf(
                    context.getString(StringResourceIds.nhsMessageFirstPart),
                    context.getString(StringResourceIds.nhsMessageSecondPart),
                    context.getString(StringResourceIds.nhsMessageLinkText)
                )
                holder.binding.subtitleText.text = context.getString(StringResourceIds.nhsMessageHeading)
                // LinkMovementMethod lets clickable spans in titleText respond to taps; without
                // it, any clickable span added by h2Link would render but not react.
                holder.binding.titleText.movementMethod = LinkMovementMethod.getInstance()
                // The bold span covers both the second part and the link
                holder.binding.titleText.text = buildSpannedString {
                    // appendLine adds a newline after each part, so the text reads as three lines:
                    // first part, second part, then the link.
                    appendLine(parts[0])
                    bold {
                        appendLine(parts[1])
                        h2Link(context, onNHSLinkClicked) { append(parts[2]) }
                    }
                }
            }
        }
    }

    /**
     * Returns the ordinal of the item's type; for example, a UserName gives NAME, which is ordinal
     * 1.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getItemCount() = items.size

    fun updateItems(items: List<DetailsItem>) {
        val diff = DiffCallback(this.items, items)
        // The list is stored before updates are dispatched so that any rebinds they trigger read
        // the new items.
        this.items = items
        diff.dispatchUpdates(this)
    }

    /**
     * Reordering entries changes the ordinals but stays consistent, because getItemViewType and
     * onCreateViewHolder both read them from this enum.
     */
    enum class ViewType {
        CHANGED_NOTIFICATION,
        NAME,
        FIELD,
        NHS_MESSAGE
    }

    /**
     * The data classes compare by value and the objects are singletons, so two lists built from
     * the same values hold equal items.
     */
    sealed class DetailsItem(val type: ViewType) {
        data class UserName(val name: String) : DetailsItem(ViewType.NAME)
        data class EmailField(val email: String) : DetailsItem(ViewType.FIELD)
        data class PhoneNumberField(val number: String) : DetailsItem(ViewType.FIELD)
        object EmailChangedItem : DetailsItem(ViewType.CHANGED_NOTIFICATION)
        object PhoneNumberChangedItem : DetailsItem(ViewType.CHANGED_NOTIFICATION)
        object NhsMessageItem : DetailsItem(ViewType.NHS_MESSAGE)
    }

    /**
     * Each subclass exposes its own binding type for onBindViewHolder, while the base passes
     * binding.root to RecyclerView.ViewHolder.
     */
    sealed class DetailsViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        class NameViewHolder(val binding: TextViewBinding2) : DetailsViewHolder(binding)
        class FieldViewHolder(val binding: TripleLabelBinding) : DetailsViewHolder(binding)
        class ChangedNotificationViewHolder(val binding: ItemDetailBinding2) :
            DetailsViewHolder(binding)

        class NhsMessageViewHolder(val binding: IconTextRowBinding) : DetailsViewHolder(
            binding
        )
    }
}
