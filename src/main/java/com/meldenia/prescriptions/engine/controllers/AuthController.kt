/*
 * Base class for the authentication layer. Subclasses supply login, PIN and logout, while this
 * class keeps two listener lists and a session-expiry flag. The flag becomes true in two ways: a
 * five-minute main-thread timer that resetSessionTimer re-arms, or onAppForegrounded after more
 * than a minute in the background. Both paths also call the session listeners with true.
 * clearSessionExpired sets the flag false and notifies with false, while setSessionExpired changes
 * it without notifying. The lifecycle hooks fire only once the instance is added as an observer to
 * a lifecycle.
 */
package com.meldenia.prescriptions.engine.controllers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.meldenia.prescriptions.engine.encryptedstorage.PinKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.model.cache.UserSession
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.PromiseHandlers
import net.openid.appauth.AuthorizationResponse

abstract class AuthController : LifecycleObserver {
    /**
     * Holds elapsedRealtime at the last ON_STOP; 0 means no stop has been seen since construction.
     */
    private var lastBackgroundTime: Long = 0

    interface SessionListener {
        fun onSessionChanged(authorized: Boolean)
    }

    /**
     * Plain list: duplicates are kept and each entry is notified, and remove drops only the first
     * occurrence.
     */
    private val sessionListeners = ArrayList<SessionListener>()
    fun removeSessionListener(listener: SessionListener) {
        sessionListeners.remove(listener)
    }

    fun addSessionListener(listener: SessionListener) {
        sessionListeners.add(listener)
    }

    /**
     * Receives true when the session expires and false when it is cleared; listeners run in the
     * order they were added, on the calling thread.
     */
    protected fun notifySessionListeners(authorized: Boolean) {
        sessionListeners.forEach { listener -> listener.onSessionChanged(authorized) }
    }


    private val authListeners = ArrayList<AuthListener>()


    fun removeAuthListener(listener: AuthListener) {
        authListeners.remove(listener)
    }

    fun addAuthListener(listener: AuthListener) {
        Logger.log("TokenLoginListener", "addAuthListener ${listener.javaClass.name}")
        authListeners.add(listener)
    }

    fun notifyAuthListeners(authorized: Boolean) {
        authListeners.forEach { listener -> listener.onAuthChanged(authorized) }
    }


    interface AuthListener {
        fun onAuthChanged(authorized: Boolean)
    }

    abstract suspend fun loginWithAuthorization(
        code: String,
        authorizationResponse: AuthorizationResponse
    ): Result<UserSession>

    abstract fun storePin(pin: CharArray, pushServer: Boolean = false): PromiseHandlers<Unit>

    abstract suspend fun loginWithRefreshToken(pin: String): Result<UserSession>
    abstract suspend fun refreshSession(pin: String? = null): Result<UserSession>
    abstract fun validatePin(pin: CharArray): PromiseHandlers<Unit>
    abstract fun isPinEnabled(): Boolean
    abstract fun isRefreshing(): Boolean
    abstract fun isAuthenticated(): Boolean
    abstract fun isBasicUser(): Boolean
    abstract fun authenticateWithPin(pin: String, authenticate: String?): Result<UserSession>
    abstract fun isBiometricAvailable(): Boolean
    abstract fun logout(clearStored: Boolean = false)

    private val inactivityTimeoutMillis = 60_000L // 1 minute

    /**
     * Wall-clock time of the last resetSessionTimer call, initialised at construction.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    /**
     * Starts true, so the session counts as expired until clearSessionExpired or
     * setSessionExpired(false) runs.
     */
    private var sessionExpired: Boolean = true

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 5 * 60 * 1000 = 300_000 ms, the delay before expiryCheck runs.
     */
    private val refreshDelayMillis = 5 * 60 * 1000L

    /**
     * Runs on the main looper; it marks expiry and notifies, but does not re-arm itself.
     */
    private val expiryCheck = Runnable {
        sessionExpired = true
        notifySessionListeners(true)
    }

    fun resetSessionTimer() {
        lastRefreshTime = System.currentTimeMillis()
        // Removing first keeps at most one pending expiryCheck, so each call moves the deadline to
        // 300_000 ms from now.
        mainHandler.removeCallbacks(expiryCheck)
        mainHandler.postDelayed(expiryCheck, refreshDelayMillis)
    }

    fun clearSessionExpired() {
        sessionExpired = false
        notifySessionListeners(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        lastBackgroundTime = SystemClock.elapsedRealtime()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        if (lastBackgroundTime == 0L) return // App just launched

        // Example: stopped at elapsedRealtime 100_000 and started at 170_000 gives 70_000 >
        // 60_000, so the session expires; exactly 60_000 does not, because the check is strict.
        val backgroundDuration = SystemClock.elapsedRealtime() - lastBackgroundTime
        if (backgroundDuration > inactivityTimeoutMillis) {
            sessionExpired = true
            notifySessionListeners(true)
        }
    }

    protected fun isSessionExpired(): Boolean = sessionExpired
    /**
     * Unlike clearSessionExpired, this sets the flag without notifying session listeners.
     */
    fun setSessionExpired(expired: Boolean = true) {
        sessionExpired = expired
    }

    /**
     * Locked means UnifiedKeyStore reports that it holds no key.
     */
    fun isKeyStoreLocked(): Boolean = !UnifiedKeyStore.hasKey()
    fun hasStoredPin(context: Context): Boolean {
        return PinKeyStore.hasPin(context)
    }
}
