/*
 * Drives the app end to end under Robolectric the way a user would, for the job tests that
 * subclass it. One BackendServer per test class is started and its URL published as backend.url.
 * Each test clears the in-memory keystore first and detaches the auth controller afterwards.
 * Navigation goes launch, open, follow: each step builds the started activity, then idle runs the
 * main looper until the app's HTTP calls and threads settle. Views are found by visible text
 * through views and the seen property, which also checks size and colour contrast, and click,
 * type, fill and tapLink act on them.
 */
package com.meldenia.prescriptions

import android.app.Activity
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.meldenia.prescriptions.engine.ServiceFactoryImpl
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.internal.DoubleCheck
import com.meldenia.prescriptions.ui.fragments.pin.views.PasscodeEditText
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager
import stubs.backend.BackendServer

/**
 * Base of the job tests: each test class gets a fresh backend stand-in, the app is pointed at it,
 * and a test opens the manifest's launcher activity as the host does, then acts on the screens the
 * app shows the way a user would (find a view by its text, click it, type into a field).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [NullGroupNotificationManager::class])
abstract class AppTestSupport {
    companion object {
        /**
         * This field is shared by all tests of a class. Subclasses read it to seed messages, fetch
         * mailed codes and inspect requests and logged events.
         */
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The server starts before any test builds the app, so the URL is in place when the
            // first activity opens.
            backend = BackendServer.start(0)
            System.setProperty("backend.url", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Each test is a fresh install: the unlocked key a previous test left in memory goes. */
    @Before
    fun freshProcess() = UnifiedKeyStore.clearKeyStore()

    /**
     * The process ends with the test: its app's auth controller leaves the process-wide lifecycle
     * (ProcessLifecycleOwner outlives the test's Application here), so no later test re-locks it.
     */
    @After
    fun endProcess() = ProcessLifecycleOwner.get().lifecycle.removeObserver(BaseApplication.instance.authController)

    /** The activity the app shows now. */
    lateinit var current: Activity

    /**
     * Runs the main looper and lets background calls to the backend finish, for [rounds] steps of 100 ms of the
     * host's clock. Once no thread of the app has worked and no call is under way for 250 ms (real time: a woken
     * thread may take that long to run on a busy host), the clock moves straight to the looper's next task in that
     * time, or the wait ends when there is none.
     */
    fun idle(rounds: Int = 50) {
        val looper = shadowOf(Looper.getMainLooper())
        // The budget is measured on the looper's simulated clock. With rounds 50 it is 5,000 ms of
        // uptime, advanced 100 ms per loop.
        val end = SystemClock.uptimeMillis() + rounds * 100L
        // quietSince is real time (nanoTime), unlike end, because the quiet window measures how
        // long the host has truly seen no work.
        var quietSince = System.nanoTime()
        while (SystemClock.uptimeMillis() < end) {
            looper.idleFor(100, TimeUnit.MILLISECONDS)
            // Any sign of work restarts the 250 ms quiet window.
            if (appThreadWorking() || callsInFlight()) quietSince = System.nanoTime()
            else if (System.nanoTime() - quietSince > 250_000_000) {
                val next = looper.nextScheduledTaskTime.toMillis()
                // nextScheduledTaskTime is 0 when nothing is queued, which ends the wait early. A
                // task due after end also ends it, since running it would pass the budget.
                if (next == 0L || next > end) return
                // This jumps the clock to the next task instead of stepping 100 ms at a time. For
                // example, now 1,200 ms and next 4,000 ms gives idleFor(2,800). coerceAtLeast(0)
                // covers a task that is already due.
                looper.idleFor((next - SystemClock.uptimeMillis()).coerceAtLeast(0), TimeUnit.MILLISECONDS)
                quietSince = System.nanoTime()
            }
            // A short real sleep lets background threads run between looper steps.
            Thread.sleep(10)
        }
        // The host's clock is up (a cursor blinking keeps a task always due): calls still under way finish in real
        // time, up to 5 s, and what they hand the main looper runs.
        val deadline = System.nanoTime() + 5_000_000_000
        // busy is read before idle, and callsInFlight is read again after it, because work the
        // looper just ran may start a new call. Only a reading with neither counts as settled. The
        // 5 s real deadline ends the wait regardless.
        while (true) {
            val busy = appThreadWorking() || callsInFlight()
            looper.idle()
            if (!busy && !callsInFlight() || System.nanoTime() > deadline) return
            Thread.sleep(10)
        }
    }

    /** A thread of the app's code or its libraries (not the backend stand-in's) that is running now. */
    private fun appThreadWorking(): Boolean = Thread.getAllStackTraces().any { (thread, stack) ->
        thread !== Thread.currentThread() && thread.state == Thread.State.RUNNABLE &&
            stack.any { f -> appPackages.any { f.className.startsWith(it) } }
    }

    /**
     * Calls the app's HTTP client has queued or is running, their callbacks included (a call handed to an idle pool
     * thread shows no running thread until the host schedules it, which on a busy host can take longer than the wait).
     */
    private fun callsInFlight(): Boolean {
        // This reaches the HTTP client through the Hilt component by reflection: the
        // serviceFactory field, then the DoubleCheck's cached instance, then the lazy baseClient.
        // A missing component answers false. A provider not yet resolved holds no
        // ServiceFactoryImpl, so the safe cast gives null and also answers false.
        val component = (RuntimeEnvironment.getApplication() as? GeneratedComponentManagerHolder)?.generatedComponent() ?: return false
        val provider = component.javaClass.getDeclaredField("serviceFactory").apply { isAccessible = true }.get(component)
        val factory = DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(provider) as? ServiceFactoryImpl ?: return false
        val client = ServiceFactoryImpl::class.java.getDeclaredField("baseClient\$delegate").apply { isAccessible = true }.get(factory) as Lazy<*>
        // isInitialized is checked first so this probe never creates the client itself. Queued
        // calls count as well as running ones, covering calls still waiting for a dispatcher
        // thread.
        return client.isInitialized() && (client.value as OkHttpClient).dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() > 0 }
    }

    /**
     * These are stack-frame class prefixes that mark a thread as the app's. A thread whose frames
     * match none of them is ignored. The androidx. and com.google. entries are broad, so library
     * worker threads count too.
     */
    private val appPackages = listOf("com.meldenia.", "org.openapitools.", "okhttp3.", "retrofit2.", "kotlinx.coroutines.", "androidx.", "com.google.")

    /** Opens the launcher activity and follows the activities the app starts. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // !! fails the test at once if the manifest declares no launcher activity.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return follow()
    }

    /** Follows the activities the app has started since the last look, and returns the last one. */
    fun follow(): Activity {
        // Idling first records activity starts posted by the previous action before
        // nextStartedActivity is read.
        idle()
        var next: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        var hops = 0
        // The chain is capped at 10 activities, so activities that keep starting each other cannot
        // loop forever.
        while (next != null && hops++ < 10) {
            open(next)
            // Each open idles, so an activity that starts another as it is created is picked up on
            // the next round.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // With no new start, current stays the screen already shown, so a click on an in-screen
        // control returns that same activity.
        return current
    }

    private fun open(intent: Intent) {
        // Only explicit intents work here; component!! throws for an intent resolved by action
        // alone.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup runs create, start, postCreate, resume and visible in order, so the activity is
        // laid out and attached before idle runs.
        current = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
    }

    /**
     * The walk is depth-first, parent before children, and includes hidden views; callers filter
     * by seen.
     */
    fun views(root: View = current.window.decorView): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** The visible texts of the current screen. */
    fun texts(): List<String> = views().filter { it.seen && it is TextView }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    /** The view a user can see whose text (or hint) is [text]. */
    fun byText(text: String): TextView = views().filterIsInstance<TextView>()
        .firstOrNull { it.seen && (it.text.toString() == text || it.hint?.toString() == text) }
        ?: throw AssertionError("no \"$text\" on ${current.javaClass.simpleName}: ${texts()}" + unseen(text))

    /** Why the views that hold [text] can't be seen: the first view around each that is hidden or of no size. */
    private fun unseen(text: String) = views().filterIsInstance<TextView>().filter { it.text.toString() == text || it.hint?.toString() == text }
        .joinToString("") { v ->
            val hiding = generateSequence(v as View) { it.parent as? View }.firstOrNull { it.visibility != View.VISIBLE || it.width == 0 || it.height == 0 }
            "\n  held by ${v.javaClass.simpleName} ${name(v)}: " + (hiding?.let { "${it.javaClass.simpleName} ${name(it)} ${it.width}x${it.height} visibility ${it.visibility}" } ?: "words not readable")
        }

    /**
     * This gives the id's resource entry name. It is empty for a view without an id, or for an id
     * no resource names.
     */
    private fun name(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""

    /** Clicks the view showing [text] (or its clickable parent) and follows what it opens. */
    fun click(text: String): Activity {
        var view: View = byText(text)
        // The loop climbs to the nearest clickable ancestor, since a label inside a row is often
        // not clickable itself. If none is clickable, it stops at the topmost view.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        // performClick calls the listener directly, with no touch events, so a view's touch
        // handling is not exercised.
        view.performClick()
        return follow()
    }

    /** Back on [screen] once a modal activity over it has finished: it pauses and resumes as under the host. */
    fun resume(screen: Activity) {
        current = screen
        // Activity's non-public lifecycle methods are called by reflection. performResume is
        // looked up with a boolean and a String parameter, and the lookup throws if the signature
        // differs.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, screen, "performPause")
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, screen, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String::class.java, "test"))
        idle()
    }

    /** Types [value] into the [index]th shown text field of the current screen. */
    fun type(value: String, index: Int = 0) {
        // index counts only seen EditTexts in view-tree order; an index past them throws
        // IndexOutOfBoundsException.
        views().filterIsInstance<EditText>().filter { it.seen }[index].setText(value)
        idle()
    }

    /** Types [value] into the shown field whose hint is [hint]. */
    fun fill(hint: String, value: String) {
        (byText(hint) as EditText).setText(value)
        idle()
    }

    /** Types [pin] on the PIN pad of the current screen. */
    fun enterPin(pin: String): Activity {
        // The whole PIN is set at once. first throws if no seen PasscodeEditText is on the screen,
        // and follow picks up the screen a complete PIN leads to.
        views().filterIsInstance<PasscodeEditText>().first { it.seen }.setText(pin)
        return follow()
    }

    /** Taps the link [text] inside a shown text and follows what it opens. */
    fun clickLink(text: String): Activity {
        tapLink(text)
        return follow()
    }

    /** Taps the link [text] inside a shown text (as a finger would: down and up over it). */
    fun tapLink(text: String) {
        // This takes the first seen text that contains [text] anywhere, so a longer text holding
        // the same words wins if it comes first in tree order.
        val view = views().filterIsInstance<TextView>().first { it.seen && it.text.contains(text) }
        // The offset is one character into the link, not its first, so it lies inside the span
        // rather than on its edge. For example, a link starting at index 10 gives offset 11.
        val offset = view.text.indexOf(text) + 1
        val line = view.layout.getLineForOffset(offset)
        // Layout coordinates exclude padding, so the total padding is added to turn them into view
        // coordinates.
        val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        // y is the vertical middle of the line that holds the offset.
        val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // UP 50 ms after DOWN at the same point reads as a tap, which a link handler on the text
        // turns into a click on the span.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Signs [email] in from the start as a user does: Landing, Sign in, sign in with email, the
     * code the backend mailed, a new PIN (1357) entered twice; ends on the Dashboard.
     */
    fun signIn(email: String = "alex.taylor@example.com"): Activity {
        launch()
        return signInFromLanding(email)
    }

    /** signIn() from the landing screen the app shows now (no new launch). */
    fun signInFromLanding(email: String = "alex.taylor@example.com"): Activity {
        emailCode(email)
        // The code comes from the server's record of what it mailed, so the test never has to know
        // it in advance.
        fill("Code", backend.lastCodeFor(email))
        click("Continue")
        // The PIN is entered twice, first to set it and then to confirm it. Only the second follow
        // lands on the Dashboard.
        enterPin("1357")
        return enterPin("1357")
    }

    /** From the landing screen: Sign in, Sign in, sign in with email, [email], Send; ends on the code's field. */
    fun emailCode(email: String) {
        // Two screens in a row each show a Sign in control, so the same text is clicked twice.
        click("Sign in")
        click("Sign in")
        clickLink("Sign in with email")
        fill("Email address", email)
        click("Send")
    }
}

