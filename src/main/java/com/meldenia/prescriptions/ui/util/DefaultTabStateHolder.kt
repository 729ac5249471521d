/*
 * Keeps the currently selected tab of an enum type in a MutableStateFlow, starting at startingTab,
 * and selectTab publishes every choice as a new Event.
 */
package com.meldenia.prescriptions.ui.util

import com.meldenia.prescriptions.utils.Event2 as Event
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultTabStateHolder<T : Enum<T>> constructor(startingTab: T) : TabStateHolder<T> {
    // reactive state
    private val mTabState: MutableStateFlow<Event<T>> = MutableStateFlow(Event(startingTab))

    // outputs
    override fun getTabState(): MutableStateFlow<Event<T>> = mTabState

    override fun selectTab(tab: T) {
        getTabState().value = Event(tab)
    }
}
