/*
 * Declares the single method the details base fragment calls for injection.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

public interface LinkedPatientDetailsInjector {
  void injectDetailsFragment(LinkedPatientDetailsFragment linkedPatientDetailsFragment);
}
