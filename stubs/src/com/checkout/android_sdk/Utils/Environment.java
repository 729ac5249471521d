/*
 * Stand-in for com.checkout.android_sdk.Utils.Environment (the Checkout.com card SDK, which Maven Central
 * does not serve): which Checkout environment the client is for.
 */
package com.checkout.android_sdk.Utils;

public enum Environment {
    SANDBOX,
    LIVE
}
