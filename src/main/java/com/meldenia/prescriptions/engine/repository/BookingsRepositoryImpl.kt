/*
 * Keeps a cached, observable list of the user's bookings and forwards booking actions to injected
 * commands. Reads go through update, which runs the get-bookings command and turns each Booking
 * into a BookingDto with a past flag and a formatted date and time. It drops old bookings, sorts
 * the rest, and publishes either a Success with an expiry or a Failure into one MutableStateFlow.
 * The two refresh methods guard update with a cache check and publish Loading first, and
 * invalidate clears the flow to null. Only the cancel path refreshes the list after its command;
 * the other action methods return their command's result untouched.
 */
package com.meldenia.prescriptions.engine.repository

import booking.BookingDto
import booking.isActive
import booking.isCancelled
import com.meldenia.prescriptions.engine.commands.booking.CancelBookingCommand
import com.meldenia.prescriptions.engine.commands.booking.ConfirmBookingCommand
import com.meldenia.prescriptions.engine.commands.booking.DeleteBookingCommand
import com.meldenia.prescriptions.engine.commands.booking.GetBookingsCommand
import com.meldenia.prescriptions.engine.commands.booking.RescheduleBookingCommand
import com.meldenia.prescriptions.engine.commands.booking.ReserveBookingCommand
import com.meldenia.prescriptions.engine.commands.booking.VerifyBookingCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.TimeFormatter
import com.meldenia.prescriptions.utils.UtcClock
import com.meldenia.prescriptions.utils.async.ResponseErrors
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.openapitools.client.models.Booking
import org.openapitools.client.models.BookingReservationRequest
import org.openapitools.client.models.PhoneAndBirthdayDTO
import resource.Resource
import resource.isLoaded

