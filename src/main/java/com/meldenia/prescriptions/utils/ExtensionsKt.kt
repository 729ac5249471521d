/*
 * Collects the app's shared top-level helpers for Android screens. They cover WebView request
 * checks, string, date and Base64 helpers, system bar colouring, the soft keyboard, fade
 * animations, network type, cache file naming and money conversion. Most helpers branch on
 * Build.VERSION.SDK_INT, so callers make one call that works on every API level. The bar helpers
 * are layered: fragment-level functions find the hosting AppCompatActivity and pass to the
 * activity extensions, which write window colours and systemUiVisibility bits. runOnMainThread and
 * assertNotOnMainThread let callers move work onto the main looper, or check that they are off it.
 */
package com.meldenia.prescriptions.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.transition.Transition
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph

import base.NavigationHost

import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.CoopViewIds
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.model.cache.LoginState
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment
import com.meldenia.prescriptions.ui.util.TextInputLayout

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject
import org.openapitools.client.models.MonetaryAmount

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import kotlin.coroutines.resume

/**
 * Below API 24 the request carries no redirect flag, so the answer is false rather than an error.
 */
fun WebResourceRequest.isRedirectRequest(): Boolean {
    if (Build.VERSION.SDK_INT >= 24) {
        return isRedirect
    }
    return false
}

/**
 * Below API 24 this returns false, so on old devices every request is handled as a non-main-frame
 * request.
 */
fun WebResourceRequest.isMainFrameRequest(): Boolean {
    if (Build.VERSION.SDK_INT >= 24) {
        return isForMainFrame
    }
    return false
}

/**
 * Empty or whitespace-only text gives null: "  " becomes null, while " a " comes back unchanged.
 * This lets callers pick a default with ?:.
 */
fun String.nullIfBlank(): String? {
    return takeIf { it.isNotBlank() }
}

/**
 * Keeps only digits and dots, so "£1,234.50" becomes "1234.50". Repeated dots all stay, so "1.2.3"
 * is unchanged.
 */
fun String.stripNonNumeric(): String {
    return this.replace(Regex("[^\\d.]"), "")
}

/**
 * Opens notification settings for the given activity.
 */
fun Activity.openNotificationSettings() {
    val intent = Intent()
    val packageName = this.packageName

    // Show app notification settings
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // Add identifier to fetch settings for app
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        // Before API 26 the settings screen reads the package name and uid from these plain string
        // extras instead of EXTRA_APP_PACKAGE.
        @Suppress("DEPRECATION")
        intent.putExtra("app_package", packageName)

        @Suppress("DEPRECATION")
        intent.putExtra("app_uid", this.applicationInfo.uid)
    }

    this.startActivity(intent)
}

/**
 * Starts the SplashActivity in a new, cleared task.
 */
fun Context.startSplashActivity() {
    val intent = Intent(this, SplashActivity::class.java)
    // CLEAR_TASK works only together with NEW_TASK. Used together, they remove every activity
    // already in the task, so pressing back from the splash screen cannot return to an older
    // screen.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Activity.clearFocus() {
    currentFocus?.clearFocus()
}

/**
 * Throws when called on the main looper's thread. Put it at the start of blocking work.
 */
fun assertNotOnMainThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw Exception("Thread is not background")
    }
}

/**
 * Always posts instead of running inline, so even a caller already on the main thread gets the
 * block later, after the current message finishes.
 */
fun runOnMainThread(method: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        method.invoke()
    }
}

fun TextInputLayout.applyTypeface() {
    typeface = Typeface.create(
        ResourcesCompat.getFont(
            context, CoopViewIds.viewIdSecond
        ), Typeface.BOLD
    )
}

/**
 * Turns each bundle entry into a default value for an argument of the graph's start destination,
 * so the first screen can read the launch extras as navigation arguments. A null bundle does
 * nothing.
 */
fun NavGraph.addBundleArgs(bundle: Bundle?) {
    bundle?.let { bun ->
        bun.keySet().forEach { key ->
            val arg = bun.get(key)
            val navArgument = NavArgument.Builder()
                .setDefaultValue(arg)
                .build()

            // The start node is looked up again for each key. If it is missing, the first key
            // throws before any argument has been added.
            val id = this.startDestinationId
            val node = this.findNode(id)

            if (node != null) {
                node.addArgument(key, navArgument)
            } else {
                throw IllegalArgumentException("No destination for $id was found in $this")
            }
        }
    }
}

