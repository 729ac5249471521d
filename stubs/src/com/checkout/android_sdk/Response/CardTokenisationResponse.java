/*
 * Stand-in for com.checkout.android_sdk.Response.CardTokenisationResponse (the Checkout.com card SDK,
 * which Maven Central does not serve): the card token handed back for a well-formed card.
 */
package com.checkout.android_sdk.Response;

public class CardTokenisationResponse {
    private final String token;

    public CardTokenisationResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
