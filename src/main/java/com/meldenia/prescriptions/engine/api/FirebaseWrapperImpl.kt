/*
 * Bridges Firebase Messaging and Remote Config to the CheckoutFlow contract, creating both clients
 * lazily on first use. requestToken turns the token task into a suspending call, and the listener
 * classes resume the coroutine with a Result. authenticate fetches and activates remote config and
 * reports the outcome through a Promise. cancelPending deletes the messaging token and only logs
 * what happened.
 */
package com.meldenia.prescriptions.engine.api

import android.app.Activity
import android.content.Context
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.Promise
import com.meldenia.prescriptions.utils.async.PromiseHandlers
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseWrapperImpl(private val context: Context) : CheckoutFlow {

    private val messaging by lazy { FirebaseMessaging.getInstance() }

    private val remoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                // For up to an hour after the last successful fetch, fetches are served from
                // cached values instead of the network.
                minimumFetchIntervalInSeconds = 3600
            })
            // The bundled defaults answer lookups until fetched values have been activated.
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    override fun cancelPending() {
        messaging.deleteToken()
            .addOnSuccessListener { logDeleteSuccess() }
            .addOnFailureListener { logDeleteFailure(it) }
            .addOnCanceledListener { logDeleteCancelled() }
    }

    override suspend fun requestToken(): Result<String> {
        // Suspends until one listener resumes it with success, failure or cancellation, so errors
        // arrive as Result.failure rather than being thrown.
        return suspendCoroutine { continuation ->
            messaging.token
                .addOnSuccessListener(FunctionSuccessListener { token: String ->
                    continuation.resume(Result.success(token))
                })
                .addOnFailureListener(TokenFailureListener(continuation))
                .addOnCanceledListener(TokenCancelListener(continuation))
        }
    }

    override fun authenticate(activity: Activity): PromiseHandlers<Unit> {
        val promise = Promise<Unit>()

        // The completion listener is tied to the activity, so it is dropped when the activity
        // stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Logger.log("HealthConfig", "Config params updated: $updated")
                }

                promise.resolve(Unit)
            }
            .addOnFailureListener { error ->
                Logger.log("HealthConfig", "Error ${error.localizedMessage}")
                promise.reject(EngineError.fromException(error))
            }

        // Callers attach their handlers to the returned promise.
        return promise.then()
    }

    companion object

}

private fun logDeleteFailure(exception: Exception) =
    Logger.error("FirebaseWrapperImpl", "failure deleting FCM token: ${exception.message}")

private fun logDeleteCancelled() =
    Logger.error("FirebaseWrapperImpl", "cancelled deleting FCM token")

private fun logDeleteSuccess() =
    Logger.log("FirebaseWrapperImpl", "success deleting FCM token")
