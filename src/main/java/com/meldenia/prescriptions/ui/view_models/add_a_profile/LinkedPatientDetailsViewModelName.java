/*
 * Returns the fully qualified class name that LinkedPatientDetailsViewModelKeyProvider.key
 * returns, after a non-null check, as its key.
 */
package com.meldenia.prescriptions.ui.view_models.add_a_profile;

public final class LinkedPatientDetailsViewModelName{
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel";
  }
}
