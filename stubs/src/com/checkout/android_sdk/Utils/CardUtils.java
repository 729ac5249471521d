/*
 * Stand-in for com.checkout.android_sdk.Utils.CardUtils (the Checkout.com card SDK, which Maven Central
 * does not serve): card scheme from the number's prefix, and the checks on number (length and Luhn),
 * CVV length and expiry date.
 */
package com.checkout.android_sdk.Utils;

import java.time.YearMonth;
import java.util.regex.Pattern;

public final class CardUtils {

    public enum Cards {
        AMEX("^3[47]\\d*", 4, 15),
        DINERSCLUB("^3(0[0-5]|[68])\\d*", 3, 14, 16, 19),
        DISCOVER("^6(011|4[4-9]|5)\\d*", 3, 16, 19),
        JCB("^35\\d*", 3, 16, 17, 18, 19),
        MAESTRO("^(5[06-9]|6[0-9])\\d*", 3, 12, 13, 14, 15, 16, 17, 18, 19),
        MASTERCARD("^(5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720))\\d*", 3, 16),
        VISA("^4\\d*", 3, 13, 16, 19),
        DEFAULT("^\\d*", 3, 12, 13, 14, 15, 16, 17, 18, 19);

        final Pattern pattern;
        final int cvvLength;
        final int[] validLengths;

        Cards(String pattern, int cvvLength, int... validLengths) {
            this.pattern = Pattern.compile(pattern);
            this.cvvLength = cvvLength;
            this.validLengths = validLengths;
        }
    }

    private CardUtils() {
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[\\s-]", "");
    }

    public static Cards getType(String number) {
        String digits = digits(number);
        for (Cards card : Cards.values()) {
            if (card != Cards.DEFAULT && card.pattern.matcher(digits).matches() && !digits.isEmpty()) {
                return card;
            }
        }
        return Cards.DEFAULT;
    }

    public static boolean isValidCard(String number) {
        String digits = digits(number);
        if (!digits.matches("\\d+")) return false;
        boolean lengthOk = false;
        for (int length : getType(digits).validLengths) {
            lengthOk |= digits.length() == length;
        }
        return lengthOk && luhn(digits);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    public static boolean isValidCvv(String cvv, Cards card) {
        if (cvv == null || !cvv.matches("\\d+")) return false;
        return card == Cards.DEFAULT ? cvv.length() == 3 || cvv.length() == 4 : cvv.length() == card.cvvLength;
    }

    /** The card is valid to the end of its expiry month; a two-digit year is in this century. */
    public static boolean isValidDate(String month, String year) {
        if (month == null || year == null || !month.matches("\\d{1,2}") || !year.matches("\\d{2}|\\d{4}")) {
            return false;
        }
        int m = Integer.parseInt(month);
        int y = Integer.parseInt(year);
        if (m < 1 || m > 12) return false;
        if (year.length() == 2) y += 2000;
        return !YearMonth.of(y, m).isBefore(YearMonth.now());
    }
}
