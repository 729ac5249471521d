package com.meldenia.prescriptions.ui.util

import com.meldenia.prescriptions.utils.Event2 as Event
import kotlinx.coroutines.flow.StateFlow as b_2

/**
 * Tab selections are published as Event values over a b_2 flow.
 */
interface TabStateHolder<T : Enum<T>> {
    fun selectTab(tab: T)
    fun getTabState(): b_2<Event<T>>
}
