/*
 * Shows service bookings in a RecyclerView as active booking cards, past booking cards, or a
 * single empty-state or error row. Callers replace the whole list through setItems. Each item's
 * ViewType ordinal picks which binding onCreateViewHolder inflates, and onBindViewHolder casts the
 * holder to match and fills it. Active and past bookings share one card layout, so each bind
 * branch sets every visibility, colour and listener it relies on rather than trusting what a
 * recycled view was left with. Button taps go through small private handlers to the constructor
 * callbacks, which receive the BookingDto or its Booking.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import booking.BookingDto
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.api.formatPharmacyAddress
import com.meldenia.prescriptions.utils.visibilityOf
import app.binding.AppointmentCardBinding
import databinding.CardTextBinding
import databinding.FrameTextBinding
import androidx.viewbinding.ViewBinding
import org.openapitools.client.models.Booking
import org.openapitools.client.models.BookingPharmacy

class ServicesBookingsAdapter(
    private val context: Context,
    private val onAddToCalendar: (BookingDto) -> Unit,
    private val onCancelClicked: (BookingDto, Boolean) -> Unit,
    private val onRescheduleClicked: (Booking) -> Unit,
) : RecyclerView.Adapter<ServicesBookingsAdapter.BookingViewHolder>() {
    /**
     * Both Booking and PastBooking map to ViewType.BOOKING, so they share the same card holder,
     * and a recycled card can switch between the active and past styles.
     */
    sealed class BookingListItem(val type: ViewType) {
        data class Booking(val dto: BookingDto) : BookingListItem(ViewType.BOOKING)
        data class PastBooking(val dto: BookingDto) : BookingListItem(ViewType.BOOKING)
        object NoBookings : BookingListItem(ViewType.NO_BOOKINGS)
        object Error : BookingListItem(ViewType.ERROR)
    }

    /**
     * Each subclass exposes its concrete binding, so onBindViewHolder must cast to the holder that
     * matches the item's ViewType before touching views.
     */
    sealed class BookingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class BookingItemHolder(val binding: AppointmentCardBinding) : BookingViewHolder(binding)
        class NoBookingsHolder(val binding: CardTextBinding) : BookingViewHolder(binding)
        class ErrorHolder(val binding: FrameTextBinding) : BookingViewHolder(binding)
    }

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<BookingListItem> = listOf()

    enum class ViewType {
        BOOKING,
        NO_BOOKINGS,
        ERROR,
    }

    /**
     * The viewType values here are the ordinals returned by getItemViewType, so the enum order and
     * these branches line up automatically; any other integer throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookingViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ViewType.BOOKING.ordinal -> BookingViewHolder.BookingItemHolder(
                AppointmentCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            ViewType.NO_BOOKINGS.ordinal -> BookingViewHolder.NoBookingsHolder(
                CardTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            ViewType.ERROR.ordinal -> BookingViewHolder.ErrorHolder(
                FrameTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> error("invalid view type $viewType")
        }
    }

    /**
     * A booking counts as waiting-list purely by its pharmacy's booking mode, not by any field on
     * the booking itself.
     */
    private fun isWaitingList(dto: BookingDto): Boolean {
        return dto.booking.pharmacy.bookingMode == BookingPharmacy.BookingMode.waiting_list
    }

    /**
     * Stores the given list as is and redraws every row, with no item-level diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<BookingListItem>) {
        this.items = items
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        val item = items[position]
        if (item is BookingListItem.Booking) {
            val holder = holder as BookingViewHolder.BookingItemHolder
            // Waiting-list entries have no fixed slot, so date, time, address, calendar and
            // reschedule controls are all hidden, and only a cancel-waiting-list button stays.
            if (isWaitingList(item.dto)) {
                holder.binding.appointmentLabel.setServiceBookingType(1)
                holder.binding.detailTwo.visibility = View.GONE
                holder.binding.detailFive.visibility = View.GONE

                holder.binding.detailOne.visibility = View.GONE
                holder.binding.actionButton.visibility = View.GONE
                holder.binding.secondaryButton.visibility = View.GONE
                holder.binding.primaryButton.text = context.getString(R.string.cancel_waiting_list)
                holder.binding.primaryButton.setOnClickListener {
                    onPrimaryAction(
                        this,
                        item,
                        it
                    )
                }
                // The hidden reschedule button loses any listener left over from a regular booking
                // previously bound to this recycled holder.
                holder.binding.secondaryButton.setOnClickListener(null)
            } else {
                holder.binding.appointmentLabel.setServiceBookingType(0)
                holder.binding.detailTwo.visibility = View.VISIBLE
                holder.binding.detailFive.visibility = View.VISIBLE
                holder.binding.detailTwo.text = item.dto.formattedDate
                holder.binding.detailFive.text = item.dto.formattedTime

                holder.binding.detailOne.visibility = View.VISIBLE
                // Builds the text from the formatted address followed directly by the phone
                // number, with only the phone underlined.
                holder.binding.detailOne.text = buildSpannedString {
                    append(item.dto.booking.pharmacy.address.formatPharmacyAddress())

                    // With a null phone the text is just the address.
                    item.dto.booking.pharmacy.phone?.let {
                        inSpans(UnderlineSpan()) {
                            append(it)
                        }
                    }
                }

                holder.binding.actionButton.visibility = View.VISIBLE
                holder.binding.actionButton.setOnClickListener {
                    onAddToCalendarClick(
                        this,
                        item,
                        it
                    )
                }

                // In the regular case the secondary button is the reschedule action, and the
                // primary button cancels through onSecondaryAction, which passes false to
                // onCancelClicked.
                holder.binding.secondaryButton.visibility = View.VISIBLE
                holder.binding.primaryButton.text = context.getString(R.string.cancel_booking)
                holder.binding.primaryButton.setOnClickListener {
                    onSecondaryAction(
                        this,
                        item,
                        it
                    )
                }

                holder.binding.secondaryButton.setOnClickListener {
                    onRescheduleClick(
                        this,
                        item,
                        it
                    )
                }

            }

            // Reset on every bind because PastBooking sets a different colour on the same card
            // type.
            holder.binding.root.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.booking_card_background
                )
            )

            // The past branch hides this container, so it is made visible again here.
            holder.binding.container.visibility = View.VISIBLE
            // A price of exactly 0.0 shows the free label; any other value, for example 12.5, is
            // passed as a format argument to service_price.
            val servicePrice = item.dto.booking.pharmacy.price.toDouble()
            holder.binding.detailFour.text = if (servicePrice == 0.0) {
                context.getString(R.string.service_price_free)
            } else {
                context.getString(R.string.service_price, servicePrice)
            }

            // A single trailing asterisk is removed before display and comparison, so "Flu jab*"
            // and "Flu jab" count as the same title.
            val bookingSubTitle = item.dto.booking.serviceTypeTitle.removeSuffix("*")
            val bookingTitle = item.dto.booking.serviceName.removeSuffix("*")

            // The title line is shown only when it adds something beyond the subtitle.
            val titlesDiffer = bookingSubTitle != bookingTitle
            holder.binding.subtitleText.text = bookingSubTitle
            holder.binding.titleText.visibility = visibilityOf(titlesDiffer)
            holder.binding.titleText.text = bookingTitle
            holder.binding.detailThree.text = item.dto.booking.pharmacy.name

            // Past bookings hide the primary button, so it is shown again for every active
            // booking.
            holder.binding.primaryButton.visibility = View.VISIBLE
        } else if (item is BookingListItem.PastBooking) {
            // A past booking is read-only: it keeps the date, time, pharmacy name and titles, but
            // hides the container, address, and all three buttons.
            val holder = holder as BookingViewHolder.BookingItemHolder

            val backgroundColor = ContextCompat.getColor(
                context,
                R.color.past_booking_card_background
            )

            val bookingSubTitle = item.dto.booking.serviceTypeTitle
            val bookingTitle = item.dto.booking.serviceName

            // Unlike the active branch, the titles are compared without removing the asterisk.
            val titlesDiffer = bookingSubTitle != bookingTitle

            holder.binding.root.setCardBackgroundColor(backgroundColor)

            holder.binding.container.visibility = View.GONE
            holder.binding.subtitleText.text = item.dto.booking.serviceTypeTitle
            holder.binding.titleText.visibility = visibilityOf(titlesDiffer)
            holder.binding.titleText.text = item.dto.booking.serviceName
            holder.binding.detailTwo.visibility = View.VISIBLE
            holder.binding.detailFive.visibility = View.VISIBLE
            holder.binding.detailTwo.text = item.dto.formattedDate
            holder.binding.detailFive.text = item.dto.formattedTime
            holder.binding.detailThree.text = item.dto.booking.pharmacy.name

            holder.binding.detailOne.visibility = View.GONE
            holder.binding.actionButton.visibility = View.GONE
            holder.binding.secondaryButton.visibility = View.GONE
            holder.binding.primaryButton.visibility = View.GONE

        } else if (item is BookingListItem.NoBookings) {
            // The empty-state row only sets its message and centres it.
            val holder = holder as BookingViewHolder.NoBookingsHolder
            holder.binding.text.text =
                context.getString(R.string.no_bookings)
            holder.binding.text.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else if (item is BookingListItem.Error) {
            val holder = holder as BookingViewHolder.ErrorHolder
            holder.binding.text.text =
                context.getString(R.string.bookings_error)
        }
    }

    /**
     * Used only for waiting-list cards and passes true to onCancelClicked. The cast holds because
     * the listener is set only while binding a Booking item.
     */
    private fun onPrimaryAction(
        itemsAdapter: ServicesBookingsAdapter,
        item: BookingListItem,
        view: View,
    ) {
        itemsAdapter.onCancelClicked((item as BookingListItem.Booking).dto, true)
    }

    private fun onAddToCalendarClick(
        itemsAdapter: ServicesBookingsAdapter,
        item: BookingListItem,
        view: View,
    ) {

        // Reached only from the calendar button of a regular Booking, so the cast cannot see
        // another item type.
        itemsAdapter.onAddToCalendar((item as BookingListItem.Booking).dto)
    }


    private fun onSecondaryAction(
        itemsAdapter: ServicesBookingsAdapter,
        item: BookingListItem,
        view: View,
    ) {
        // Cancels a regular booking, passing false so the callback can tell it apart from leaving
        // a waiting list.
        itemsAdapter.onCancelClicked((item as BookingListItem.Booking).dto, false)
    }

    private fun onRescheduleClick(
        itemsAdapter: ServicesBookingsAdapter,
        item: BookingListItem,
        view: View,
    ) {
        // Hands over the underlying Booking instead of the DTO, which is the type
        // onRescheduleClicked expects.
        itemsAdapter.onRescheduleClicked((item as BookingListItem.Booking).dto.booking)
    }
}
