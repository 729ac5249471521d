/*
 * Stand-in for com.checkout.android_sdk.Response.CardTokenisationFail (the Checkout.com card SDK, which
 * Maven Central does not serve): why a card was refused, as Checkout's API names the fields in error.
 */
package com.checkout.android_sdk.Response;

import java.util.List;

public class CardTokenisationFail {
    private final String requestId;
    private final String errorType;
    private final List<String> errorCodes;

    public CardTokenisationFail(String requestId, String errorType, List<String> errorCodes) {
        this.requestId = requestId;
        this.errorType = errorType;
        this.errorCodes = errorCodes;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getErrorType() {
        return errorType;
    }

    public List<String> getErrorCodes() {
        return errorCodes;
    }
}
