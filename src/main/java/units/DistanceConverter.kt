/*
 * Converts kilometres to miles; for example, 10 km gives 6.21371.
 */
package units

/**
 * Kilometres, as the pharmacy finder reports distances, to the miles the app shows.
 */
class DistanceConverter {
    /**
     * Any Number is widened to Double first.
     */
    fun convert(kilometres: Number): Double = kilometres.toDouble() * MILES_PER_KILOMETRE

    private companion object {
        const val MILES_PER_KILOMETRE = 0.621371
    }
}
