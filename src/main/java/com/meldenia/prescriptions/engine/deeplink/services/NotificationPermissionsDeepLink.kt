/*
 * Matches the exact string notification_permissions and, with no precondition, navigates from the
 * deep link loading screen to services landing with shouldNavigateToSettings set to true; execute
 * ignores data and always returns true.
 */
package com.meldenia.prescriptions.engine.deeplink.services

import androidx.navigation.NavController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkItem
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragmentDirections

/**
 * This is the DeepLink for notification permissions.
 */
class NotificationPermissionsDeepLink : DeepLinkItem {

    /**
     * Checks if [data] matches notification_permissions.
     */
    override fun matches(data: String): Boolean {
        return data == "notification_permissions"
    }

    override suspend fun execute(data: String, controller: NavController): Boolean {

            val action =
                DeepLinkLoadingFragmentDirections.actionToServicesLanding()
                    .setShouldNavigateToSettings(true)
            controller.navigate(action)
            return true

    }
}
