/*
 * Shows a list of bookable pharmacies, or a single no-results card when the list is empty, and
 * reports a tapped pharmacy through onPharmacySelected. setItems replaces the whole list with
 * enabled, idle rows. setSelectedPharmacy then marks one row as loading and disables the rest, and
 * clearLoading re-enables every row. Each of these rebuilds the list and redraws everything.
 * getItemViewType and onCreateViewHolder both key on ViewType ordinals, so the holder created for
 * a position always matches the kind of item there.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.adapters.ServicesPharmacySelectorAdapter.PharmacyItem.BookingPharmacy
import com.meldenia.prescriptions.ui.adapters.ServicesPharmacySelectorAdapter.PharmacyItem.NoResultsItem
import com.meldenia.prescriptions.ui.adapters.ServicesPharmacySelectorAdapter.PharmacyViewHolder.BookingPharmacyViewHolder
import com.meldenia.prescriptions.ui.adapters.ServicesPharmacySelectorAdapter.PharmacyViewHolder.NoResultsViewHolder
import com.meldenia.prescriptions.ui.adapters.ServicesPharmacySelectorAdapter.ViewType.BOOKING_PHARMACY
import com.meldenia.prescriptions.ui.adapters.ServicesPharmacySelectorAdapter.ViewType.NO_RESULTS
import com.meldenia.prescriptions.utils.visibilityOf
import app.binding.CardActionsBinding
import databinding.CardTextBinding
import z3.BookingPharmacyDto
import org.openapitools.client.models.BookingPharmacy.BookingMode

class ServicesPharmacySelectorAdapter(
    private val context: Context,
    private val onPharmacySelected: (BookingPharmacyDto) -> Unit,
) : RecyclerView.Adapter<ServicesPharmacySelectorAdapter.PharmacyViewHolder>() {
    /**
     * Ordinals serve as the RecyclerView view type ids, read the same way by getItemViewType and
     * onCreateViewHolder.
     */
    enum class ViewType {
        NO_RESULTS,
        BOOKING_PHARMACY,
        ;
    }

    sealed class PharmacyViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class NoResultsViewHolder(val binding: CardTextBinding) : PharmacyViewHolder(binding)
        class BookingPharmacyViewHolder(val binding: CardActionsBinding) : PharmacyViewHolder(binding)
    }

    /**
     * Each item carries its own view type, so getItemViewType needs no branching on the item kind.
     */
    sealed class PharmacyItem(val viewType: ViewType) {
        object NoResultsItem : PharmacyItem(NO_RESULTS)
        /**
         * loading and enabled are per-row UI state layered over the dto; they drive the visible
         * action button's loading display and enabled state.
         */
        data class BookingPharmacy(
            val dto: BookingPharmacyDto,
            val loading: Boolean,
            val enabled: Boolean,
        ) : PharmacyItem(BOOKING_PHARMACY)
    }

    private var items: List<PharmacyItem> = listOf()

    /**
     * Both button handlers pass the same dto to the same callback; which button is shown, and so
     * which handler runs, depends only on the pharmacy's booking mode.
     */
    private fun onBookingButtonClicked(item: BookingPharmacy) {
        onPharmacySelected(item.dto)
    }

    private fun onSelectButtonClicked(item: BookingPharmacy) {
        onPharmacySelected(item.dto)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearLoading() {
        // Rebuilds the list from copies instead of mutating it, turning every pharmacy row back to
        // enabled and idle; the no-results item passes through unchanged.
        items = items.map { item ->
            when (item) {
                is NoResultsItem -> item
                is BookingPharmacy -> item.copy(
                    loading = false,
                    enabled = true,
                )
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<BookingPharmacyDto>) {
        // An empty input yields a one-item list, so getItemCount is 1 and the no-results card
        // shows instead of a blank list.
        val pharmacyItems = if (items.isEmpty()) {
            listOf(NoResultsItem)
        } else {
            items.map { item ->
                BookingPharmacy(
                    dto = item,
                    loading = false,
                    enabled = true,
                )
            }
        }

        this.items = pharmacyItems

        notifyDataSetChanged()
    }

    // Only the chosen pharmacy stays enabled and shows loading; the others are disabled.
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPharmacy(pharmacy: BookingPharmacyDto?) {
        items = items.map { item ->
            when (item) {
                is NoResultsItem -> item
                is BookingPharmacy -> {
                    // Compared with equals on the dto. Passing null matches no row, so every
                    // pharmacy ends up disabled and idle.
                    val selected = item.dto == pharmacy
                    item.copy(
                        loading = selected,
                        enabled = selected,
                    )
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is NoResultsItem -> {
                // The cast holds because getItemViewType reported this item's view type, so
                // onCreateViewHolder built the matching holder.
                val noResultsHolder = holder as NoResultsViewHolder
                noResultsHolder.binding.text.text = context.getString(StringResourceIds.text_empty_bookables)
            }

            is BookingPharmacy -> {
                val pharmacyHolder = holder as BookingPharmacyViewHolder
                // Pharmacies open for bookings show the primary button, and any other mode shows
                // the secondary one. The unused button is hidden on every bind so a recycled card
                // does not keep the other layout.
                if (item.dto.bookingMode == BookingMode.open_for_bookings) {
                    pharmacyHolder.binding.primaryButton.apply {
                        // The listener is set again on every bind so it captures this row's
                        // current item rather than one from an earlier binding.
                        setOnClickListener { onBookingButtonClicked(item) }
                        if (item.loading) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                        visibility = View.VISIBLE
                        isEnabled = item.enabled
                    }
                    pharmacyHolder.binding.secondaryButton.visibility = View.GONE
                } else {
                    pharmacyHolder.binding.secondaryButton.apply {
                        setOnClickListener { onSelectButtonClicked(item) }
                        if (item.loading) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                        visibility = View.VISIBLE
                        isEnabled = item.enabled
                    }
                    pharmacyHolder.binding.primaryButton.visibility = View.GONE
                }

                pharmacyHolder.binding.detailText2.text = item.dto.addressFull

                // A distance of exactly 0.0 shows the show-more text instead of a distance; a
                // value such as 1.5 is passed as the format argument of the away string.
                pharmacyHolder.binding.detailText4.text = if (item.dto.distance == 0.0) {
                    context.getString(StringResourceIds.text_show_more_pharmacy)
                } else {
                    context.getString(StringResourceIds.text_away, item.dto.distance)
                }

                // Hidden when the phone number is null; the text is still assigned, which clears
                // any number left from a recycled view.
                pharmacyHolder.binding.detailText1.visibility = visibilityOf(item.dto.phone != null)
                pharmacyHolder.binding.detailText1.text = item.dto.phone
                pharmacyHolder.binding.titleText.text = item.dto.name
                pharmacyHolder.binding.detailText3.text = item.dto.hours
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any ordinal not matched below throws IllegalStateException through error().
        return when (viewType) {
            BOOKING_PHARMACY.ordinal -> {
                val binding = CardActionsBinding.inflate(inflater, parent, false)
                BookingPharmacyViewHolder(binding)
            }

            NO_RESULTS.ordinal -> {
                val binding = CardTextBinding.inflate(inflater, parent, false)
                NoResultsViewHolder(binding)
            }

            else -> error("Invalid view type $viewType")
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType.ordinal
}