/**
 * What a user could see: shown, it and each view around it of some size (a view of 0 px, or inside one, can't be
 * seen or tapped), and a text's words in a colour that stands out from the nearest solid colour behind them.
 */
val View.seen: Boolean
    get() = isShown && alpha > 0f && generateSequence(this) { it.parent as? View }.all { it.width > 0 && it.height > 0 } &&
        (this !is TextView || readable(this))

/**
 * This decides whether the text colour (or the hint colour, for a blank text) contrasts with the
 * nearest solid background colour up the tree. A blank text with no hint passes. A translucent
 * background is first laid over white, then the text colour over that, and a contrast of at least
 * 1.5 is required: white text on a white background gives 1.0 and fails. With no background
 * anywhere, any colour that is not fully transparent passes.
 */
private fun readable(view: TextView): Boolean {
    val color = if (view.text.isNotBlank()) view.currentTextColor else if (!view.hint.isNullOrBlank()) view.currentHintTextColor else return true
    var behind: View? = view
    while (behind != null) {
        // A fully transparent ColorDrawable counts as no background, so the search moves on to the
        // parent.
        val back = when (val b = behind.background) {
            null -> null
            is ColorDrawable -> b.color.takeIf { Color.alpha(it) > 0 }
            else -> return true // an image or a shape, perhaps tinted: its colour isn't known here
        }
        if (back != null) {
            val opaque = ColorUtils.compositeColors(back, Color.WHITE)
            return Color.alpha(color) > 0 && ColorUtils.calculateContrast(ColorUtils.compositeColors(color, opaque), opaque) >= 1.5
        }
        behind = behind.parent as? View
    }
    return Color.alpha(color) > 0
}

/**
 * Host quirk: Robolectric keeps channel groups in a map that rejects a null key, where a device
 * answers null for a channel that has no group (the Dashboard asks so in ConversionReminder).
 */
@Implements(NotificationManager::class)
class NullGroupNotificationManager : ShadowNotificationManager() {
    /**
     * This applies only from API 28, where NotificationManager has this method. A null id answers
     * null without reaching Robolectric's map.
     */
    @Implementation(minSdk = 28)
    override fun getNotificationChannelGroup(id: String?): NotificationChannelGroup? =
        if (id == null) null else super.getNotificationChannelGroup(id)
}