fun Activity.applyLightStatusBar() {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}

fun AppCompatActivity.setHomeButtonVisible(visible: Boolean) {
    val homeMenuItem = this.findViewById<ImageButton>(android.R.id.home)

    // When an ImageButton with android.R.id.home exists, it is switched between VISIBLE and
    // INVISIBLE, which keeps its layout space. Otherwise the action bar's up arrow is toggled.
    @SuppressLint("RestrictedApi") val needsManualHide = homeMenuItem != null
    if (needsManualHide) {
        homeMenuItem.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    } else {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }
}

/**
 * Throws if the fragment has no activity or its activity is not an AppCompatActivity.
 */
fun Fragment.setFragmentHomeButtonVisible(visible: Boolean) {
    (activity as AppCompatActivity).setHomeButtonVisible(visible)
}

/**
 * color is a colour resource id. On API 26+ the colour is applied and the light-navigation-bar bit
 * is set or cleared. On API 23–25 a light colour is swapped for black, which that branch never
 * flags as light, while a dark colour is used as given. Below API 23 the bar is always black.
 */
fun AppCompatActivity.setNavigationBarColor2(color: Int, lightColor: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 26) { // Android 8.0
        window.navigationBarColor = ContextCompat.getColor(
            this, color
        )

        if (lightColor) {
            // Setting or masking only this bit keeps every other systemUiVisibility bit as it was.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }

    } else if (sdkInt >= 23) { // Android 6.0
        if (lightColor) {
            window.navigationBarColor = Color.BLACK
        } else {
            window.navigationBarColor = ContextCompat.getColor(
                this, color
            )
        }

    } else {
        window.navigationBarColor = Color.BLACK

    }
}

/**
 * Does nothing when the fragment is detached or hosted by an activity that is not an
 * AppCompatActivity.
 */
fun BaseFragment.setFragmentNavigationBarColor(
    color: Int,
    lightColor: Boolean,
) {
    val activity = this.activity
    if (activity is AppCompatActivity) {
        activity.setNavigationBarColor2(color, lightColor)
    }
}

/**
 * On API 23–25 systemUiVisibility is also reset to 0, which clears every flag, including any light
 * status bar bit. On API 26+ the flags stay as they are, and below API 23 nothing changes.
 */
fun AppCompatActivity.setStatusBarBackgroundColor() {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 26) { // Android 8.0
        window.statusBarColor = ContextCompat.getColor(
            this, ColorRes.statusBarBackground
        )
    } else if (sdkInt >= 23) { // Android 6.0
        window.statusBarColor = ContextCompat.getColor(
            this, ColorRes.statusBarBackground
        )
        window.decorView.systemUiVisibility = 0
    }
}

/**
 * The cast throws if the fragment is detached or its activity does not implement NavigationHost.
 */
fun Fragment.applyFragmentStatusBarStyle() {
    (activity as NavigationHost).setStatusBarBackgroundColor()
}

/**
 * Both branches from API 23 up apply the colour resource; only older versions fall back to black.
 */
fun AppCompatActivity.setStatusBarColor2(color: Int) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 26) { // Android 8.0
        window.statusBarColor = ContextCompat.getColor(
            this, color
        )
    } else if (sdkInt >= 23) { // Android 6.0
        window.statusBarColor = ContextCompat.getColor(
            this, color
        )
    } else {
        window.statusBarColor = Color.BLACK
    }
}

/**
 * Sets the colour first, then the light flag. With the default false the light bit is cleared, so
 * the status bar icons draw light on the new colour.
 */
fun BaseFragment.setFragmentStatusBarColor(
    color: Int,
    lightStatusBar: Boolean = false,
) {
    val activity = this.activity
    if (activity is AppCompatActivity) {
        activity.setStatusBarColor2(color)
        activity.setLightStatusBar(lightStatusBar)
    }
}

/**
 * Below API 26 this does nothing, so the flag keeps whatever value it had.
 */
