/*
 * Adapts the user authenticator, session store, key stores and cleanup use cases to the
 * AuthController contract. Login and refresh calls go to the authenticator, and the refresh-token
 * and PIN paths tell auth listeners the user is signed in when they succeed. Storing and checking
 * a PIN go through the unified key store, and its callbacks are turned into a promise that also
 * marks the session as not expired on success. Status queries read flags from whatever session the
 * store holds, and logout tears down each piece of local state in a fixed order.
 */
package com.meldenia.prescriptions.engine.production

import android.content.Context

import com.meldenia.prescriptions.engine.api.SessionStore
import com.meldenia.prescriptions.engine.api.UserAuthenticator
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.encryptedstorage.BiometricKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.PinKeyStore
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.engine.usecase.LogoutUseCase
import com.meldenia.prescriptions.engine.usecase.SyncUseCase
import com.meldenia.prescriptions.model.cache.UserSession
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.async.Promise
import com.meldenia.prescriptions.utils.async.PromiseHandlers

import net.openid.appauth.AuthorizationResponse

class ProductionAuthController(
    applicationContext: Context,
    userAuthenticator: UserAuthenticator,
    sessionRepository: SessionStore,
    deletePushNotificationTokenUseCase: LogoutUseCase,
    invalidateRepositoriesUseCase: SyncUseCase,
    intercomAPI: IntercomApi,
) : AuthController() {

    /**
     * Only logout sets this, copying its skipConfirmation argument, and nothing in this class
     * resets it.
     */
    var loggingOut = false

    private val context = applicationContext
    private val userAuthenticator = userAuthenticator
    private val sessionRepository = sessionRepository
    private val deletePushTokenUseCase = deletePushNotificationTokenUseCase
    private val invalidateRepositoriesUseCase = invalidateRepositoriesUseCase
    private val intercomApi = intercomAPI

    override suspend fun loginWithAuthorization(
        code: String,
        authState: AuthorizationResponse
    ): Result<UserSession> {
        // The authenticator's result is returned as is, and unlike the refresh paths no auth
        // listener is notified here.
        return userAuthenticator.nhsLoginTokenRequest(code, authState)
    }

    override suspend fun loginWithRefreshToken(refreshToken: String): Result<UserSession> {
        val result = userAuthenticator.refreshTokensWithCode(refreshToken)
        if (result.isSuccess) {
            notifyAuthListeners(true)
        }
        return result
    }

    override fun authenticateWithPin(refreshToken: String, pin: String?): Result<UserSession> {
        // This is the synchronous path, and a null pin is passed straight to the authenticator. A
        // failed Result is returned without any notification.
        val result = userAuthenticator.refreshTokensSync(refreshToken, pin)
        if (result.isSuccess) {
            notifyAuthListeners(true)
        }
        return result
    }

    override suspend fun refreshSession(token: String?): Result<UserSession> {
        val result = userAuthenticator.refreshTokensWithRefreshToken(token)
        if (result.isSuccess) {
            notifyAuthListeners(true)
        }
        return result
    }

    override fun storePin(pin: CharArray, shouldStoreBiometric: Boolean): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        // The key store gets the context before each PIN write, and validatePin does the same
        // before each check.
        UnifiedKeyStore.initPin(context)
        UnifiedKeyStore.storePin(pin, shouldStoreBiometric)
            .withSuccessHandler {
                setSessionExpired(false)
                // Listeners receive the value read back after setSessionExpired(false), not a
                // constant.
                notifySessionListeners(isSessionExpired())
                promise.resolve(it)
            }
            .withErrorHandler {
                promise.reject(it)
            }
        // The caller gets only the handlers, and they settle when the key store's success or error
        // callback runs.
        return promise.then()
    }

    override fun validatePin(pin: CharArray): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()
        UnifiedKeyStore.initPin(context)
        UnifiedKeyStore.verifyPin(pin)
            .withSuccessHandler {
                setSessionExpired(false)
                notifySessionListeners(isSessionExpired())
                // settle = true is passed on both the resolve and reject paths.
                promise.resolve(it, settle = true)
            }
            .withErrorHandler {
                promise.reject(it, settle = true)
            }
        return promise.then()
    }

    override fun isBasicUser(): Boolean {
        // Every status query below returns false when no session is stored and otherwise reports
        // one flag of that session.
        return sessionRepository.getSession()?.isBasicUser ?: false
    }

    override fun isBiometricAvailable(): Boolean {
        return sessionRepository.getSession()?.isCompleteUser ?: false
    }

    override fun isRefreshing(): Boolean {
        return sessionRepository.getSession()?.consentRequired ?: false
    }

    override fun isAuthenticated(): Boolean {
        return sessionRepository.getSession()?.isUserFromHeyPharmacist ?: false
    }

    override fun logout(skipConfirmation: Boolean) {
        // The flag records the caller's value, and this method asks for no confirmation either
        // way.
        loggingOut = skipConfirmation
        intercomApi.logout()
        deletePushTokenUseCase.execute()
        sessionRepository.clearSession()
        invalidateRepositoriesUseCase.execute()
        CacheManager.instance.reset()
        // The session is cleared and the cache reset before listeners hear false.
        notifyAuthListeners(false)
        // The PIN, the biometric key file, the unified key store and the preferences are wiped
        // only after listeners have been told.
        PinKeyStore.clearPin(context)
        BiometricKeyStore.deleteKeyFile(context)
        UnifiedKeyStore.clearKeyStore()
        PreferenceUtils.clearPreferences(context)
    }

    override fun isPinEnabled(): Boolean {
        // This is true for any stored session, and no key store is consulted.
        return sessionRepository.getSession() != null
    }
}
