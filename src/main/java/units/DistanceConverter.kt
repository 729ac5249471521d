package units

/**
 * Converts distances from the backend's kilometres to the miles the app shows.
 */
class DistanceConverter {
    fun convert(kilometres: Number): Double = kilometres.toDouble() / KILOMETRES_PER_MILE

    private companion object {
        const val KILOMETRES_PER_MILE = 1.609344
    }
}
