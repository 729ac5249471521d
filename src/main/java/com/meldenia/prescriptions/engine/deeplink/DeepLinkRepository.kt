package com.meldenia.prescriptions.engine.deeplink

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.flow.StateFlow

/**
 * Extends DeepLinkListener so it can be registered directly as the AppsFlyer deep-link callback.
 */
interface DeepLinkRepository : DeepLinkListener {
    /**
     * Latest deep link, exposed as a StateFlow so Activities/Fragments can observe it,
     * including late subscribers.
     */
    val links: StateFlow<Event2<DeepLink>?>

    /** Marks the pending link as handled */
    fun consumePendingLink()
}
