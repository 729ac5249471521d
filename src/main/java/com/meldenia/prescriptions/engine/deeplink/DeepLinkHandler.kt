/*
 * Contract for acting on a deep-link string through navigation, reporting whether it was handled.
 */
package com.meldenia.prescriptions.engine.deeplink

import androidx.navigation.NavController

interface DeepLinkHandler {
    suspend fun handle(data: String, navController: NavController): Boolean
}
