/*
 * Wraps three SharedPreferences files behind static getters and setters for onboarding, prompt and
 * account flags. Each file is named from the app package plus a suffix. Every accessor goes
 * through getPreferences, which picks the file. Most accessors use the default set, while the
 * in-store pharmacy code goes to the persisted set. Writes use apply, so they take effect in
 * memory at once and reach disk in the background. clearPreferences empties only the default and
 * old sets, so the persisted set outlives it.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.content.SharedPreferences

class PreferenceUtils
{
    companion object
    {
        // Each constant maps to one preference file. For a package named com.example, DEFAULT
        // resolves to com.example_preferences and PERSISTED to com.example_persisted_preferences.
        private enum class PreferenceSet(private val identifier: String)
        {
            DEFAULT("_preferences"), OLD("_prefs"), PERSISTED("_persisted_preferences");

            fun getPreferenceFileName(context: Context): String
            {
                return context.packageName + identifier
            }
        }

        // Each key is shared by its getter and setter. Renaming a key strands any value already
        // saved under the old name.
        private const val PROMPT_UPDATE_LAUNCH_COUNT = "promptUpdateLaunchCount"
        private const val HAS_LAUNCHED_NHS_LOGIN = "hasLaunchedNhsLogin"
        private const val SHOULD_SHOW_NHS_LOGIN_CONTINUE = "shouldShowNhsLoginContinue"
        private const val HAS_DISMISSED_COMPLETE_PROFILE_BANNER = "hasDismissedCompleteProfileBanner"
        private const val ACCOUNT_MARKED_AS_DELETED = "accountMarkedAsDeleted"
        private const val HAS_SEEN_NOTIFICATION_PROMPT = "hasSeenNotificationPrompt"
        private const val HAS_SHOWN_RATING_PROMPT = "hasShownRatingPrompt"
        private const val IN_STORE_PHARMACY_CODE = "inStorePharmacyCode"
        private const val IN_STORE_PHARMACY_CODE_AUTO_CAPTURED = "inStorePharmacyCodeAutoCaptured"

        // Returns null rather than zero when the count was never written or was removed by
        // clearPromptUpdateLaunchCount, so callers can tell an unset count from a stored zero.
        fun getPromptUpdateLaunchCount(context: Context): Int?
        {
            val pref = getPreferences(context)
            return if (pref.contains(PROMPT_UPDATE_LAUNCH_COUNT))
            {
                pref.getInt(PROMPT_UPDATE_LAUNCH_COUNT, 0)
            } else
            {
                null
            }
        }

        fun incrementPromptUpdateLaunchCount(context: Context)
        {
            val preferences = getPreferences(context)
            // A missing key reads as 0, so the first call stores 1. Later calls store 2, 3, then
            // 0, 1 and onward.
            val oldCount = preferences.getInt(PROMPT_UPDATE_LAUNCH_COUNT, 0)
            // The count wraps back to zero once it reaches 3
            if (oldCount == 3)
            {
                preferences.edit().putInt(PROMPT_UPDATE_LAUNCH_COUNT, 0).apply()
            } else
            {
                preferences.edit().putInt(PROMPT_UPDATE_LAUNCH_COUNT, oldCount + 1).apply()
            }
        }

        // The PERSISTED file is not cleared, so values written there, such as the in-store
        // pharmacy code and its auto-captured flag, survive this call.
        fun clearPreferences(context: Context)
        {
            getPreferences(context, PreferenceSet.DEFAULT).edit().clear().apply()
            getPreferences(context, PreferenceSet.OLD).edit().clear().apply()
        }

        // Removing the key, rather than storing zero, makes getPromptUpdateLaunchCount return null
        // afterwards.
        fun clearPromptUpdateLaunchCount(context: Context)
        {
            val preferences = getPreferences(context)
            preferences.edit().remove(PROMPT_UPDATE_LAUNCH_COUNT).apply()
        }

        fun setHasDismissedCompleteProfileBanner(context: Context, value: Boolean)
        {
            val preferences = getPreferences(context)
            preferences.edit().putBoolean(HAS_DISMISSED_COMPLETE_PROFILE_BANNER, value).apply()
        }

        fun getHasLaunchedNhsLogin(context: Context): Boolean
        {
            val pref = getPreferences(context)
            return pref.getBoolean(HAS_LAUNCHED_NHS_LOGIN, false)
        }

        fun setHasLaunchedNhsLogin(context: Context, value: Boolean)
        {
            val preferences = getPreferences(context)
            preferences.edit().putBoolean(HAS_LAUNCHED_NHS_LOGIN, value).apply()
        }

        // Unlike the other flags, this one defaults to true, so it reads true until something
        // explicitly stores false.
        fun getShouldShowNhsLoginContinue(context: Context): Boolean
        {
            val pref = getPreferences(context)
            return pref.getBoolean(SHOULD_SHOW_NHS_LOGIN_CONTINUE, true)
        }

        fun setShouldShowNhsLoginContinue(context: Context, value: Boolean)
        {
            val preferences = getPreferences(context)
            preferences.edit().putBoolean(SHOULD_SHOW_NHS_LOGIN_CONTINUE, value).apply()
        }

        fun getAccountMarkedAsDeleted(context: Context): Boolean
        {
            val pref = getPreferences(context)
            return pref.getBoolean(ACCOUNT_MARKED_AS_DELETED, false)
        }

        // Only ever stores true. Within these methods, the flag goes away only when
        // clearPreferences wipes the default file.
        fun setAccountMarkedAsDeleted(context: Context)
        {
            val preferences = getPreferences(context)
            preferences.edit().putBoolean(ACCOUNT_MARKED_AS_DELETED, true).apply()
        }

        fun getHasShownRatingPrompt(context: Context): Boolean
        {
            val preferences = getPreferences(context)
            return preferences.getBoolean(HAS_SHOWN_RATING_PROMPT, false)
        }

        fun setHasShownRatingPrompt(context: Context, value: Boolean)
        {
            val preferences = getPreferences(context)
            preferences.edit().putBoolean(HAS_SHOWN_RATING_PROMPT, value).apply()
        }

        fun setHasSeenNotificationPrompt(context: Context, value: Boolean)
        {
            val preferences = getPreferences(context)
            preferences.edit().putBoolean(HAS_SEEN_NOTIFICATION_PROMPT, value).apply()
        }

        fun getHasSeenNotificationPrompt(context: Context): Boolean
        {
            return getPreferences(context).getBoolean(HAS_SEEN_NOTIFICATION_PROMPT, false)
        }

        // Both values share one editor and one apply, so the code and its auto-captured flag are
        // committed together to the persisted file.
        fun setInStorePharmacyCode(context: Context, storeCode: String, autoCaptured: Boolean)
        {
            getPreferences(context, PreferenceSet.PERSISTED).edit().run {
                putString(IN_STORE_PHARMACY_CODE, storeCode)
                putBoolean(IN_STORE_PHARMACY_CODE_AUTO_CAPTURED, autoCaptured)
                apply()
            }
        }

        // With no set given, the DEFAULT file is used. MODE_PRIVATE limits access to this app.
        private fun getPreferences(context: Context, set: PreferenceSet = PreferenceSet.DEFAULT): SharedPreferences
        {
            return context.getSharedPreferences(
                set.getPreferenceFileName(context),
                Context.MODE_PRIVATE
            )
        }
    }
}
