/*
 * Holds an access and refresh token pair as a cache entry under the user session key, expiring one
 * hour after construction, and reads user attributes from the access token's claims. The token is
 * split on dots; with exactly three parts the middle one is URL-safe Base64-decoded, parsed as
 * JSON and converted by toMap into Kotlin maps and lists. Each accessor casts its claim and falls
 * back to an empty string or false when it is missing or null; a claim of another type makes the
 * cast throw.
 */
package com.meldenia.prescriptions.model.cache

import android.util.Base64
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.cache.StaleableCacheable
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject

data class UserSession(
    val accessToken: String,
    val refreshToken: String,
) : StaleableCacheable() {
    override val resourceKey: CacheResourceKey
        get() = CacheResourceKey.USER_SESSION

    /**
     * These three flags are evaluated once at construction, whereas the getter-based properties
     * below re-read the claims on every access.
     */
    val isCreatedByPharmacyApi = (map["created_via"] as String? ?: "") == PHARMACY_API
    val isUserFromHeyPharmacist = (map["user_source"] as String? ?: "") == HEY_PHARMACIST
    val isBasicUser = (map["patient_type"] as String? ?: "") == BASIC
    override val expirationTime: Long = expiryAfter(Duration.ofHours(1))
    val consentRequired: Boolean get() = map["consent_required"] as Boolean? ?: false
    val patientType: String get() = map["patient_type"] as String? ?: ""
    val selectedPatientId: String get() = map["selected_patient_id"] as String? ?: ""
    val userName: String get() = map["user_name"] as String? ?: ""
    val isCompleteUser: Boolean get() = map["is_complete_user"] as Boolean? ?: false
    val isNewUser: Boolean get() = map["is_new_user"] as Boolean? ?: false
    val isOldDimecUser: Boolean get() = map["is_old_dimec_user"] as Boolean? ?: false
    private var _map: Map<String, Any?>? = null

    // Claims decoded from the payload segment of the access token, cached after the first read
    private val map: Map<String, Any?> get() {
        _map?.let {
            return it
        }

        val elements = accessToken.split(".")
        // Any other segment count leaves the claims empty, so every accessor returns its default.
        if (elements.size == 3) {
            val json = elements[1]
            // A segment that is not valid Base64 or JSON makes decode or the JSONObject
            // constructor throw instead of yielding empty claims.
            var data = Base64.decode(json, Base64.URL_SAFE)
            _map = toMap(JSONObject(String(data)))
        }

        _map?.let {
            return it
        }

        return emptyMap()
    }

    private fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith {
            // Arrays are rebuilt as an index-keyed object, converted recursively and read back as
            // a value list, so ["a", {"b": 1}] becomes a list of "a" and a map of b to 1.
            when (val value = json.get(it)) {
                is JSONArray -> {
                    (0 until value.length()).associate { i ->
                        Pair(i.toString(), value.get(i))
                    }
                    .let { filteredMap ->
                        toMap(JSONObject(filteredMap)).values.toList()
                    }
                }
                is JSONObject -> toMap(value)
                // JSON null becomes Kotlin null, which the accessors then replace with their
                // defaults.
                JSONObject.NULL -> null
                else -> value
            }
        }

    override fun toString(): String = "UserSession(accessToken=$accessToken, refreshToken=$refreshToken)"

    companion object {
        const val HEY_PHARMACIST = "heyPharmacist"
        const val PHARMACY_API = "pharmacyApi"
        const val BASIC = "BASIC"
    }
}
