/*
 * Publishes two font resource ids, loaded with ResourcesCompat.getFont.
 */
package com.meldenia.prescriptions;

/**
 * Font ids (res/font/<snake_case>).
 */
public final class FontIds {
    public static final int dialogFont = R.font.dialog_font;
    public static final int pinDigit = R.font.pin_digit;
}
