/*
 * Shows a list of pharmacy service rows, or a row with a message and contact details, in a
 * RecyclerView. Callers pass ListItem rows to submitItems, and each row's ViewType ordinal becomes
 * its view type. onCreateViewHolder uses that number to choose which binding to inflate, and
 * onBindViewHolder fills that binding from the same row. Tapping a service card sends that card's
 * DTO to the listener. In the empty-state row, a phone number, when present, is a link that opens
 * the dialer.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.CardItemBinding10 as CardItemBinding
import bindings.CardTextBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import com.meldenia.prescriptions.ui.util.tealBodyLink
import org.openapitools.client.models.PharmacyServices

/**
 * Adapter for the services list shown to a user
 */
class ServiceTypeSelectorAdapter(
    private val context: Context,
    private val listener: ServiceSelectionListener
) : RecyclerView.Adapter<ServiceTypeSelectorAdapter.ViewHolder>() {

    /**
     * A callback invoked when a user selects a service
     */
    fun interface ServiceSelectionListener {
        /**
         * Invoked when a service is selected
         */
        fun onServiceSelected(dto: PharmacyServiceTypeDTO)
    }

    /**
     * Starts empty, so the list shows no rows until submitItems is called.
     */
    private var items = emptyList<ListItem>()

    /**
     * The sealed holder types match the ListItem types one to one, which lets onBindViewHolder
     * cast safely.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class ServiceViewHolder(val binding: CardItemBinding) : ViewHolder(binding)
        class EmptyStateViewHolder(val binding: CardTextBinding) : ViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The view type is the ordinal from getItemViewType, so SERVICE gives 0 and EMPTY_STATE
        // gives 1. Any other value throws IllegalStateException.
        return when (viewType) {
            ViewType.SERVICE.ordinal -> run {
                val binding = CardItemBinding.inflate(inflater, parent, false)
                ViewHolder.ServiceViewHolder(binding)
            }
            ViewType.EMPTY_STATE.ordinal -> run {
                val binding = CardTextBinding.inflate(inflater, parent, false)
                ViewHolder.EmptyStateViewHolder(binding)
            }
            else -> error("invalid view type")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<ListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both this method and onCreateViewHolder use ordinal, so reordering the enum still keeps them
     * in step.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is ListItem.Service -> run {
                // The cast holds because this holder was created for the view type of this same
                // item. A type mismatch would throw ClassCastException.
                holder as ViewHolder.ServiceViewHolder
                holder.binding.titleText.setText(item.dto.title)
                holder.binding.subtitleText.setText(item.dto.description)
                holder.binding.iconImage.setImageResource(iconResource(item.dto.icon))
                // The listener is set again on each bind, so a recycled card reports its current
                // item, not its old one.
                holder.binding.cardView.setOnClickListener { listener.onServiceSelected(item.dto) }
            }
            is ListItem.EmptyState -> run {
                holder as ViewHolder.EmptyStateViewHolder
                // Without a link movement method, the clickable phone span would not receive taps.
                holder.binding.text.movementMethod = LinkMovementMethod()
                holder.binding.text.text = buildSpannedString {
                    append(context.getString(R.string.services_empty_state)).append('\n')
                    append(item.name).append('\n')
                    // Phone number rendered as a link that opens the dialer
                    item.phone?.let { phone ->
                        tealBodyLink(context, { context.dial(phone) }) {
                            append(phone)
                        }
                    }
                }
            }
        }
    }

    private fun Context.dial(phone: String?) {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            // Builds a tel: URI such as tel:0123. ACTION_DIAL opens the dialer with the number
            // filled in but does not place the call.
            data = Uri.parse("tel:$phone")
        })
    }

    /**
     * This when is exhaustive over the enum, so a new Icon constant fails to compile until it is
     * mapped here.
     */
    private fun iconResource(icon: PharmacyServices.Icon): Int = when (icon) {
        PharmacyServices.Icon.JAB -> R.drawable.syringe
        PharmacyServices.Icon.SCALE -> R.drawable.scale
        PharmacyServices.Icon.TRAVEL -> R.drawable.passport
        PharmacyServices.Icon.CLIPBOARD -> R.drawable.clipboard
    }

    /**
     * Used as an enum for defining types of views
     */
    enum class ViewType {
        SERVICE,
        EMPTY_STATE,
    }

    /**
     * Represents a row within the service list
     */
    sealed class ListItem(val type: ViewType) {
        data class Service(val dto: PharmacyServiceTypeDTO) : ListItem(ViewType.SERVICE)
        /**
         * When phone is null, the row shows only the message and the name.
         */
        data class EmptyState(val name: String, val phone: String?) :
            ListItem(ViewType.EMPTY_STATE)
    }
}