fun AppCompatActivity.setLightStatusBar(lightBar: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 26) {  // Android 8.0
        if (lightBar) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

fun AppCompatActivity.setDefaultStatusBarColor() {
    setStatusBarColor2(ColorRes.defaultStatusBar)
}

fun AppCompatActivity.setDefaultNavigationBar() {
    // Passes true, so the default navigation bar is flagged light on API 26+ and drawn black on
    // API 23–25.
    setNavigationBarColor2(ColorRes.navbarDefault, true)
}

fun TextView.setTextAppearanceCompat(resId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextAppearance(resId)
    } else {
        @Suppress("DEPRECATION") this.setTextAppearance(context, resId)
    }
}

fun View.setTooltipTextCompat(textId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.tooltipText = this.context.getString(textId)
    } else {
        TooltipCompat.setTooltipText(this, this.context.getString(textId))
    }
}

/**
 * Fades the views to alpha 1 when the activity's enter transition ends, with a delayed MainHandler
 * call as a second trigger. The animationFired flag lets whichever trigger comes first run the
 * fade and turns the other into a no-op. The views must start at a lower alpha for any change to
 * show.
 */
fun Fragment.fadeInViewsAfterTransition(vararg views: View) {
    // Fall back to a timeout in case the transition listener is not called
    var animationFired = false

    val animation = {
        if (animationFired.not()) {
            animationFired = true

            views.forEach {
                it.animate().alpha(1f).start()
            }
        }
    }

    // When the window or its enter transition is null, only the delayed call can fire the fade.
    requireActivity().window?.enterTransition?.addListener(object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            animation.invoke()
        }

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}
    })

    MainHandler.postDelayed2(2.0) {
        animation.invoke()
    }
}

/**
 * Suspends until the view's message queue runs the posted block. It then resumes with the view if
 * it is attached, and otherwise cancels, so the caller gets a CancellationException.
 */
suspend fun View.awaitAttached(): View {
    return suspendCancellableCoroutine {
        val view = this
        post {
            if (view.isAttachedToWindow.not()) {
                it.cancel()
                return@post
            }

            it.resume(view)
        }
    }
}

fun View.showSoftKeyboard() {
    this.requestFocus()
    val imm = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    // Uses the view's window token, so the view must be attached for the call to find a window.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.toggleSoftKeyboard() {
    this.requestFocus()
    val imm = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    // SHOW_FORCED toggles the keyboard: it hides it if shown and shows it if hidden, whatever
    // focus the view has.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Before API 33 posting notifications needs no runtime permission, so PERMISSION_GRANTED is
 * returned.
 */
fun Activity.checkNotificationPermission(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        PackageManager.PERMISSION_GRANTED
    }
}

/**
 * "a-b" with "-" and minSize 2 gives [a, b], and with minSize 3 gives null. Text without the
 * delimiter gives null even when minSize is 0 or 1.
 */
