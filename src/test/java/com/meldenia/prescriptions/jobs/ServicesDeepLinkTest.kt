package com.meldenia.prescriptions.jobs

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.BaseApplication
import org.json.JSONObject
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h1800dp")
class ServicesDeepLinkTest : AppTestSupport() {
    /** Hands [value] to the listener the app subscribed with AppsFlyer, as AppsFlyer does on a resolved link. */
    fun openLink(value: String) {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        app.deepLinkListener.onDeepLinking(DeepLinkResult(DeepLink.values(JSONObject().put("deep_link_value", value)), null))
        follow()
    }

    @Test
    fun links() {
        signIn()
        for (v in listOf("pharmacy_service_id_mybookings", "pharmacy_service_id_2", "pharmacy_service_id_1", "pharmacy_service_id_chooseservice", "pharmacy_service_id_2a", "notification_permissions")) {
            openLink(v)
            println("LINK $v: " + texts().joinToString(" | ").replace("\n", " "))
        }
    }
}
