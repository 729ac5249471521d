/*
 * An integer constant named as a color id, inlined wherever it is read.
 */
package com.meldenia.prescriptions;

public final class CoopColorIds {
    public static final int colorIdPrimary = 0x7f050008;
}
