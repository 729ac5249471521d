package wrappers

import com.meldenia.prescriptions.utils.UtcClock
import core.TimeSource

/**
 * Answers every time query from the component's UTC clock.
 */
class TimeSourceImpl(clock: UtcClock) : TimeSource, UtcClock by clock
