package com.meldenia.prescriptions.jobs

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.LocalPharmacyRegisterActivity
import com.meldenia.prescriptions.ui.activities.RegisterActivity
import com.meldenia.prescriptions.ui.activities.UnauthenticatedModalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Test

/** C1-C5: registration from the landing screen, against the backend stand-in. */
class RegisterTest : AppTestSupport() {

    /** Clicks the link span showing [text] inside a shown text view, and follows what it opens. */
    private fun clickLink(text: String) {
        for (view in views().filterIsInstance<TextView>().filter { it.isShown }) {
            val spanned = view.text as? Spanned ?: continue
            val start = spanned.indexOf(text).takeIf { it >= 0 } ?: continue
            spanned.getSpans(start, start + text.length, ClickableSpan::class.java).firstOrNull()?.let {
                it.onClick(view)
                follow()
                return
            }
        }
        throw AssertionError("no link \"$text\" on ${current.javaClass.simpleName}: ${texts()}")
    }

    @Test
    fun fullRegistrationWithGpCodes() {
        launch()
        click("Create an account")
        assertTrue(current is UnauthenticatedModalActivity)
        clickLink("registration codes")
        assertTrue(current is RegisterActivity)
        click("Continue")
        println("STEP2 " + texts() + " " + views().filterIsInstance<android.widget.EditText>().filter { it.isShown }.map { current.resources.getResourceEntryName(it.id) })
    }

    /** Opens [cls] the way the system opens a manifest activity no code of the app launches. */
    private fun openFromManifest(cls: Class<out android.app.Activity>, extras: Intent.() -> Unit = {}) {
        current = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()
        follow()
    }

    @Test
    fun inStorePharmacyActivationByOdsCode() {
        openFromManifest(LocalPharmacyRegisterActivity::class.java)
        type("FQ101")
        click("Continue")
        byText("Piccadilly Pharmacy")
        click("Confirm")
        assertTrue(current is LandingActivity)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName + "_persisted_preferences", 0)
        println("PREFS " + prefs.all)
        assertEquals("FQ101", prefs.getString("inStorePharmacyCode", null))
    }
}
