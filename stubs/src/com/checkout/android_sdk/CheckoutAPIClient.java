/*
 * Stand-in for com.checkout.android_sdk.CheckoutAPIClient (the Checkout.com card SDK, which Maven Central
 * does not serve). Checkout's servers can't be reached from here, so the card is checked and tokenised on
 * the device, and the answer is posted to the main thread as the SDK's would be:
 * - a well-formed card (number of its scheme's length passing Luhn, month 1-12, expiry this month or
 *   later, CVV of the scheme's length) gets "tok_" + scheme + "_" + 24 random hex digits + "_" + the
 *   expiry as MMyy + "_" + the number's last four digits, e.g. "tok_visa_3f9c..._1128_4242", which the
 *   backend stand-in accepts (it stores the card with that expiry, as Checkout would tell a merchant);
 * - any other card gets onError with Checkout's error codes for the fields in error.
 */
package com.checkout.android_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.checkout.android_sdk.Request.CardTokenisationRequest;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.CardUtils;
import com.checkout.android_sdk.Utils.Environment;
import com.checkout.android_sdk.network.NetworkError;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CheckoutAPIClient {

    public interface OnTokenGenerated {
        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail error);

        void onNetworkError(NetworkError error);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private OnTokenGenerated listener;

    /**
     * All three arguments are ignored here, while the SDK's client keeps the public key and
     * environment to reach and authorise Checkout's tokenisation service. This stub never contacts
     * a server.
     */
    public CheckoutAPIClient(Context context, String publicKey, Environment environment) {
    }

    public void setTokenListener(OnTokenGenerated listener) {
        this.listener = listener;
    }

    public void generateToken(CardTokenisationRequest request) {
        String number = request.getNumber() == null ? "" : request.getNumber().replaceAll("[\\s-]", "");
        CardUtils.Cards type = CardUtils.getType(number);
        List<String> errors = new ArrayList<>();
        if (!CardUtils.isValidCard(number)) errors.add("card_number_invalid");
        String month = request.getExpiryMonth();
        String year = request.getExpiryYear();
        boolean monthOk = month != null && month.matches("\\d{1,2}")
                && Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12;
        boolean yearOk = year != null && year.matches("\\d{2}|\\d{4}");
        if (!monthOk) errors.add("card_expiry_month_invalid");
        if (!yearOk) errors.add("card_expiry_year_invalid");
        if (monthOk && yearOk && !CardUtils.isValidDate(month, year)) errors.add("card_expired");
        if (!CardUtils.isValidCvv(request.getCvv(), type)) errors.add("cvv_invalid");

        OnTokenGenerated target = listener;
        if (target == null) return;
        if (errors.isEmpty()) {
            String expiry = String.format(java.util.Locale.ROOT, "%02d%02d", Integer.parseInt(month), Integer.parseInt(year) % 100);
            String token = "tok_" + scheme(type) + "_" + randomHex(24) + "_" + expiry + "_" + number.substring(number.length() - 4);
            mainThread.post(() -> target.onTokenGenerated(new CardTokenisationResponse(token)));
        } else {
            CardTokenisationFail fail = new CardTokenisationFail(UUID.randomUUID().toString(), "request_invalid", errors);
            mainThread.post(() -> target.onError(fail));
        }
    }

    private static String scheme(CardUtils.Cards type) {
        switch (type) {
            case MASTERCARD:
                return "mc";
            case DEFAULT:
                return "card";
            default:
                return type.name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    private static String randomHex(int length) {
        StringBuilder hex = new StringBuilder(length);
        for (int i = 0; i < length; i++) hex.append(Character.forDigit(RANDOM.nextInt(16), 16));
        return hex.toString();
    }
}
