/*
 * Stand-in for com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet), which Maven
 * Central does not serve: the request is the Google Pay API's JSON, checked to be a JSON object.
 */
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("PaymentDataRequest is not a JSON object", e);
        }
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
