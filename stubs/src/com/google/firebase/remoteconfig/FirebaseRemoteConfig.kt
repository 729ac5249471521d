/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, which Maven Central
 * does not serve). It keeps the settings and the in-app defaults (read from the <defaultsMap> XML resource
 * the way the SDK reads it). No Remote Config server can be reached from here, so fetchAndActivate fails
 * the way the SDK's does offline, and the defaults stay in force.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseNetworkException
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // This stub only stores the settings, and nothing ever fetches, so the minimum fetch
        // interval never holds back a fetch as it does in the SDK.
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        val read = HashMap<String, String>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> { if (parser.name == "entry") key = null; tag = null }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> key?.let { read[it] = parser.text }
                }
            }
        }
        defaults.clear()
        defaults.putAll(read)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseNetworkException("The Remote Config server cannot be reached"))

    companion object {
        internal val instance by lazy { FirebaseRemoteConfig() }
    }
}
