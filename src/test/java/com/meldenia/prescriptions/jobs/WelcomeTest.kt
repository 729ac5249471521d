/*
 * Opens the welcome carousel directly with an explicit intent and pages through it: a button
 * press, then a jump to the last page. Its sign-in link must lead to LoginActivity. Views on the
 * carousel are found by resource name through a helper and must be visible.
 */
package com.meldenia.prescriptions.jobs

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.ui.activities.LoginActivity
import com.meldenia.prescriptions.ui.activities.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The welcome carousel; no code of the app starts WelcomeActivity (README). */
class WelcomeTest : AppTestSupport() {

    private fun shown(idName: String): android.view.View {
        // The id is resolved by name at runtime. An unknown name gives 0, which matches no view,
        // so first() fails the test.
        val id = current.resources.getIdentifier(idName, "id", current.packageName)
        return views().first { it.id == id && it.seen }
    }

    /** The welcome carousel, opened as the manifest lets the system open it: next page, a swipe, then its sign-in link. */
    @Test
    fun welcomeCarouselPagesThroughToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // The activity is built and set up directly, and assigning it to current makes the shared
        // helpers search its views.
        current = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(app, WelcomeActivity::class.java)).setup().get()
        follow()
        byText("Repeat prescriptions made easy")
        shown("mainFab").performClick()
        idle()
        byText("Collect or delivery")
        (shown("mainPager") as ViewPager).setCurrentItem(2, true)
        idle()
        byText("Reminders")
        byText("Submit") // the last page shows the submit button in place of the next-page button
        clickLink("Sign in")
        assertTrue(current.javaClass.simpleName + texts(), current is LoginActivity)
    }
}
