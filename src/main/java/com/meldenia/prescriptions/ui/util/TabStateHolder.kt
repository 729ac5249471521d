package com.meldenia.prescriptions.ui.util

import com.meldenia.prescriptions.utils.Event2 as Event
import kotlinx.coroutines.flow.Flow

/**
 * Tab selections are published as Event values over a Flow.
 */
interface TabStateHolder<T : Enum<T>> {
    fun selectTab(tab: T)
    fun getTabState(): Flow<Event<T>>
}
