/*
 * Returns the fully qualified class name that CardPickerViewModelKeyProvider.key returns as its
 * key.
 */
package com.meldenia.prescriptions.ui.view_models;

public final class CardPickerViewModelName{
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.CardPickerViewModel";
  }
}