fun String.splitIfAtLeast(delimiter: String, minSize: Int): List<String>? {
    return if (this.contains(delimiter)) {
        val parts = this.split(delimiter)

        if (parts.size >= minSize) {
            parts
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * The result is signed: a later argument gives a positive count and an earlier one a negative
 * count.
 */
fun LocalDate.daysBetween(date: LocalDate): Long {
    return ChronoUnit.DAYS.between(this, date)
}

/**
 * Base64.DEFAULT wraps lines and ends with a newline, so the output may contain line breaks.
 */
fun ByteArray.encodeBase64(): String {
    return Base64.encodeToString(this, Base64.DEFAULT)
}

fun View.hideView() {
    visibility = View.GONE
}

/**
 * Returns at once if the view is already VISIBLE, and then onEnd is not called. fillAfter keeps
 * alpha at 1 after the 500 ms fade.
 */
fun View.fadeIn(onEnd: (() -> Unit)? = null) {
    if (visibility == View.VISIBLE) {
        return
    }

    val animation = AlphaAnimation(0f, 1f).apply {
        duration = 500
        fillAfter = true

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    visibility = View.VISIBLE

    startAnimation(animation)
}

/**
 * Entries with null values are dropped, since the map holds only non-null values.
 */
fun Bundle.bundleToMap(): HashMap<String, Any> {
    val map = HashMap<String, Any>()

    for (key in this.keySet()) {
        val value = this[key]

        if (value != null) {
            map[key] = value
        }
    }

    return map
}

/**
 * Malformed or empty text gives an empty object instead of throwing, so callers can use opt
 * getters without a try.
 */
fun String.parseJsonOrEmpty(): JSONObject {
    return try {
        JSONObject(this)
    } catch (e: JSONException) {
        JSONObject()
    }
}

/**
 * Acts only on a VISIBLE view, and otherwise returns without calling onEnd. The target visibility
 * is applied when the animation starts, not when it ends.
 */
fun View.fadeOut(targetVisibility: Int = View.INVISIBLE, onEnd: (() -> Unit)? = null) {
    if (visibility != View.VISIBLE) {
        return
    }

    val animation = AlphaAnimation(1f, 0f).apply {
        duration = 500
        fillAfter = true
        fillBefore = false

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }

            override fun onAnimationStart(animation: Animation?) {
                visibility = targetVisibility
            }
        })
    }

    startAnimation(animation)
}

fun Double.toMonetaryAmount(): MonetaryAmount {
    // The amount is rounded to two decimal places in plain notation, for example 1.5 becomes
    // "1.50" and gives 1 pound and 50 pence, while 2.25 gives 2 and 25.
    val text = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toPlainString()
    val parts = text.split(".")

    // If the double is represented as x.y, ensure it is x.y0 as otherwise the split below will
    // fail due to 10p being 1 instead of 10
    val amount = if (parts[1].length == 1) {
        text + "0"
    } else {
        text
    }

    val intValues = amount.split(".")

    // The pound part takes its sign from text, and the pence are negated separately. -1.5 gives
    // "-1.50", so -1 and -50. -0.5 gives "-0.50", where "-0" parses to 0, so only the pence, -50,
    // carry the sign.
    return MonetaryAmount(
        intValues[0].toInt(), if (this < 0) -intValues[1].toInt() else intValues[1].toInt(),
        "GBP",
    )
}

/**
 * Counts whole weeks only, so 13 days apart gives 1 and -13 days gives -1.
 */
fun LocalDate.weeksBetween(date: LocalDate): Long {
    return ChronoUnit.WEEKS.between(this, date)
}

/**
 * Base64.decode throws IllegalArgumentException on malformed input.
 */
fun String.decodeBase64(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}

/**
 * Reads the extra through getter, then removes it from the activity's intent, so later calls for
 * the same key get no value.
 */
fun <T> Fragment.consumeIntentExtra(key: String, getter: (Bundle?, String) -> T): T {
    val intent = requireActivity().intent

    val result = getter.invoke(intent.extras, key)

    intent.removeExtra(key)

    return result
}

/**
 * Only builds the path. The directory is not created here.
 */
fun getCoopCacheDir(context: Context): File {
    return File(
        context.cacheDir.absolutePath, "coopCache"
    )
}

/**
 * Returns 2 for Wi-Fi, 1 for cellular and 0 for no or another connection.
 */
fun Context.getNetworkType(): Int {
    // The Wi-Fi check runs first, so a network with both Wi-Fi and cellular transports reports 2.
    // A missing service or active network gives 0.
    val cm = this.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager?

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val capabilities = if (cm != null) {
            cm.getNetworkCapabilities(cm.activeNetwork)
        } else {
            return 0
        } ?: return 0

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                2
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                1
            }

            else -> {
                0
            }
        }
    } else {
        @Suppress("DEPRECATION") val activeNetworkInfo = cm?.activeNetworkInfo

        return if (activeNetworkInfo != null) {
            @Suppress("DEPRECATION") when {
                activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI -> {
                    2
                }

                activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE -> {
                    1
                }

                else -> {
                    0
                }
            }
        } else {
            0
        }
    }
}

/**
 * Finds the apps that can handle a mailto URI, then returns each app's launcher intent. Apps
 * without a launcher intent are skipped. An app with several matching activities can appear more
 * than once.
 */
fun Context.getMailAppIntents(): List<Intent> {
    val uri = Intent.parseUri(
        "mailto:user@mail.example",
        0
    )

    val list = packageManager.queryIntentActivities(uri, 0)

    val result = arrayListOf<Intent>()

    list.forEach {
        val launchIntent = packageManager.getLaunchIntentForPackage(it.activityInfo.packageName)

        if (launchIntent != null) {
            result.add(launchIntent)
        }
    }

    return result
}

