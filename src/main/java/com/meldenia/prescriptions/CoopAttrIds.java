/*
 * Integer constants named as attribute ids. Because they are static final ints, they are inlined
 * into any code that reads them.
 */
package com.meldenia.prescriptions;

public final class CoopAttrIds {
    public static final int attrIdFirst = 0x7f010033;
    public static final int attrIdSecond = 0x7f010034;
    public static final int attrIdThird = 0x7f010036;
    public static final int attrIdFourth = 0x7f010037;
}
