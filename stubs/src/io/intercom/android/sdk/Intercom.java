/*
 * Stand-in for io.intercom.android.sdk.Intercom (the Intercom SDK). Maven Central serves it, but 14.x
 * needs Compose UI/foundation/material, Coil, Accompanist and navigation-compose, and 17.x AndroidX levels
 * (lifecycle 2.9, appcompat 1.7, core 1.13) whose resources Debian's aapt v1 cannot compile, so this small
 * client stands in. It keeps what the app gives it (keys, user hash, user, attributes, visibility,
 * listeners). No Intercom server can be reached from here, so logging a user in fails the way the SDK's
 * does offline (onFailure, with a code other than the 3002 the app treats as logged in), the unread count
 * stays 0, and the messenger cannot be shown.
 */
package io.intercom.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;

public class Intercom {
    /** The error code reported when the Intercom servers cannot be reached. */
    public static final int NETWORK_ERROR = 1001;
    private static final String TAG = "Intercom";
    private static Intercom client;

    public enum Visibility { VISIBLE, GONE }

    public interface UnreadConversationCountListener {
        void onCountUpdate(int unreadCount);
    }

    private final Application application;
    private final String apiKey;
    private final String appId;
    private final List<UnreadConversationCountListener> unreadListeners = new ArrayList<>();
    private String userHash;
    private Registration registration;
    private UserAttributes userAttributes;
    private Visibility launcherVisibility = Visibility.VISIBLE;
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private final List<String> loggedEvents = new ArrayList<>();

    private Intercom(Application application, String apiKey, String appId) {
        this.application = application;
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(application, apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        return client;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        this.registration = registration;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(
                new IntercomError(NETWORK_ERROR, "The Intercom servers cannot be reached")));
    }

    public void updateUser(UserAttributes userAttributes) {
        this.userAttributes = userAttributes;
    }

    public void logout() {
        userHash = null;
        registration = null;
        userAttributes = null;
    }

    /**
     * This stub only stores the value and never draws a launcher, unlike the SDK, which shows or
     * hides its launcher.
     */
    public void setLauncherVisibility(Visibility visibility) {
        launcherVisibility = visibility;
    }

    public void setInAppMessageVisibility(Visibility visibility) {
        inAppMessageVisibility = visibility;
    }

    /**
     * This stub keeps the listeners but never calls them, unlike the SDK, which calls them when
     * the unread count changes.
     */
    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        unreadListeners.add(listener);
    }

    public int getUnreadConversationCount() {
        return 0;
    }

    public void present() {
        Log.w(TAG, "The Intercom messenger is not available in this build");
    }

    public void presentContent(IntercomContent content) {
        Log.w(TAG, "The Intercom messenger is not available in this build");
    }

    /** Closes the messenger if it is showing; this client never shows it, so there is none to close. */
    public void hideIntercom() {
        Log.i(TAG, "hideIntercom: no messenger is showing");
    }

    /** Keeps the event; with no Intercom server reachable it is not sent anywhere. */
    public void logEvent(String eventName) {
        loggedEvents.add(eventName);
    }
}
