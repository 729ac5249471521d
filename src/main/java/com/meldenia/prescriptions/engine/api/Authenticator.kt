package com.meldenia.prescriptions.engine.api

import android.content.Context
import android.content.Intent
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.WelcomeActivity
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * An authenticator that answers authentication challenges by retrying the request with a newer
 * or refreshed access token obtained through [AuthController], and logs the user out when the
 * refresh fails.
 */
class Authenticator(
    private val applicationContext: Context,
    private val sessionRepository: SessionStore,
    private val authController: AuthController
) : okhttp3.Authenticator {

    /**
     * There's probably a better way as this will lock all API requests per authentication,
     * but if two threads respond with a `401`, the authenticator is invoked twice, causing more
     * than 1 request to be made to refresh the session. We only want to acquire a new access token
     * from the back-end once, then authenticate the subsequent requests, hence [Object] lock is
     * acquired.
     */
    private val lock = Object()

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already retried with a new token is not retried again
        if (response.request.tag(RetryTag::class.java) == RetryTag.TRUE) {
            return null
        }

        // The token is read before taking the lock, so that once inside, a different stored token
        // shows another thread refreshed it while this one waited.
        val possiblyExpiredToken = sessionRepository.getSession()?.accessToken

        synchronized(lock) {

            val secureRequestBuilder = response.request.newBuilder()

            // Without a session or token there is nothing to retry with, and null makes OkHttp
            // deliver the 401 to the caller.
            val session = sessionRepository.getSession() ?: return null
            val accessToken = session.accessToken ?: return null

            // the stored token changed meanwhile, so another thread already refreshed it
            if (possiblyExpiredToken != accessToken) {
                // The tag makes a second 401 on this retry return null at the top instead of
                // looping.
                secureRequestBuilder.tag(RetryTag::class.java, RetryTag.TRUE)
                secureRequestBuilder.header("Authorization", "Bearer $accessToken")
                return secureRequestBuilder.build()
            }

            val refresh = session.refreshToken
            // The refresh runs while holding the lock, so concurrent 401s queue here instead of
            // each starting their own refresh.
            val refreshResult = authController.authenticateWithPin(refresh, null)
            if (refreshResult.isSuccess) {
                val newSession = refreshResult.getOrThrow()
                secureRequestBuilder.tag(RetryTag::class.java, RetryTag.TRUE)
                secureRequestBuilder.header("Authorization", "Bearer ${newSession.accessToken}")
                return secureRequestBuilder.build()
            }

            // After a failed refresh the session is marked expired and the app restarts at the
            // landing screen, while this call still returns null.
            logoutAndRedirect()
        }

        return null
    }

    private enum class RetryTag {
        TRUE
    }

    private fun logoutAndRedirect() {
        authController.setSessionExpired()

        val intent = Intent(applicationContext, LandingActivity::class.java)
        intent.putExtra("logout_reason", WelcomeActivity.LOGOUT_REASON.SYSTEM_TRIGGERED)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Starting an activity from a non-Activity context requires NEW_TASK; CLEAR_TASK drops the
        // existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(intent)
    }
}
