/*
 * Writes Custom Tabs styling straight into an Intent that other code has already built and will
 * launch. Builder keeps a reference to that Intent, not a copy. Each setter puts one or two extras
 * on it and returns the same Builder, so calls chain and there is no build step. Setters may run
 * in any order, but repeating one overwrites the same extra key, so the last value wins.
 */
package com.meldenia.prescriptions.utils

import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Styles an existing Custom Tabs intent (such as the one a sign-in library builds) by writing the
 * Custom Tabs extras into it.
 */
class CustomTabHelper {

    class Builder(private val intent: android.content.Intent) {

        fun setToolbarColor(color: Int) = apply {
            intent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color)
        }

        fun setSecondaryToolbarColor(color: Int) = apply {
            intent.putExtra(CustomTabsIntent.EXTRA_SECONDARY_TOOLBAR_COLOR, color)
        }

        /**
         * Only one action button fits because the bundle goes under a single extra key. A second
         * call replaces the first button and rewrites the tint flag with it.
         */
        fun addActionButton(
            icon: Bitmap,
            description: String,
            pendingIntent: PendingIntent,
            shouldTint: Boolean
        ) = apply {
            val bundle = Bundle()
            bundle.putInt(CustomTabsIntent.KEY_ID, CustomTabsIntent.TOOLBAR_ACTION_BUTTON_ID)
            bundle.putParcelable(CustomTabsIntent.KEY_ICON, icon)
            bundle.putString(CustomTabsIntent.KEY_DESCRIPTION, description)
            bundle.putParcelable(CustomTabsIntent.KEY_PENDING_INTENT, pendingIntent)
            intent.putExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE, bundle)
            intent.putExtra(CustomTabsIntent.EXTRA_TINT_ACTION_BUTTON, shouldTint)
        }

        fun setCloseButtonIcon(icon: Bitmap) = apply {
            intent.putExtra(CustomTabsIntent.EXTRA_CLOSE_BUTTON_ICON, icon)
        }

        /**
         * The boolean becomes the int title state the browser reads, SHOW_PAGE_TITLE or NO_TITLE,
         * rather than being stored as a boolean.
         */
        fun setShowTitle(showTitle: Boolean) = apply {
            intent.putExtra(
                CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,
                if (showTitle) CustomTabsIntent.SHOW_PAGE_TITLE else CustomTabsIntent.NO_TITLE
            )
        }

        fun setUrlBarHidden(enabled: Boolean) = apply {
            intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, enabled)
        }

        fun setInstantAppsEnabled(enabled: Boolean) = apply {
            intent.putExtra(EXTRA_ENABLE_INSTANT_APPS, enabled)
        }

        private companion object {
            // The Custom Tabs extra CustomTabsIntent.Builder.setInstantAppsEnabled writes.
            const val EXTRA_ENABLE_INSTANT_APPS = "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS"
        }
    }
}
