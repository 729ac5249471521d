/*
 * Stand-in for com.checkout.android_sdk.Request.CardTokenisationRequest (the Checkout.com card SDK, which
 * Maven Central does not serve): the card fields a token is asked for.
 */
package com.checkout.android_sdk.Request;

public class CardTokenisationRequest {
    private final String number;
    private final String name;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvv;

    public CardTokenisationRequest(String number, String name, String expiryMonth, String expiryYear, String cvv) {
        this.number = number;
        this.name = name;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }
}
