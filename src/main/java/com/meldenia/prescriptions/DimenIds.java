/*
 * Publishes two dimension ids, the bullet gap and dimenIdFourth, which are turned into pixels
 * through Resources.
 */
package com.meldenia.prescriptions;

/**
 * Dimension ids; dimenIdFourth is the same resource as CoopDimenIds.dimenIdFourth (0x7f070312, pinned in public.xml).
 */
public final class DimenIds {
    public static final int bulletGap = R.dimen.bulletGap;
    public static final int dimenIdFourth = R.dimen.dimenIdFourth;
}
