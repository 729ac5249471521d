package com.meldenia.prescriptions;

// Raw style resource identifier.
public final class StyleResourceIds {
    /**
     * This is a compile-time constant inlined into callers, so recompile them after changing it.
     */
    public static final int styleResId = 2132148236;
}