/**
 * Hex-encodes the SHA-256 of the identifier joined with the user agent, so the same identifier
 * under a different user agent gives a different name. If SHA-256 is unavailable, the identifier
 * is returned as it is.
 */
fun Context.hashFileName(identifier: String): String {
    val userAgent = ApiHeaders.getUserAgent()

    val digest = try {
        MessageDigest.getInstance("SHA-256")
    } catch (ignored: NoSuchAlgorithmException) {
        return identifier
    }

    val hash = digest.digest((identifier + userAgent).toByteArray(Charsets.UTF_8))

    return HexUtils.toHexString(hash)
}

/**
 * Sizes are in pixels. On API 30+ they come from the current window's bounds, and before that from
 * the default display's size.
 */
fun getScreenSize(context: Context): Pair<Int, Int> {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val width: Int
    val height: Int

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        width = windowManager.currentWindowMetrics.bounds.width()
        height = windowManager.currentWindowMetrics.bounds.height()
    } else {
        val display = Point()

        @Suppress("DEPRECATION") windowManager.defaultDisplay.getSize(display)

        width = display.x
        height = display.y
    }

    return Pair(width, height)
}

fun getScreenWidth(context: Context): Int {
    val resolution = getScreenSize(context)

    return resolution.first
}

/**
 * Resolves the theme attribute to a resource id and loads that drawable for this context's theme.
 */
fun Context.getSelectableItemBackground(): Drawable? {
    val outValue = TypedValue()

    theme.resolveAttribute(
        android.R.attr.selectableItemBackground, outValue, true
    )

    return ContextCompat.getDrawable(
        this, outValue.resourceId
    )
}

/**
 * toInt drops a leading zero, so a year ending in 05 gives 5.
 */
fun LocalDate.getTwoDigitYear(): Int {
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yy")

    return this.format(dateTimeFormatter).toInt()
}

/**
 * An empty string gives true, since all holds for no characters.
 */
fun String.isAlphanumericOrSpace(): Boolean = all { it.isLetterOrDigit() || Character.isSpaceChar(it) }

/**
 * Uses the system density, not the app's resources, and truncates: 3 dp at density 2.625 is 7.875,
 * which gives 7.
 */
fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density

    return (dp * density).toInt()
}

/**
 * From API 23 FLAG_IMMUTABLE is added, so receivers of the PendingIntent cannot fill in its
 * intent.
 */
fun getPendingIntentFlags(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
}

fun recreateActivity(activity: FragmentActivity?) {
    activity?.let {
        androidx.core.app.ActivityCompat.recreate(it)
    }
}

/**
 * String.format uses the default locale, so the decimal separator may be a comma, as in "£1,50".
 */
fun formatPounds(amount: Double): String {
    return "£${String.format("%.2f", amount)}"
}

/**
 * Gives false when no login state is cached.
 */
fun isAwaitingPhone(): Boolean {
    return CacheManager.instance.get(
        CacheResourceKey.LOGIN_STATE, LoginState::class.java
    )?.state == LoginState.State.AWAITING_PHONE
}

fun visibilityOf(show: Boolean) = if (show) View.VISIBLE else View.GONE

/**
 * Switches to the IO dispatcher before suspending, so block starts on an IO thread. The result is
 * handed back in the caller's context.
 */
suspend inline fun <T> suspendCancellableCoroutineIO(
    crossinline block: (CancellableContinuation<T>) -> Unit,
): T = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine { block(it) }
}

// The forms the screens call with the fragment passed first.
@JvmName("setFragmentNavigationBarColorPassed")
fun setFragmentNavigationBarColor(fragment: BaseFragment, color: Int, lightColor: Boolean = false) =
    fragment.setFragmentNavigationBarColor(color, lightColor)

/**
 * The extension forms compile to static methods that take the fragment first, which would clash
 * with these signatures. JvmName gives each of these a distinct name.
 */
@JvmName("setFragmentStatusBarColorPassed")
fun setFragmentStatusBarColor(fragment: BaseFragment, color: Int, lightStatusBar: Boolean = false) =
    fragment.setFragmentStatusBarColor(color, lightStatusBar)
