/*
 * Stand-in for io.intercom.android.sdk.IntercomError (the Intercom SDK: served, but it brings Compose UI,
 * Coil, Accompanist and AndroidX levels past what aapt v1 builds here, so it is not used): an error code
 * and message.
 */
package io.intercom.android.sdk;

public class IntercomError {
    private final int errorCode;
    private final String errorMessage;

    public IntercomError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
