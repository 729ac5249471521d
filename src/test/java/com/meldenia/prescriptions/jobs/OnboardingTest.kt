package com.meldenia.prescriptions.jobs

import android.content.Intent
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** C2: basic (email-only) registration, opened as the manifest lets the system open it (no code of the app launches it). */
class OnboardingTest : AppTestSupport() {

    private fun shown(idName: String): android.view.View {
        val id = current.resources.getIdentifier(idName, "id", current.packageName)
        return views().first { it.id == id && it.isShown }
    }
    private fun clickId(idName: String) { shown(idName).performClick(); follow() }

    @Test
    fun basicRegistrationWithEmailOnlyLeadsToPinCreation() {
        val app = RuntimeEnvironment.getApplication()
        current = Robolectric.buildActivity(BasicRegisterActivity::class.java, Intent(app, BasicRegisterActivity::class.java)).setup().get()
        follow()
        click("Continue")
        fill("Email address", "sky.morris@example.com")
        fill("First name", "Sky")
        fill("Last name", "Morris")
        click("Create an account")
        byText("We sent a code to sky.morris@example.com")
        (shown("searchFormInput") as android.widget.EditText).setText(backend.lastCodeFor("sky.morris@example.com"))
        clickId("searchFormSubmitButton")
        // the code verified: the new basic account is signed in and goes on to make its PIN
        click("Continue")
        assertTrue(current.javaClass.simpleName + texts(), current is PinCreateActivity)
    }
}
