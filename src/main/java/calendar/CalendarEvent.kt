package calendar

/**
 * An event to copy into the device calendar. start and end are epoch milliseconds; id is the
 * app's own key for the event (a booking id), used to find the calendar row again.
 */
data class CalendarEvent(
    val id: String,
    val title: String,
    val location: String?,
    val start: Long,
    val end: Long,
)
