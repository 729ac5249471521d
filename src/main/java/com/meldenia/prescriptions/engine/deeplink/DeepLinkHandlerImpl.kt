/*
 * Dispatches a deep-link string to the first matching DeepLinkItem, in list order.
 */
package com.meldenia.prescriptions.engine.deeplink

import androidx.navigation.NavController

class DeepLinkHandlerImpl(private val deepLinkItems: List<DeepLinkItem>) : DeepLinkHandler {
    override suspend fun handle(
        data: String,
        navController: NavController,
    ): Boolean {
        // Returns false when nothing matches; only the first match runs, even if its execute
        // returns false.
        return deepLinkItems.find {
            it.matches(data)
        }?.execute(data,navController) ?: false
    }
}
