/*
 * Keeps the most recent FOUND AppsFlyer deep link, wrapped in Event2, inside a StateFlow. Other
 * results are ignored, and consuming does not clear the flow's value.
 */
package com.meldenia.prescriptions.engine.deeplink

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the latest DeepLink from AppsFlyer in a MutableStateFlow
 * so the UI can observe/collect it.
 */
class DeepLinkRepositoryImpl : DeepLinkRepository {
    private val _links = MutableStateFlow<Event2<DeepLink>?>(null)
    override val links: StateFlow<Event2<DeepLink>?> = _links.asStateFlow()

    override fun consumePendingLink() {
        // The value is never reset to null, so collectors keep seeing the same wrapper after
        // consumption.
        _links.value?.getContentIfNotHandled()
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        // Only FOUND results replace the value; any other status leaves the previous link in
        // place.
        if (deepLinkResult.status == DeepLinkResult.Status.FOUND) {
            _links.value = Event2(deepLinkResult.deepLink)
        }
    }
}
