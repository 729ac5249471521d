/*
 * Contract for reading, saving, clearing and suspending until the user's session is available.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.model.cache.UserSession

interface SessionStore {
    fun getSession(): UserSession?
    fun setSession(userSession: UserSession)
    fun clearSession()
    suspend fun awaitSession(): UserSession?
}
