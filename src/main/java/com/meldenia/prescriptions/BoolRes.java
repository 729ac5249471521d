/*
 * Publishes one boolean resource id under the name colorIdPrimary.
 */
package com.meldenia.prescriptions;

/**
 * Boolean ids; colorIdPrimary is the same resource as CoopColorIds.colorIdPrimary (0x7f050008, pinned in public.xml).
 */
public final class BoolRes {
    public static final int colorIdPrimary = R.bool.colorIdPrimary;
}
