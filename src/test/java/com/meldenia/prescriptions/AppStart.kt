/*
 * Launches the app under Robolectric against a local BackendServer and reports where startup
 * lands. The companion starts the server once per class and publishes its URL in the backend.url
 * system property before any activity is built. launch then follows the chain of activity starts.
 * The test prints the final screen's visible texts and saves a PNG of its decor view.
 */
package com.meldenia.prescriptions

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * The app's start under Robolectric, its host: README's start command runs this
 * (`mvn -B test -Dtest=AppStart`). It starts the backend stand-in, points the app at it, opens the
 * manifest's launcher activity the way the host opens it, follows the activities the app starts,
 * then prints the visible texts of the screen it ends on and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The URL is read back from the running server, so no port is fixed here.
            backend = BackendServer.start(0)
            // This must happen before launch builds any activity, so the app's first calls go to
            // this server.
            System.setProperty("backend.url", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()

        /** Opens the launcher activity and follows the app's own activity starts. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            var hops = 0
            // hops++ < 10 admits hops 0 through 9, so activities that keep starting each other end
            // the loop after ten builds.
            while (intent != null && hops++ < 10) {
                // The started intent must name an explicit component; for an intent resolved by
                // action alone, component!! throws.
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                // Fifty rounds of 100 ms move the main looper's clock 5 s ahead. This lets delayed
                // and posted work run before the next started activity is read.
                repeat(50) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
                // This consumes the oldest intent the app started. Null ends the loop, leaving the
                // last built activity as the result.
                intent = shadowOf(app).nextStartedActivity
            }
            // This throws when the package has no launcher intent, since the loop never ran.
            return activity!!
        }

        fun visibleTexts(view: View): List<String> = when {
            // A view that fails seen hides its whole subtree, so texts inside a hidden group are
            // not printed.
            !view.seen -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun start() {
        val activity = launch()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        visibleTexts(root).forEach { println("  $it") }
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view measures 0 because
        // it was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; absoluteFile makes the printed path
        // complete.
        val png = File("target/start-screen.png").absoluteFile
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }
}
