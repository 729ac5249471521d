/*
 * Stand-in for com.google.android.gms.wallet.WalletConstants (play-services-wallet), which Maven Central
 * does not serve. Only the environment values the app passes to Wallet.WalletOptions.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
