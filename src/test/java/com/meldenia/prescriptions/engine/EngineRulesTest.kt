/*
 * Checks the engine rules that network work rests on, using the objects the application's Hilt
 * component builds. Failed calls are mapped to ResponseError codes and reasons, including an
 * unreachable server and the fromThrowable fallbacks. A repository's cache is shown to expire
 * after 60 s of simulated time. fromComponent reads the app's own bindings by reflection, so the
 * tests exercise the very instances the screens use.
 */
package com.meldenia.prescriptions.engine

import android.os.Looper
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.CoopApplicationBase
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.api.toResult
import com.meldenia.prescriptions.engine.repository.OrdersRepositoryImpl
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.apis.SigninApi
import org.openapitools.client.apis.SignupApi
import org.openapitools.client.models.SignInEmailRequest
import org.openapitools.client.models.SigninEmailPost
import org.openapitools.client.models.SignupEmailBasic
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Resource
import retrofit2.Response
import stubs.backend.BackendServer

/**
 * The engine's rules every network job rests on, through the parts the application's component builds. The cache's
 * clock (engine.util) is instrumented so it reads the host's clock, which a test moves on.
 */
@Config(instrumentedPackages = ["com.meldenia.prescriptions.engine.util"])
class EngineRulesTest : AppTestSupport() {
    /**
     * The getter resolves on each access through the component's provider, so it always answers
     * the process's one factory.
     */
    private val factory get() = fromComponent<ServiceFactory>("serviceFactory")

    /**
     * A failed call becomes a ResponseError with the HTTP status and the status line's reason (also its readable
     * message) for 400/401/404/409/423; a backend that can't be reached is ConnectionFailed; fromThrowable keeps a
     * ResponseError and makes anything else Unknown.
     */
    @Test
    fun responseErrorsCarryTheStatusAndReason() = runBlocking {
        val signin = factory.createService(SigninApi::class.java)
        val signup = factory.createService(SignupApi::class.java)
        // This runs a call expected to fail and casts the captured failure. A success leaves
        // exceptionOrNull null, and the cast then throws, failing the test.
        suspend fun <T> fail(call: suspend () -> Response<T>) =
            catchErrorsGettingResult { call().toResult() }.exceptionOrNull() as ResponseError

        // Order matters: the codes are compared positionally with 400, 401, 404 and 409, each call
        // chosen so the server answers one of them.
        val seen = listOf(
            fail { signup.signupEmailBasicPost("device-1", SignupEmailBasic("not-an-email", "Sam", "Lee")) },
            fail { factory.createServiceAsync(CoopUserApi::class.java).coopuserInfoGet("device-1") },
            fail { signin.signinEmailPost("device-1", SigninEmailPost("nobody@example.com")) },
            fail { signup.coopuserTokenPost("device-1", SignInEmailRequest("alex.taylor@example.com")) },
        )
        assertEquals(listOf(400 to "Bad Request", 401 to "Unauthorized", 404 to "Not Found", 409 to "Conflict"),
            seen.map { it.code to it.message })
        // For these statuses readableMessage equals the status line's reason.
        seen.forEach { assertEquals(it.message, it.readableMessage) }

        // Five successful sign-in requests for one address come before the sixth, which must be
        // answered 423.
        repeat(5) { assertEquals(true, signin.signinEmailPost("device-1", SigninEmailPost("basic.user@example.com")).isSuccessful) }
        assertEquals(423, fail { signin.signinEmailPost("device-1", SigninEmailPost("basic.user@example.com")) }.code)

        // A server started and stopped at once gives a URL with nothing listening, which produces
        // the connection failure.
        val closed = BackendServer.start(0).also { it.stop() }
        System.setProperty("backend.url", closed.baseUrl())
        try {
            // The service is created after backend.url changes, so it targets the closed address.
            val unreachable = factory.createService(SigninApi::class.java)
            assertSame(EngineError.ConnectionFailed.error, fail { unreachable.signinEmailPost("device-1", SigninEmailPost("x@example.com")) })
        } finally {
            // Restoring the URL in finally lets later tests reach the live server even when the
            // assertion fails.
            System.setProperty("backend.url", backend.baseUrl())
        }

        // fromThrowable hands an existing ResponseError back as the same instance.
        assertSame(seen[0], ResponseErrors.fromThrowable(seen[0]))
        assertSame(EngineError.Unknown.error, ResponseErrors.fromThrowable(IOException("reset")))
    }

    /**
     * A repository answers from its cache while the data is fresh (orders: 60 s) and fetches again once it has
     * expired, when forced, or after it was invalidated.
     */
    @Test
    fun cachedDataIsFetchedAgainOnlyOnceExpired() = runBlocking {
        signedInAway()
        val orders = fromComponent<OrdersRepositoryImpl>("ordersRepository")
        // Requests are counted by their request-line prefix. The trailing space excludes paths
        // that merely begin with /patients/orders.
        fun fetches() = backend.requests().count { it.startsWith("GET /patients/orders ") }
        // A forced refresh always fetches, which gives the baseline count.
        orders.refresh(true)
        val first = fetches()
        orders.refresh(false)
        later(Duration.ofSeconds(58))
        orders.refresh(false)
        // At 0 s and at 58 s after the baseline the data is under 60 s old, so neither unforced
        // refresh fetches.
        assertEquals(first, fetches())
        // 58 + 3 = 61 s passes the 60 s lifetime, so the next unforced refresh fetches exactly
        // once.
        later(Duration.ofSeconds(3))
        orders.refresh(false)
        assertEquals(first + 1, fetches())
        orders.refresh(true)
        assertEquals(first + 2, fetches())
        // After invalidate, an unforced refresh fetches at once, even though the last fetch was
        // just made.
        orders.invalidate()
        orders.refresh(false)
        assertEquals(first + 3, fetches())
        // After all these fetches, the observed orders flow still answers a Success.
        assertTrue(orders.observeOrders().first() is Resource.Success)
    }

    /** Signs the full user in through the app's screens, then leaves the Dashboard so nothing else calls meanwhile. */
    private fun signedInAway() {
        signIn()
        // Finishing the Dashboard stops its own loads from adding order requests that would upset
        // the counts.
        current.finish()
        idle()
    }

    /**
     * Only the main looper's simulated clock moves. The instrumented engine.util clock reads it,
     * so the cache ages with no real wait.
     */
    private fun later(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** A binding as the application's component holds it (one instance for the process). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromComponent(field: String): T {
        val component = (RuntimeEnvironment.getApplication() as CoopApplicationBase).generatedComponent()
        // The component field holds the binding's Provider. Calling get returns the process's
        // scoped instance the app itself uses, and a field name that does not exist throws
        // NoSuchFieldException.
        val provider = component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component)
        return (provider as javax.inject.Provider<*>).get() as T
    }
}