internal class BookingsRepositoryImpl(
    private val cacheExpirationHandler: CacheExpirationHandler,
    private val timeProvider: UtcClock,
    private val createBookingCommand: ConfirmBookingCommand,
    private val reserveBookingCommand: ReserveBookingCommand,
    private val confirmBookingCommand: DeleteBookingCommand,
    private val confirmBasicBookingCommand: VerifyBookingCommand,
    private val rescheduleBookingCommand: RescheduleBookingCommand,
    private val cancelBookingCommand: CancelBookingCommand,
    private val getBookingsCommand: GetBookingsCommand,
) : AccountRepository {

    companion object

    /**
     * Single shared state for all observers: null before the first load and after invalidate,
     * otherwise Loading, Success or Failure, and every write replaces the whole value.
     */
    private val mutableBookings = MutableStateFlow<Resource<List<BookingDto>>?>(null)
    /**
     * Exposes the flow read-only so only this class can publish states.
     */
    override fun getAccountFlow(): StateFlow<Resource<List<BookingDto>>?> = mutableBookings.asStateFlow()

    /**
     * Fetches bookings once and writes the outcome into mutableBookings; a fetch failure is not
     * rethrown but stored as a Failure.
     */
    private suspend fun update() {
        getBookingsCommand.execute().let { result ->
            result
                .onSuccess { bookings: List<Booking> ->
                    val time: LocalDateTime = timeProvider.localDateTimeNow()
                    // The list is sorted twice, and sortedWith is stable, so the later
                    // StatusComparator pass sets the main order while start time only breaks ties:
                    // rank 0 first, then active, then past, each group by ascending start.
                    mutableBookings.value = Resource.Success(
                        data = bookings.mapNotNull { booking: Booking ->
                            when {
                                // Cancelled bookings skip start-time parsing and the 30-day cut,
                                // so they are kept at any age with no formatted date or time.
                                booking.isCancelled -> BookingDto(
                                    booking = booking,
                                    isPast = false,
                                    formattedDate = null,
                                    formattedTime = null,
                                )
                                else -> {
                                    // A start must be strictly after now minus 30 days: with now
                                    // at day 40, a start at day 11 is kept and marked past, while
                                    // one at day 10 or earlier is dropped.
                                    LocalDateTime.parse(booking.startTime, DateTimeFormatter.ISO_DATE_TIME)
                                        .let { startTime: LocalDateTime ->
                                            when {
                                                /**
                                                 * only show bookings starting within the last 30 days or later
                                                 */
                                                time.minusDays(30).isBefore(startTime) -> BookingDto(
                                                    booking = booking,
                                                    isPast = startTime.isBefore(time),
                                                    formattedDate = DateFormatter.formatDate(booking.date!!),
                                                    formattedTime = TimeFormatter.formatTime(startTime.toLocalTime()),
                                                )

                                                else -> null
                                            }
                                        }
                                }
                            }
                        }
                            // re-order the bookings to be past at the bottom of the list
                            .sortedWith(StartTimeComparator())
                            .sortedWith(StatusComparator()),
                        expiresAt = cacheExpirationHandler.getLifetimeSeconds(
                            CacheExpirationHandler.CacheDuration.Long,
                        ),
                    )
                }.onFailure {
                    // Replaces any earlier list, so collectors lose the last successful data until
                    // the next load.
                    mutableBookings.value = Resource.Failure(
                        error = ResponseErrors.fromThrowable(it),
                    )
                }
        }
    }

    /**
     * Ranks bookings as 0 when neither past nor active, 1 when active and 2 when past; past is
     * checked first, so it wins when both flags are set.
     */
    private class StatusComparator : Comparator<BookingDto> {
        override fun compare(o1: BookingDto, o2: BookingDto): Int {
            return compareValues(
                when {
                    o1.isPast -> 2
                    o1.isActive -> 1
                    else -> 0
                },
                when {
                    o2.isPast -> 2
                    o2.isActive -> 1
                    else -> 0
                },
            )
        }
    }

    /**
     * Orders by start time as UTC epoch seconds; a missing start time counts as 0 and sorts before
     * any later start.
     */
    private class StartTimeComparator : Comparator<BookingDto> {
        override fun compare(o1: BookingDto, o2: BookingDto): Int {
            return compareValues(
                o1.booking.startTime
                    ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
                    ?.toEpochSecond(ZoneOffset.UTC) ?: 0L,
                o2.booking.startTime
                    ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
                    ?.toEpochSecond(ZoneOffset.UTC) ?: 0L,
            )
        }
    }

    /**
     * Reloads only when the cache handler reports the current value as expired; Loading is
     * published first so collectors see the reload in progress.
     */
    override suspend fun refreshUserInfo() {
        if (cacheExpirationHandler.isExpired(mutableBookings.value)) {
            mutableBookings.value = Resource.Loading()
            update()
        }
    }

    /**
     * Reloads whenever the current value is not loaded, regardless of expiry.
     */
    override suspend fun refreshAddresses() {
        if (!mutableBookings.value.isLoaded()) {
            mutableBookings.value = Resource.Loading()
            update()
        }
    }

    /**
     * Publishes Loading, runs the cancel command, then refreshes the list whether or not the
     * cancel succeeded; the cancel result, not the refresh outcome, is returned.
     */
    override suspend fun updateEmail(bookingId: String): Result<Unit> {
        mutableBookings.value = Resource.Loading()
        return cancelBookingCommand.execute(bookingId).also {
            /**
             * update our repository source
             */
            update()
        }
    }

    /**
     * Runs the DeleteBookingCommand held in confirmBookingCommand; the cached list is not
     * refreshed here.
     */
    override suspend fun updateMobile(bookingId: String) = confirmBookingCommand.execute(
        bookingId = bookingId,
    )

    /**
     * newStartTime is passed through as the slot id, and no refresh follows.
     */
    override suspend fun updateName(bookingId: String, newStartTime: String) = rescheduleBookingCommand.execute(
        bookingId = bookingId,
        slotId = newStartTime,
    )

    override suspend fun updatePhoneAndBirthday(bookingId: String, phoneAndBirthday: PhoneAndBirthdayDTO) = confirmBasicBookingCommand.execute(
        bookingId = bookingId,
        phoneAndBirthday = phoneAndBirthday,
    )

    /**
     * Passes the arguments positionally to the ConfirmBookingCommand held in createBookingCommand,
     * in the order serviceId, locationId, date, time; time may be null.
     */
    override suspend fun addAddress(serviceId: String, locationId: String, date: String, time: String?) = createBookingCommand.execute(
        serviceId,
        locationId,
        date,
        time,
    )

    /**
     * serviceId is sent as the booking id, and the Date fields become a LocalDate, whose factory
     * throws DateTimeException for an impossible day such as day 31 in a 30-day month.
     */
    override suspend fun updateBirthday(
        serviceId: String,
        date: Date,
        time: String,
    ) = reserveBookingCommand.execute(
        bookingId = serviceId,
        request = BookingReservationRequest(
            date = java.time.LocalDate.of(
                date.year,
                date.month,
                date.day
            ),
            timeSlot = time
        ),
    )

    /**
     * Drops the cached state to null without fetching; the next refresh call decides whether to
     * reload.
     */
    override fun invalidate() {
        mutableBookings.value = null
    }
}
