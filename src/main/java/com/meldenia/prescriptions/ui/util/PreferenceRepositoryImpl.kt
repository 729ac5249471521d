/*
 * Stores and reads app settings in three private SharedPreferences files, each named as the
 * package name plus a suffix from PreferenceSet. Every read and write reopens the file through
 * getSharedPreferences, and writes use apply, so they are queued rather than committed at once.
 * The banner-dismissed flag is also mirrored in a MutableStateFlow, which is seeded from storage
 * at construction and updated by setBusy, so observers of events see new values without reading
 * storage.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

class PreferenceRepositoryImpl(applicationContext: Context) : ScreenState {

    private val context = applicationContext
    /**
     * Seeded once at construction; after that, only setBusy keeps it in step with the stored flag.
     */
    private val dismissedCompleteProfileBannerFlow =
        MutableStateFlow(getSharedPreferences().getBoolean("hasDismissedCompleteProfileBanner", false))

    override fun setBusy(busy: Boolean) {
        getSharedPreferences().edit().putBoolean("hasDismissedCompleteProfileBanner", busy).apply()
        dismissedCompleteProfileBannerFlow.value = busy
    }

    override val title: String
        get() {
            // Looks up uuid in the default file and falls back to uuid in the old file. If both
            // are absent, a random UUID is created and saved to the default file, so later reads
            // return that same value.
            val legacyUuid = getSharedPreferences().getString("uuid", getOldUuid())
            return legacyUuid
                ?: UUID.randomUUID().toString().also {
                    setUuid(it)
                }
        }

    override fun hide() {
        // Removes both in-store pharmacy keys in one edit block, which applies rather than commits
        // by default.
        val sharedPreferences = getSharedPreferences(PreferenceSet.PERSISTED)
        sharedPreferences.edit {
            remove("inStorePharmacyCode")
            remove("inStorePharmacyCodeAutoCaptured")
        }
    }

    private fun getOldUuid(): String? {
        return getSharedPreferences(PreferenceSet.OLD).getString("uuid", null)
    }

    override val isLoading: Boolean
        get() = getSharedPreferences(PreferenceSet.PERSISTED).getBoolean(
            "inStorePharmacyCodeAutoCaptured",
            false
        )

    private fun getSharedPreferences(
        set: PreferenceSet = PreferenceSet.DEFAULT
    ): SharedPreferences {
        return context.getSharedPreferences(set.getPreferencesFileName(context), Context.MODE_PRIVATE)
    }

    override fun setTitle(code: String) {
        getSharedPreferences().edit().putString("basicPharmacyCode", code).apply()
    }

    override val subtitle: String?
        get() = getSharedPreferences().getString("basicPharmacyCode", null)

    override fun setEnabled(enabled: Boolean) {
        getSharedPreferences().edit().putBoolean("shouldShowNhsLoginContinue", enabled).apply()
    }

    override val isEnabled: Boolean get() = getSharedPreferences().getBoolean("showNotificationAllowScreen", false)

    override fun setVisible(visible: Boolean) {
        getSharedPreferences().edit().putBoolean("shouldAllowDeliveryMethodChange", visible).apply()
    }

    override val isVisible: Boolean get() = getSharedPreferences().getBoolean("switched_to_eu_intercom", false)

    override fun setChecked(checked: Boolean) {
        getSharedPreferences().edit().putBoolean("showNotificationAllowScreen", checked).apply()
    }

    /**
     * Defaults to true when the key was never written, unlike the other boolean reads here, which
     * default to false.
     */
    override val isChecked: Boolean
        get() = getSharedPreferences().getBoolean("shouldAllowDeliveryMethodChange", true)

    override val events: MutableStateFlow<Boolean> get() = dismissedCompleteProfileBannerFlow

    override val hint: String?
        get() = getSharedPreferences(PreferenceSet.PERSISTED).getString("inStorePharmacyCode", null)

    override val isDismissed: Boolean get() = getSharedPreferences().getBoolean("cleared_intercom", false)
    override fun reset() {
        getSharedPreferences().edit().putBoolean("cleared_intercom", true).apply()
    }

    override fun show() {
        getSharedPreferences().edit().putBoolean("switched_to_eu_intercom", true).apply()
    }

    private fun setUuid(uuid: String) {
        getSharedPreferences().edit().putString("uuid", uuid).apply()
    }

    /**
     * Example: for package name a.b, DEFAULT resolves to a.b_preferences and PERSISTED resolves to
     * a.b_persisted_preferences.
     */
    private enum class PreferenceSet(private val identifier: String) {
        DEFAULT("_preferences"),

        /**
         * Old preference location for "uuid"
         */
        OLD("_prefs"),
        PERSISTED("_persisted_preferences"),
        ;

        fun getPreferencesFileName(context: Context): String = context.packageName + identifier
    }

    companion object

}
