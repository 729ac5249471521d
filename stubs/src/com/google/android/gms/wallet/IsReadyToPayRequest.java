/*
 * Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (play-services-wallet), which Maven
 * Central does not serve: the request is the Google Pay API's JSON, checked to be a JSON object.
 */
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("IsReadyToPayRequest is not a JSON object", e);
        }
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
