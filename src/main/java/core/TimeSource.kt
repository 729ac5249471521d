package core

import com.meldenia.prescriptions.utils.UtcClock

/**
 * The application component's time-source binding (id 7): the current time in UTC. The component
 * binds it but no class reads it under this name; the screens and use cases take the UtcClock.
 */
interface TimeSource : UtcClock
