/*
 * Integer constants named as view ids. Because they are static final ints, they are inlined into
 * any code that reads them.
 */
package com.meldenia.prescriptions;

public final class CoopViewIds {
    public static final int viewIdFirst = 0x7f090009;
    public static final int viewIdSecond = 0x7f09000a;
    public static final int viewIdThird = 0x7f09000e;
    public static final int viewIdFourth = 0x7f09000f;
}
