/*
 * An empty final class with no fields or methods, so it has no behaviour.
 */
package com.meldenia.prescriptions.ui.util;

public final class ReservedUtilThree {
}
