/*
 * Holds the current session in memory, fills it lazily from CacheManager and writes every change
 * through to it. awaitSession suspends until a session is present, so it can resume when
 * setSession is called elsewhere.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.model.cache.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.json.JSONException

class SessionStoreImpl : SessionStore {
    /**
     * A null value means nothing has been loaded or set yet.
     */
    private val sessionState: MutableStateFlow<UserSession?> = MutableStateFlow(null)
    override fun getSession(): UserSession? {
        if (sessionState.value == null) {
            loadSession()
        }
        return sessionState.value
    }

    private fun loadSession() {
        sessionState.value = try {
            CacheManager.instance[CacheResourceKey.USER_SESSION, UserSession::class.java]
        } catch (ex: JSONException) {
            // Cached JSON that cannot be read wipes the session, PIN and login state instead of
            // failing.
            clearSession()
            null
        }
    }

    override fun setSession(userSession: UserSession) {
        sessionState.value = userSession
        CacheManager.instance.put(userSession)
    }

    override fun clearSession() {
        sessionState.value = null
        CacheManager.instance.remove(CacheResourceKey.USER_SESSION)
        CacheManager.instance.remove(CacheResourceKey.USER_PIN)
        CacheManager.instance.remove(CacheResourceKey.LOGIN_STATE)
    }

    override suspend fun awaitSession(): UserSession? {
        if (sessionState.value == null) {
            loadSession()
        }
        // This call never returns null: with nothing cached, it waits for the next setSession.
        return sessionState.filterNotNull().first()
    }
}
