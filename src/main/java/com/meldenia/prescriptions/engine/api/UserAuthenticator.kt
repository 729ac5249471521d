/*
 * Exchanges an NHS login authorization code, a plain code or a stored refresh token for an access
 * and refresh token pair, and keeps the pair as a UserSession in the session store. Each method
 * gets an API from serviceFactory and makes one call. It turns an unsuccessful HTTP response into
 * a failure built from that response, and a thrown exception into a logged EngineError.Unknown. A
 * success is mapped to a UserSession and saved. Only the NHS login path notifies auth listeners,
 * and only the two refresh-token paths clear the stored session on failure.
 * refreshTokensWithRefreshToken needs a session that is already stored, because it reads the
 * refresh token from it.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.BaseApplication
import com.meldenia.prescriptions.engine.EnvironmentHolder
import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.cache.UserSession
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import net.openid.appauth.AuthorizationResponse
import org.openapitools.client.apis.AuthenticateResponse
import org.openapitools.client.apis.NhsLoginExtendedApi
import org.openapitools.client.apis.OAuth2ExtendedApi
import org.openapitools.client.apis.RefreshResponse
import org.openapitools.client.models.NhsLoginTokenRequest
import org.openapitools.client.models.OAuthRequestDetails

class UserAuthenticator constructor(
    private val preferenceRepository: ScreenState,
    private val sessionRepository: SessionStore,
    private val environmentHolder: EnvironmentHolder,
    private val serviceFactory: ServiceFactory
) {

    /**
     * Resolved from the application instance on first use, so BaseApplication.instance must be set
     * before an NHS login succeeds.
     */
    private val authController by lazy {
        BaseApplication.instance.authController
    }

    /**
     * Fails at once with EngineError.Unknown, making no network call, when the authorization
     * response carries no code. Otherwise it sends the code, the redirect URI, the title from
     * preferenceRepository, the request details and the given code verifier.
     */
    suspend fun nhsLoginTokenRequest(codeVerifier:String, response: AuthorizationResponse): Result<UserSession> {
        val code = response.authorizationCode ?: return Result.failure(EngineError.Unknown.error)
        val redirectUrl = NHSLoginActivity.REDIRECT_URI.toString()
        val cis :String = preferenceRepository.title
        val jwk   = environmentHolder.environment.clientID
        val requestDetials = OAuthRequestDetails(
            jwk,
            "coop://prescriptions/auth",
            "all",
            "cafe",
            "challenge1",
            "plain"
        )
        val requestBody = NhsLoginTokenRequest(code,redirectUrl,cis,requestDetials,codeVerifier)

        return catchErrorsGettingResult {


            val serviceApi = serviceFactory.createService(NhsLoginExtendedApi::class.java)

            // The title is read again here and passed to the post as its own argument, in addition
            // to the copy inside requestBody.
            val cis :String = preferenceRepository.title;
            val call = serviceApi.nhsLoginTokenPost(cis,requestBody)
            // This block always yields a Result and never throws. A non-success status becomes a
            // failure built from the call, and any exception becomes EngineError.Unknown after it
            // is logged.
            val result: Result<RefreshResponse> = try {
                if (call.isSuccessful) {
                    if (RefreshResponse::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as RefreshResponse)
                    } else {
                        Result.success(call.body() as RefreshResponse)
                    }
                } else {
                    Result.failure(ResponseErrors.fromResponse(call))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            result
                .map {
                    UserSession(
                        it.accessToken,
                        it.refreshToken,
                    )
                }
                .onSuccess {
                    sessionRepository.setSession(it)
                    authController.notifyAuthListeners(true)
                }
        }
    }

    /**
     * Blocks the calling thread in execute() rather than suspending. The outer catch returns
     * exceptions from service creation or execute() unchanged, while the inner one replaces them
     * with EngineError.Unknown. The fragment may be null and is passed through as is.
     */
    fun refreshTokensSync(refreshToken:String,nhsAuthorisationJwtFragment:String?): Result<UserSession> = try {
        val clientId = environmentHolder.environment.clientID
        val serviceApi = serviceFactory.createService(OAuth2ExtendedApi::class.java)
        val call = serviceApi.oauthTokenRefreshPostNotSuspend(clientId, refreshToken,nhsAuthorisationJwtFragment)
        val response = call.execute()
        val result: Result<AuthenticateResponse> = try {
            if (response.isSuccessful) {
                if (AuthenticateResponse::class.java.isAssignableFrom(Unit::class.java)) {
                    Result.success(Unit as AuthenticateResponse)
                } else {
                    Result.success(response.body() as AuthenticateResponse)
                }
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }
        result
            .map {
                UserSession(
                    it.accessToken,
                    it.refreshToken,
                )
            }
            .onSuccess {
                sessionRepository.setSession(it)
            }
            .onFailure {
                sessionRepository.clearSession()
            }
    } catch (e:Exception) {
        Result.failure(e)
    }

    /**
     * Exchanges a code for tokens using the environment's client ID. A failure leaves any existing
     * session untouched, because there is no onFailure here.
     */
    suspend fun refreshTokensWithCode(code:String): Result<UserSession> {
        return catchErrorsGettingResult {
            val serviceApi = serviceFactory.createService(OAuth2ExtendedApi::class.java)
            val clientId = environmentHolder.environment.clientID
            val call = serviceApi.oauthTokenAuthenticatePost(clientId, code)
            val result: Result<AuthenticateResponse> = try {
                if (call.isSuccessful) {
                    if (AuthenticateResponse::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as AuthenticateResponse)
                    } else {
                        Result.success(call.body() as AuthenticateResponse)
                    }
                } else {
                    Result.failure(ResponseErrors.fromResponse(call))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            result
                .map {
                    UserSession(
                        it.accessToken,
                        it.refreshToken,
                    )
                }
                .onSuccess {
                    sessionRepository.setSession(it)
                }
        }
    }

    /**
     * Without a stored session, this returns a ResponseError with status 401 and does nothing
     * else: no call is made and no session is cleared.
     */
    suspend fun refreshTokensWithRefreshToken(nhsauthorisationjwtprefix: String?): Result<UserSession> {
        val currentSession = sessionRepository.getSession()
            ?:  return Result.failure(ResponseError("No session", 401))

        // The refresh token and client ID are read before the call, so the request uses the
        // session as it was when this method started.
        val token = currentSession.refreshToken
        val clientId = environmentHolder.environment.clientID

        return catchErrorsGettingResult {
            val serviceApi = serviceFactory.createService(OAuth2ExtendedApi::class.java)
            val call = serviceApi.oauthTokenRefreshPost(clientId, token, nhsauthorisationjwtprefix)
            val result: Result<AuthenticateResponse> = try {
                if (call.isSuccessful) {
                    if (AuthenticateResponse::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as AuthenticateResponse)
                    } else {
                        Result.success(call.body() as AuthenticateResponse)
                    }
                } else {
                    Result.failure(ResponseErrors.fromResponse(call))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            result
                .map {
                    UserSession(
                        it.accessToken,
                        it.refreshToken,
                    )
                }
        }.onSuccess {
            sessionRepository.setSession(it)
        }.onFailure {
            sessionRepository.clearSession()
        }
    }
    companion object {
    }
}
