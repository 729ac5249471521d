/*
 * Integer constants named as dimension ids. Because they are static final ints, they are inlined
 * into any code that reads them.
 */
package com.meldenia.prescriptions;

public final class CoopDimenIds {
    public static final int dimenIdFirst = 0x7f070054;
    public static final int dimenIdSecond = 0x7f070055;
    public static final int dimenIdThird = 0x7f070056;
    public static final int dimenIdFourth = 0x7f070312;
}
