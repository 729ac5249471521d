/*
 * Stand-in for io.intercom.android.sdk.push.IntercomPushClient (the Intercom SDK, not used here: see
 * Intercom.java). Intercom's pushes carry "receiver": "intercom_sdk" in their data; the push token is
 * kept for the Intercom servers, which can't be reached from here.
 */
package io.intercom.android.sdk.push;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public class IntercomPushClient {
    private static String pushToken;

    public boolean isIntercomPush(Map<String, String> data) {
        return data != null && "intercom_sdk".equals(data.get("receiver"));
    }

    /**
     * This stub only logs, unlike the SDK, which shows the push as a notification.
     */
    public void handlePush(Application application, Map<String, String> data) {
        Log.i("IntercomPushClient", "Intercom push received; the Intercom messenger is not available in this build");
    }

    public void sendTokenToIntercom(Application application, String token) {
        pushToken = token;
    }
}
