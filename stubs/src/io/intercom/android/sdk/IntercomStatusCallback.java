/*
 * Stand-in for io.intercom.android.sdk.IntercomStatusCallback (the Intercom SDK, not used here: see
 * Intercom.java): the outcome of a login or update.
 */
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
