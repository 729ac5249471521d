package com.meldenia.prescriptions.utils

import androidx.lifecycle.Observer

/**
 * Observer of [Event2]s that passes on their content only if it has not been handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event2<out T>> {

    override fun onChanged(event: Event2<out T>) {
        // Null events and events already handled are skipped, so the first observer consumes the
        // content.
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
