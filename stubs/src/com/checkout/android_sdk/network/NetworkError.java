/*
 * Stand-in for com.checkout.android_sdk.network.NetworkError (the Checkout.com card SDK, which Maven
 * Central does not serve): a tokenisation call that could not reach Checkout. The stand-in tokenises on
 * the device, so it never raises one; the type is what OnTokenGenerated.onNetworkError receives.
 */
package com.checkout.android_sdk.network;

public class NetworkError extends Exception {
}
